package app.core;

import androidx.datastore.preferences.protobuf.MessageLite;
import java.io.IOException;

/**
 * Writes the fields of one message type.
 */
public interface FieldSchema {
    /**
     * Writes every field of message through writer; may throw IOException partway.
     */
    void writeTo(MessageLite message, ModeWrapper writer) throws IOException;
}
