// Stand-in for the shortcut-search bridge's IconProvider: the Uri under which a cached icon file is shared.
package ninja.sesame.lib.bridge.v1.access;

import android.net.Uri;

import java.io.File;

public final class IconProvider {
    public static Uri uriForFile(File file) {
        return Uri.fromFile(file);
    }
}
