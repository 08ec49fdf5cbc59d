/*
 * Immutable value that groups the collaborators one tile widget uses so they travel as a single
 * object. Every field is final and is set once in the constructor, so a different collaborator
 * needs a new instance.
 */
package app.core;

public final class WidgetState {
   public final TileHost host;
   public final TileLayout layout;
   public final LauncherModel theme;
   public final TileData data;
   public final TileListener listener;
   public final TileStyle style;
   public final ThemeFilter filter;
   public final TileRenderer renderer;
   public final TileAnimator animator;

   /**
    * Eleven arguments are accepted but only nine fields exist: extra and sizing are taken and not
    * stored. The other values are kept as given, with no checks.
    */
   public WidgetState(TileHost host, TileLayout layout, LauncherModel theme, TileData data, TileListener listener, TileExtras extra, TileStyle style, ThemeFilter filter, TileSizing sizing, TileRenderer renderer, TileAnimator animator) {
      this.host = host;
      this.layout = layout;
      this.theme = theme;
      this.data = data;
      this.listener = listener;
      this.style = style;
      this.filter = filter;
      this.renderer = renderer;
      this.animator = animator;
   }

}
