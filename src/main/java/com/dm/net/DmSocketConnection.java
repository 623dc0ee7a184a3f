/*
 * Implements DmConnection over a TCP socket, either supplied already connected or created from
 * host and port in open. open wraps the socket streams in buffered streams; write flushes after
 * each call so a message leaves at once, while read returns whatever the buffered stream gives,
 * possibly fewer bytes or -1 at end. IOExceptions are rethrown as DmNetException.
 */
package com.dm.net;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;

public class DmSocketConnection implements DmConnection {
	
	private String host;
	private int port;
	private java.net.Socket socket;
	private BufferedInputStream input;
	private BufferedOutputStream output;

	public DmSocketConnection(java.net.Socket s) {
		super();
		socket = s;
		host = null;
		// Host and port stay unset until open reads them from the supplied socket.
		port = 0;
	}
	public DmSocketConnection(String host, int port) {
		super();
		this.host = host;
		this.port = port;
		socket = null;
	}
	public int open() throws DmNetException{
		try {
			if (socket == null) {
				socket = new java.net.Socket(host, port);
			} else {
				// For a supplied socket, host comes from the local address while port is the
				// remote port.
				host = socket.getLocalAddress().getHostName();
				port = socket.getPort();
			}
			input = new BufferedInputStream(socket.getInputStream());
			output = new BufferedOutputStream(socket.getOutputStream());
		} catch (Exception ex) {
			throw new DmNetException("connection open error, " + ex.getMessage());
		}
		
		return port;
	}
	public boolean close() {
		if (isClosed()) {
			return true;
		}

		// socket is cleared even if close fails, so isClosed reports true afterwards; false is
		// returned only for that failure.
		try {
			socket.close();
		} catch (Exception ex) {
			socket = null;
			return false; // unexpected error
		}

		socket = null;
		return true;
	}
	public boolean isClosed() {
		return (socket == null);
	}

	public int write(byte[] buf, int off, int len) throws DmNetException{
		try {
			output.write(buf, off, len);
			output.flush();
			return len;
		} catch (java.io.IOException ex) {
			throw new DmNetException("send error : " + ex.getMessage());
		}
	}
	public int read(byte[] buf, int off, int len) throws DmNetException {
		try {
			return input.read(buf, off, len);
		} catch (java.io.IOException ex) {
			throw new DmNetException("recv error : " + ex.getMessage());
		}
	}
	
		
	
}
