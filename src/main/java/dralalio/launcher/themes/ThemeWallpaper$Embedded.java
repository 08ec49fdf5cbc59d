/*
 * A wallpaper variant that refers to a file by name, stored as one string and converted with
 * kotlinx.serialization. Its $serializer reads the single fileName element, marks it in a one-bit
 * mask and passes both to the constructor. The constructor throws if the element was absent, and
 * serialize always writes it back. Equality and hashing depend only on fileName.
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

import java.io.File;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ThemeWallpaper$Embedded implements ThemeWallpaper {
    public static final Companion Companion = new Companion();

    public final String fileName;

    /**
     * Bit 0 of seen0 records whether fileName was decoded; with 0 the constructor throws a
     * missing-field exception instead of storing null.
     */
    public ThemeWallpaper$Embedded(final String fileName, final int seen0) {
        // The only field is required.
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.fileName = fileName;
        new File(this.fileName);
    }

    @Override
    public final String toString() {
        return "Embedded(fileName=" + this.fileName + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ThemeWallpaper$Embedded)) {
            return false;
        } else {
            ThemeWallpaper$Embedded embedded = (ThemeWallpaper$Embedded)other;
            // Two embedded wallpapers are equal exactly when their file names are equal, which
            // matches hashCode below.
            return MathUtils.areEqual(this.fileName, embedded.fileName);
        }
    }

    @Override
    public final int hashCode() {
        // Uses the file name's hash alone, so equal names always hash alike.
        return this.fileName.hashCode();
    }

    public static final class $serializer implements GeneratedSerializer {
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE;

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] serializers = new KSerializer[]{StringSerializer.INSTANCE};
            return serializers;
        }

        @Override
        public final ThemeWallpaper$Embedded deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder structDecoder = decoder.beginStructure(descriptor);
            boolean reading = true;
            int seen = 0;
            String fileName = null;

            while(reading) {
                // -1 ends the loop; index 0 reads the name, and a repeated name overwrites the
                // earlier one.
                int index = structDecoder.decodeElementIndex(descriptor);
                switch(index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        fileName = structDecoder.decodeStringElement(descriptor, 0);
                        // Plain assignment is enough because bit 0 is the only bit this class
                        // tracks.
                        seen = 1;
                        break;
                    default:
                        // Any other index is rejected, since the descriptor declares only one
                        // element.
                        throw new UnknownFieldException(index);
                }
            }

            structDecoder.endStructure(descriptor);
            // If the input held no fileName, seen is still 0 here and the constructor throws.
            return new ThemeWallpaper$Embedded(fileName, seen);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ThemeWallpaper$Embedded value) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder structEncoder = encoder.beginStructure(descriptor);
            // Always writes fileName, so anything written here decodes back without a
            // missing-field error.
            structEncoder.encodeStringElement(descriptor, 0, value.fileName);
            structEncoder.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ThemeWallpaper$Embedded) value);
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
            // One element, declared non-optional to match the mask 1 checked in the constructor;
            // its name is the key that formats use.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.themes.ThemeWallpaper.Embedded", instance, 1);
            generatedDescriptor.addElement("fileName", false);
            descriptor = (SerialDescriptor)generatedDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the shared singleton serializer.
            return (KSerializer) $serializer.INSTANCE;
        }
    }
}
