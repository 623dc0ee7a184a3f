package com.dm.net;

/**
 * A byte stream to the server that a session sends and receives messages on.
 */
public interface DmConnection {
	public int open() throws DmNetException;
	public boolean close();
	public boolean isClosed();
	public int read(byte[] buf, int off, int len) throws DmNetException;
	public int write(byte[] buf, int off, int len) throws DmNetException;
}
