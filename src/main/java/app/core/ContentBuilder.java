package app.core;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds a piece of content received from a paste, a drop or a keyboard.
 */
public interface ContentBuilder {
    void setExtras(Bundle bundle);

    void setLinkUri(Uri uri);

    void setFlags(int flags);

    /**
     * Call after the setters whose values the payload should carry.
     */
    ContentPayload build();
}
