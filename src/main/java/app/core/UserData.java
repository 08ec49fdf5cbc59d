package app.core;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicMarkableReference;

/** The crash reports' user id: the latest value, marked while it is not yet written to its file. */
public final class UserData {
    public final AtomicMarkableReference<String> lastValue = new AtomicMarkableReference<>(null, false);
    public final Workers target;
    public final File file;

    public UserData(Workers target, File file) {
        this.target = target;
        this.file = file;
    }

    /** Writes the marked value to the file (a null value removes it) and clears the mark. */
    public void persist() throws IOException {
        String value;
        // The lock makes reading the value and clearing its mark one step for callers that also
        // lock lastValue.
        synchronized (lastValue) {
            if (!lastValue.isMarked()) {
                return;
            }
            value = lastValue.getReference();
            // The mark is cleared before writing, so a failed write is not retried until a value
            // is marked again.
            lastValue.set(value, false);
        }
        // A null value means no id is kept, so the file is removed.
        if (value == null) {
            file.delete();
        } else {
            Files.write(file.toPath(), value.getBytes(StandardCharsets.UTF_8));
        }
    }
}
