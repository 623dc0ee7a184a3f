package com.dm.util;

/**
 * Reads and writes typed values at a byte offset of an array, all in little-endian order.
 */
public class DmBuffer {

	public static byte getByte(byte[] data, int off) {
		return data[off];
	}

	public static void setByte(byte[] data, int off, byte value) {
		data[off] = value;
	}

	public static short getShort(byte[] data, int off) {
		return (short) ((data[off] & 0xff) | (data[off + 1] << 8));
	}

	public static void setShort(byte[] data, int off, short value) {
		data[off] = (byte) value;
		data[off + 1] = (byte) (value >> 8);
	}

	public static int getInt(byte[] data, int off) {
		return (data[off] & 0xff) | ((data[off + 1] & 0xff) << 8)
				| ((data[off + 2] & 0xff) << 16) | (data[off + 3] << 24);
	}

	public static void setInt(byte[] data, int off, int value) {
		for (int i = 0; i < 4; i++) {
			data[off + i] = (byte) (value >> (i * 8));
		}
	}

	public static long getLong(byte[] data, int off) {
		return (getInt(data, off) & 0xffffffffL) | ((long) getInt(data, off + 4) << 32);
	}

	public static void setLong(byte[] data, int off, long value) {
		setInt(data, off, (int) value);
		setInt(data, off + 4, (int) (value >> 32));
	}

	/**
	 * Reads from off up to the first 0 byte, or to the end of the array.
	 */
	public static String getString(byte[] data, int off) {
		int end = off;
		while (end < data.length && data[end] != 0) {
			end++;
		}
		return new String(data, off, end - off);
	}

	/**
	 * Writes the string's bytes and a closing 0 byte.
	 */
	public static void setString(byte[] data, int off, String s) {
		byte[] bytes = s.getBytes();
		System.arraycopy(bytes, 0, data, off, bytes.length);
		data[off + bytes.length] = 0;
	}

	public static byte[] getBytes(byte[] data, int start, int len) {
		byte[] bytes = new byte[len];
		System.arraycopy(data, start, bytes, 0, len);
		return bytes;
	}

	public static void setBytes(byte[] data, int start, int len, byte[] src) {
		System.arraycopy(src, 0, data, start, len);
	}
}
