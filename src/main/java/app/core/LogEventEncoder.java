/*
 * Encodes a LogSourceEvent by writing its two fields into an EncoderContext, under keys tagged
 * with field numbers 1 and 2.
 */
package app.core;

import java.io.IOException;

public final class LogEventEncoder implements ValueEncoder {
    /**
     * The encoder holds no state, so this one instance can be shared.
     */
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    /**
     * Each key pairs a field name with a frozen annotation map that holds its ProtoField tag
     * number.
     */
    public static final FieldKey logSourceKey = new FieldKey("logSource",
            ErrorToaster.frozenCopy(ErrorToaster.annotationMap(ProtoField.class,
                    new ProtoFieldTag(1))));
    public static final FieldKey logEventDroppedKey = new FieldKey("logEventDropped",
            ErrorToaster.frozenCopy(ErrorToaster.annotationMap(ProtoField.class,
                    new ProtoFieldTag(2))));

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        // Both casts throw ClassCastException if the value is not a LogSourceEvent or the writer
        // is not an EncoderContext.
        LogSourceEvent event = (LogSourceEvent) value;
        EncoderContext objectEncoderContext = (EncoderContext) writer;
        objectEncoderContext.add(logSourceKey, event.logSource);
        objectEncoderContext.add(logEventDroppedKey, event.logEventDropped);
    }
}
