package app.core;

import androidx.datastore.preferences.protobuf.UhK6dZXrsN;
import java.io.IOException;

/**
 * Writes the fields of one message type.
 */
public interface FieldSchema {
    void writeTo(UhK6dZXrsN message, ModeWrapper writer) throws IOException;
}
