package com.dm.net;

/**
 * Raw bytes of a packet that a message is built on.
 */
public interface DmPacket {
	public byte[] getData();
}
