package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Creates a value on demand; as a Kotlin function it can back a lazy property.
 */
public interface Initializer extends Function0<Object> {
    Object create();

    /**
     * A lazy property calls invoke once, so create also runs once there.
     */
    @Override
    default Object invoke() {
        return create();
    }
}
