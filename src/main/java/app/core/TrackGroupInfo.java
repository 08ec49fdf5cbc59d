/*
 * Holds an id and its own copy of a format array. Equality and hashing use the id and compare the
 * formats element by element.
 */
package app.core;

import java.util.Arrays;

/** A group of tracks that carry the same content in different formats. */
public final class TrackGroupInfo {
    public final String id;
    public final Object[] formats;
    public final int size;

    public TrackGroupInfo(String id, Object... formats) {
        this.id = id;
        // Cloned so that later writes to the caller's array leave the group unchanged.
        this.formats = formats.clone();
        this.size = formats.length;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TrackGroupInfo && ((TrackGroupInfo) other).id.equals(id)
                && Arrays.equals(((TrackGroupInfo) other).formats, formats);
    }

    @Override
    public int hashCode() {
        return id.hashCode() * 31 + Arrays.hashCode(formats);
    }
}
