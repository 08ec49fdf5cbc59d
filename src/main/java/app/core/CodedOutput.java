package app.core;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes protobuf wire format: tags, lengths as varints, and byte fields. Nested messages go through writer.
 */
public class CodedOutput {
    public ModeWrapper writer;
    private final OutputStream out;

    public CodedOutput(OutputStream out) {
        this.out = out;
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        // Field number shifted left three bits with the wire type in the low bits. For example,
        // field 1 with type 2 gives 10.
        writeVarint(fieldNumber << 3 | wireType);
    }

    /** A length-delimited field: tag with wire type 2, the length, the bytes. */
    public void writeBytes(int fieldNumber, ByteChunk bytes) throws IOException {
        writeTag(fieldNumber, 2);
        writeVarint(bytes.size());
        out.write(bytes.toByteArray());
    }

    private void writeVarint(int value) throws IOException {
        // Seven bits per byte, with the high bit set while more bytes follow. For example, 300 is
        // written as 0xAC 0x02.
        while ((value & ~0x7F) != 0) {
            out.write(value & 0x7F | 0x80);
            // The unsigned shift makes a negative value end after five bytes; a signed shift would
            // never reach zero.
            value >>>= 7;
        }
        out.write(value);
    }
}
