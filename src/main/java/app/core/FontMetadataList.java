package app.core;

import java.nio.ByteBuffer;

/**
 * The root table of a font's emoji metadata (a flatbuffer): its buffer, position and vtable.
 */
public final class FontMetadataList {
	/**
	 * Public and mutable; position is where the root table starts in buffer.
	 */
	public ByteBuffer buffer;
	public int position;
	public int vtableStart;
	public int vtableSize;
}
