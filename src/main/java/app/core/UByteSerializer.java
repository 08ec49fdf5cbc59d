/*
 * kotlinx.serialization serializer that writes UnsignedByte values as an inline value over a
 * single byte. The shared INSTANCE and descriptor are created once in the static initializer.
 * serialize and deserialize both go through encodeInline and decodeInline with that same
 * descriptor, so a value reads back in the same shape it was written.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ByteSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.InlineClassDescriptorKt;

public final class UByteSerializer implements KSerializer {
	public static final UByteSerializer INSTANCE;
	public static final InlineClassDescriptor descriptor;

	static {
		UByteSerializer instance = new UByteSerializer();
		INSTANCE = instance;
		// The descriptor names the serial type "kotlin.UByte" and reuses ByteSerializer for the
		// underlying primitive byte.
		descriptor = (InlineClassDescriptor) InlineClassDescriptorKt.InlinePrimitiveDescriptor("kotlin.UByte", ByteSerializer.INSTANCE);
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		byte data = decoder.decodeInline(descriptor).decodeByte();
		// The signed byte is wrapped unchanged, so a stored -1 becomes an UnsignedByte whose data
		// is -1.
		return new UnsignedByte(data);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final void serialize(Encoder encoder, Object value) {
		// value must be an UnsignedByte; any other type throws ClassCastException.
		byte data = ((UnsignedByte) value).data;
		encoder.encodeInline(descriptor).encodeByte(data);
	}
}
