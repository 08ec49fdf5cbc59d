/*
 * Builds a serializer on demand as a Kotlin Function0. The kind number fixed at construction
 * picks, inside invoke, which serializer to build. Only kind 20 is handled: it gives a
 * sealed-class serializer for ThemeWallpaper over its two variants, and every other kind throws.
 */
package core;

import dralalio.launcher.themes.ThemeWallpaper$Embedded;
import dralalio.launcher.themes.ThemeWallpaper$WallpaperCollection;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

/**
 * Creates a class's serializer on first use; the kind picks the class.
 */
public final class ClassRef implements Function0<Object> {
    /**
     * Only invoke reads this. The constructor accepts any value, so an unknown kind fails only
     * when invoke runs, not when the object is built.
     */
    public final int kind;

    public ClassRef(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 20:
                // The wallpaper is one of its two variants, told apart by their serial names.
                return new SealedClassSerializer("core.ThemeWallpaper",
                        Reflection.getOrCreateKotlinClass(ThemeWallpaper.class),
                        new KClass[]{Reflection.getOrCreateKotlinClass(ThemeWallpaper$Embedded.class),
                                Reflection.getOrCreateKotlinClass(ThemeWallpaper$WallpaperCollection.class)},
                        new KSerializer[]{ThemeWallpaper$Embedded.$serializer.INSTANCE,
                                ThemeWallpaper$WallpaperCollection.$serializer.INSTANCE},
                        new Annotation[0]);
            default:
                throw new IllegalStateException("No class for kind " + kind);
        }
    }
}
