package app.core;

import java.util.UUID;

/** DRM scheme ids: the nil id of a session that has none. */
public final class DrmSchemes {
    public static final UUID SCHEME_UUID = new UUID(0L, 0L);

    private DrmSchemes() {
    }
}
