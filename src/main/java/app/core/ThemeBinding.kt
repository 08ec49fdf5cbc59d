package app.core

import dralalio.launcher.theming.ThemeManager

/** Ties an activity (through its dependency resolver) to the theme manager, with its theme flags. */
class ThemeBinding(val themeManager: ThemeManager, val flags: Int, val resolver: ResourceContext)
