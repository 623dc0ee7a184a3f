package com.dm.util;

/**
 * A block of raw bytes, such as a file page or a network message, that typed views read and write
 * in place.
 */
public class DmBlock {

	protected byte[] data;

	public DmBlock(byte[] data) {
		this.data = data;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public int getLength() {
		return data.length;
	}

	// 清零
	public void clear() {
		for (int i = 0; i < data.length; i++) {
			data[i] = 0;
		}
	}
}
