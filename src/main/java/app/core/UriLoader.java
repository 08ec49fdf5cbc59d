/*
 * Declares one method that loads a Uri using options and may throw IOException.
 */
package app.core;

import android.net.Uri;

import java.io.IOException;

public interface UriLoader {

  Object loadUri(Uri p1, LoadOptions p2) throws IOException;
}
