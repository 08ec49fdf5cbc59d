/*
 * Holds a theme's five settings (a wallpaper, three strings and an integer clock font) and
 * converts them to and from kotlinx.serialization formats. The nested $serializer singleton builds
 * one descriptor in its static block. Its deserialize walks the decoder's element indices, records
 * each decoded field as a bit in a mask, and hands the values and the mask to the constructor,
 * which rejects any missing field. Its serialize writes all five fields back in the same index
 * order, so the descriptor, childSerializers, deserialize and serialize must agree on indices 0 to
 * 4. Companion.serializer exposes that same singleton.
 */
package dralalio.launcher.themes;

import core.ClassRef;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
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

public final class ThemeDefinition {
    public static final Companion Companion = new Companion();

    // Only the wallpaper field needs a lazily created serializer.
    public static final Lazy[] fieldSerializers = {MathUtils.lazy(2,
            new ClassRef(20)), null, null, null, null};

    /**
     * All five fields are final and set once in the constructor; wallpaper goes through the lazily
     * resolved serializer at fieldSerializers[0], and the others through plain string and int
     * serializers.
     */
    public final ThemeWallpaper wallpaper;

    public final String themeColor;

    public final String nldConfig;

    public final String font;

    public final int clockFont;

    /**
     * Constructor used by deserialize: seen0 has bit 0 (1) for wallpaper up to bit 4 (16) for
     * clockFont. Values for unset bits arrive as null or 0 and are never stored, because the check
     * below throws first.
     */
    public ThemeDefinition(
            final int seen0,
            final ThemeWallpaper wallpaper,
            final String themeColor,
            final String nldConfig,
            final String font,
            final int clockFont
    ) {
        // Each bit of seen0 marks a decoded field; all five are required.
        if (31 != (seen0 & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 31, $serializer.INSTANCE.getDescriptor());
            // Never reached, because that call throws, but it tells the compiler the
            // fields are not assigned on this path.
            throw null;
        }
        this.wallpaper = wallpaper;
        this.themeColor = themeColor;
        this.nldConfig = nldConfig;
        this.font = font;
        this.clockFont = clockFont;
    }

    @Override
    public final int hashCode() {
        // Combines the field hash codes with multiplier 31 in declaration order and adds clockFont
        // as a plain int; for example, if the four object hash codes were 0 and clockFont were 3,
        // the result is 3.
        return (((((this.wallpaper.hashCode() * 31 + this.themeColor.hashCode()) * 31 + this.nldConfig.hashCode()) * 31 + this.font.hashCode()) * 31) + this.clockFont);
    }

    @Override
    public final String toString() {
        return "ThemeDefinition(wallpaper=" + this.wallpaper + ", themeColor=" + this.themeColor + ", nldConfig=" + this.nldConfig + ", font=" + this.font + ", clockFont=" + this.clockFont + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ThemeDefinition)) {
            return false;
        } else {
            ThemeDefinition definition = (ThemeDefinition)other;
            // Compares the fields in declaration order and returns false at the first mismatch;
            // clockFont is a primitive and is compared with ==.
            if (!MathUtils.areEqual(this.wallpaper, definition.wallpaper)) {
                return false;
            } else if (!MathUtils.areEqual(this.themeColor, definition.themeColor)) {
                return false;
            } else if (!MathUtils.areEqual(this.nldConfig, definition.nldConfig)) {
                return false;
            } else if (!MathUtils.areEqual(this.font, definition.font)) {
                return false;
            } else {
                return this.clockFont == definition.clockFont;
            }
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE;

        @Override
        public final KSerializer[] childSerializers() {
            // The order must match descriptor indices 0 to 4; the wallpaper serializer is taken
            // from the lazy holder, which resolves it on first use.
            Object[] serializers = new KSerializer[]{((KSerializer)ThemeDefinition.fieldSerializers[0].getValue()), StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE};
            return (KSerializer[])serializers;
        }

        @Override
        public final ThemeDefinition deserialize(Decoder decoder) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder structDecoder = decoder.beginStructure(descriptor);
            Lazy[] serializers = ThemeDefinition.fieldSerializers;
            // seen collects one bit per decoded element; the locals start as null or 0, so a field
            // absent from the input leaves its bit clear.
            boolean reading = true;
            int seen = 0;
            ThemeWallpaper wallpaper = null;
            String themeColor = null;
            String nldConfig = null;
            String font = null;
            int clockFont = 0;

            while(reading) {
                // decodeElementIndex returns -1 when the structure has no more elements; a
                // repeated element overwrites the earlier value and sets the same bit again.
                int index = structDecoder.decodeElementIndex(descriptor);
                switch(index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The current wallpaper, null the first time, is passed as the previous
                        // value to the element decoder.
                        Object decoded = structDecoder.decodeSerializableElement(descriptor, 0, (KSerializer)serializers[0].getValue(), wallpaper);
                        wallpaper = (ThemeWallpaper)decoded;
                        seen |= 1;
                        break;
                    case 1:
                        themeColor = structDecoder.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        nldConfig = structDecoder.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        font = structDecoder.decodeStringElement(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        clockFont = structDecoder.decodeIntElement(descriptor, 4);
                        seen |= 16;
                        break;
                    default:
                        // An index outside 0 to 4 is not declared in the descriptor and aborts
                        // decoding.
                        throw new UnknownFieldException(index);
                }
            }

            structDecoder.endStructure(descriptor);
            // Worked case: input with only themeColor and font gives seen = 2 | 8 = 10; 10 & 31 is
            // not 31, so the constructor throws a missing-field exception built from this
            // descriptor.
            return new ThemeDefinition(seen, wallpaper, themeColor, nldConfig, font, clockFont);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ThemeDefinition value) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder structEncoder = encoder.beginStructure(descriptor);
            // Writes every field unconditionally and in index order, so the output always holds
            // all five elements the decoder requires.
            structEncoder.encodeSerializableElement(descriptor, 0, (KSerializer)ThemeDefinition.fieldSerializers[0].getValue(), value.wallpaper);
            structEncoder.encodeStringElement(descriptor, 1, value.themeColor);
            structEncoder.encodeStringElement(descriptor, 2, value.nldConfig);
            structEncoder.encodeStringElement(descriptor, 3, value.font);
            structEncoder.encodeIntElement(descriptor, 4, value.clockFont);
            structEncoder.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped entry point; the cast throws ClassCastException for any value that is not a
            // ThemeDefinition.
            serialize(encoder, (ThemeDefinition) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // ThemeDefinition has no type parameters, so there are no serializers to report.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        static {
            // The descriptor is built around this same instance; its serial name and element names
            // become the keys that formats such as JSON write and read.
            $serializer instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.themes.ThemeDefinition", instance, 5);
            // Element order fixes indices 0 to 4, and the false flag marks each one non-optional,
            // matching the 31 mask checked in the constructor.
            generatedDescriptor.addElement("wallpaper", false);
            generatedDescriptor.addElement("themeColor", false);
            generatedDescriptor.addElement("nldConfig", false);
            generatedDescriptor.addElement("font", false);
            generatedDescriptor.addElement("clockFont", false);
            descriptor = (SerialDescriptor)generatedDescriptor;
        }
    }

    public static final class Companion {
        /**
         * Returns the shared singleton, so every caller uses the one descriptor.
         */
        public final KSerializer serializer() {
            return (KSerializer) $serializer.INSTANCE;
        }
    }
}
