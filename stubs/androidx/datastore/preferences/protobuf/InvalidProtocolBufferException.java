// Stand-in for androidx.datastore's shaded protobuf exception (datastore comes only as an Android archive).
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String description) {
        super(description);
    }
}
