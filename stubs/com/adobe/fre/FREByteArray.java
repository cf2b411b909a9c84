// Stand-in for the AIR runtime's FREByteArray (not the runtime's code): an ActionScript
// ByteArray; its bytes are reached between acquire and release, its size set by "length".
package com.adobe.fre;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class FREByteArray extends FREObject {
	private byte[] bytes = new byte[0];
	private boolean acquired;

	protected FREByteArray() {
		super(null);
	}

	public static FREByteArray newByteArray() {
		return new FREByteArray();
	}

	public void acquire() {
		acquired = true;
	}

	public void release() {
		acquired = false;
	}

	public ByteBuffer getBytes() {
		if (!acquired) {
			throw new IllegalStateException("FREByteArray is not acquired");
		}
		return ByteBuffer.wrap(bytes);
	}

	public long getLength() {
		if (!acquired) {
			throw new IllegalStateException("FREByteArray is not acquired");
		}
		return bytes.length;
	}

	@Override
	public void setProperty(String name, FREObject property) {
		if ("length".equals(name)) {
			bytes = Arrays.copyOf(bytes, property.getAsInt());
		} else {
			super.setProperty(name, property);
		}
	}

	@Override
	public String toString() {
		return "ByteArray(" + bytes.length + ")";
	}
}
