package app.core;

/**
 * An unsigned byte: the raw bits in data, read as 0 to 255.
 */
public final class UnsignedByte {
    /**
     * Two's complement bits as given; toInt reads -1 as 255.
     */
    public final byte data;

    public UnsignedByte(byte data) {
        this.data = data;
    }

    public int toInt() {
        return data & 0xFF;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnsignedByte && ((UnsignedByte) other).data == data;
    }

    @Override
    public int hashCode() {
        // Uses the signed byte, which agrees with equals because both compare data.
        return data;
    }

    @Override
    public String toString() {
        return String.valueOf(toInt());
    }
}
