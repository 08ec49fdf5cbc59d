/*
 * A wallpaper variant described by three strings (id, path and thumb) and converted with
 * kotlinx.serialization. Decoding loops over element indices, stores each string and sets its bit
 * (1, 2 or 4) in a mask; the constructor then requires the mask to contain all three bits.
 * Encoding writes the three strings in the same index order. The descriptor, built once in the
 * static block, defines those indices and the names used as keys. Equality and hashing cover all
 * three fields.
 */
package dralalio.launcher.themes;

import kotlinx.serialization.internal.GeneratedSerializer;
import app.core.MathUtils;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import core.ThemeWallpaper;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ThemeWallpaper$WallpaperCollection implements ThemeWallpaper {
    public static final Companion Companion = new Companion();

    public final String id;
    public final String path;
    public final String thumb;

    /**
     * Called by deserialize with the mask of decoded fields; values for missing bits are null but
     * are never stored, because the check throws first.
     */
    public ThemeWallpaper$WallpaperCollection(final int seen0, final String id, final String path, final String thumb) {
        // Each bit of seen0 marks a decoded field; all three are required.
        if (7 != (seen0 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 7, $serializer.INSTANCE.getDescriptor());
            // Unreachable, since that call throws; it stops the compiler treating the fields as
            // possibly unassigned.
            throw null;
        }
        this.id = id;
        this.path = path;
        this.thumb = thumb;
    }

    @Override
    public final int hashCode() {
        // Worked example: with hash codes 1, 2 and 3 for id, path and thumb, the result is (1 * 31
        // + 2) * 31 + 3 = 1026.
        return ((this.id.hashCode() * 31 + this.path.hashCode()) * 31 + this.thumb.hashCode());
    }

    @Override
    public final String toString() {
        return "WallpaperCollection(id=" + this.id + ", path=" + this.path + ", thumb=" + this.thumb + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ThemeWallpaper$WallpaperCollection)) {
            return false;
        } else {
            ThemeWallpaper$WallpaperCollection collection = (ThemeWallpaper$WallpaperCollection)other;
            // Compares id, then path, then thumb, and stops at the first difference.
            if (!MathUtils.areEqual(this.id, collection.id)) {
                return false;
            } else if (!MathUtils.areEqual(this.path, collection.path)) {
                return false;
            } else {
                return MathUtils.areEqual(this.thumb, collection.thumb);
            }
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE;

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The same serializer serves all three elements; their positions must match descriptor
            // indices 0, 1 and 2.
            KSerializer[] serializers = new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
            return serializers;
        }

        @Override
        public final ThemeWallpaper$WallpaperCollection deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder structDecoder = decoder.beginStructure(descriptor);
            boolean reading = true;
            // Bit 1 is id, 2 is path and 4 is thumb; a duplicate element overwrites its value and
            // leaves the mask unchanged.
            int seen = 0;
            String id = null;
            String path = null;
            String thumb = null;

            while(reading) {
                // -1 means there are no further elements and ends the loop.
                int index = structDecoder.decodeElementIndex(descriptor);
                switch(index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = structDecoder.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        path = structDecoder.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        thumb = structDecoder.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        break;
                    default:
                        // An index above 2 is not declared and stops decoding.
                        throw new UnknownFieldException(index);
                }
            }

            structDecoder.endStructure(descriptor);
            // Example: input with only id and thumb yields seen = 1 | 4 = 5; 5 & 7 is not 7, so
            // the constructor throws for the missing path.
            return new ThemeWallpaper$WallpaperCollection(seen, id, path, thumb);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ThemeWallpaper$WallpaperCollection value) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder structEncoder = encoder.beginStructure(descriptor);
            // All three strings are written in index order, so a value written here always
            // satisfies the decoder's required mask when read back.
            structEncoder.encodeStringElement(descriptor, 0, value.id);
            structEncoder.encodeStringElement(descriptor, 1, value.path);
            structEncoder.encodeStringElement(descriptor, 2, value.thumb);
            structEncoder.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ThemeWallpaper$WallpaperCollection) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // This class has no type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // Three non-optional elements; their order fixes the indices used above, and their
            // names serve as keys.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.themes.ThemeWallpaper.WallpaperCollection", instance, 3);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("path", false);
            generatedDescriptor.addElement("thumb", false);
            descriptor = (SerialDescriptor)generatedDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the one shared serializer instance.
            return (KSerializer) $serializer.INSTANCE;
        }
    }
}
