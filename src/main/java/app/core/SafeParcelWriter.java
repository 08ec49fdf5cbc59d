package app.core;

import kotlinx.serialization.KSerializer;

public final class SafeParcelWriter {
    /** Serializers of a class without type parameters. */
    public static final KSerializer[] EMPTY = new KSerializer[0];

    private SafeParcelWriter() {
    }
}
