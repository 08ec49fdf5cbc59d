/*
 * Coroutine block that writes an image stream to the system wallpaper through the controller's
 * WallpaperManager. invoke builds a fresh instance via create and runs its body at once. When
 * FeatureFlags.USE_FLAGS is set, the stream goes through WallpaperUtils.setStreamWithFlags with
 * the given flags; otherwise it goes through plain setStream.
 */
package app.core;

import java.io.InputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WallpaperStreamSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final dralalio.launcher.theming.WallpaperController controller;
    public final InputStream stream;
    public final Integer wallpaperFlags;

    public WallpaperStreamSetter(dralalio.launcher.theming.WallpaperController wallpaperController, InputStream inputStream, Integer flags, Continuation continuation) {
        super(2, continuation);
        this.controller = wallpaperController;
        this.stream = inputStream;
        this.wallpaperFlags = flags;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // If the resumed result carries a failure, it is rethrown before any wallpaper work
            // starts.
            ResultUtils.throwOnFailure(result);
            if (FeatureFlags.USE_FLAGS) {
                // A null flags value falls back to 1, and the call's int result is returned boxed
                // instead of HandledResult.
                return new Integer(WallpaperUtils.setStreamWithFlags(this.controller.wallpaperManager, this.stream, this.wallpaperFlags != null ? this.wallpaperFlags.intValue() : 1));
            }
            this.controller.wallpaperManager.setStream(this.stream);
            return HandledResult.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, including checked ones, propagates unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body on a new instance bound to the given continuation, seeding it with
        // HandledResult.INSTANCE as the resume value.
        return ((WallpaperStreamSetter) create((Scope) scope, (Continuation) continuation)).invokeSuspend(HandledResult.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Carries over the captured controller, stream and flags, and ignores the value argument.
        return new WallpaperStreamSetter(this.controller, this.stream, this.wallpaperFlags, continuation);
    }

    // Rethrows checked exceptions (such as the IOException of setStream) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
