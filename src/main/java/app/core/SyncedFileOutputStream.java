/*
 * Output stream over a FileOutputStream whose close flushes and then forces the file's data to
 * storage through the descriptor before closing. The writes and flush are forwarded unchanged, so
 * only close differs from the plain stream.
 */
package app.core;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class SyncedFileOutputStream extends OutputStream {
    public final FileOutputStream fileStream;
    public boolean closed = false;

    public SyncedFileOutputStream(File file) throws FileNotFoundException {
        this.fileStream = new FileOutputStream(file);
    }

    @Override
    public final void close() throws IOException {
        FileOutputStream fos = this.fileStream;
        // The closed flag makes a second close a no-op instead of syncing a closed descriptor.
        if (this.closed) {
            return;
        }
        this.closed = true;
        flush();
        // A failed sync is only logged, so the stream is still closed and close completes without
        // throwing for that reason.
        try {
            FileDescriptor fd = fos.getFD();
            fd.sync();
        } catch (IOException e) {
            ShortcutHelper.logThrowable("Failed to sync file descriptor:", e);
        }
        fos.close();
    }

    @Override
    public final void flush() throws IOException {
        this.fileStream.flush();
    }

    @Override
    public final void write(int b) throws IOException {
        this.fileStream.write(b);
    }

    @Override
    public final void write(byte[] b) throws IOException {
        this.fileStream.write(b);
    }

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        this.fileStream.write(b, off, len);
    }
}
