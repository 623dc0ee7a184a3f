/*
 * Exchanges DmMessages over one DmConnection: connect opens it, then login sends a command-1
 * message and reads the reply into the same message. send and recv frame each message as the
 * 39-byte header plus getLen body bytes, and every message on the wire is at least 512 bytes: send
 * pads shorter ones, recv always reads 512 first and then the rest. A CRC mismatch on receipt
 * closes the connection.
 */
package com.dm.net;

import com.dm.util.DmBuffer;
import com.dm.util.DmUtil;

public class DmSession {
	private DmConnection connection;	
	private String user;
	private String password;
	private int state;
	private String dbname;

	public DmSession() {
	}
	public void connect(DmConnection conn) throws DmNetException {
		// Closes any earlier connection before adopting the new one.
		if (connection != null)
			connection.close(); // close current connection

		connection = conn;
		connection.open();
	}
	public void disconnect() {
		connection.close();
	}

	/*
	 * msg send/recv
	 */
	public int send(DmMessage msg) throws DmNetException {
		int buflen = 512;
		byte[] data = null;

		data = msg.getData();
		if (data == null) {
			throw new DmNetException("message without data");
		}
		// The CRC is computed here, so every other header field must already be set.
		msg.setCrc(msg.calcCRC());
		int len = msg.getLen();
		if (len < 0) {
			throw new DmNetException("message invalid length : " + len);
		}				
		int headlen = msg.getHeadLength();		
		len += headlen;
		buflen = data.length;		
		if (len > buflen) {
			throw new DmNetException("message has not enough data : " + len);
		}
		// Pads short messages with zeros to 512 bytes: a login is 262 + 39 = 301 bytes and goes
		// out as 512.
		if( len < 512){
			byte[] old = data;
			data = new byte[512];
			System.arraycopy(old, 0, data, 0, len);
			len = 512;
		}
		
		writeBytes(data, 0, len);
		
		return len;
	}
	public int recv(DmMessage msg) throws DmNetException {
		int buflen = 512;
		int headlen = msg.getHeadLength();
		byte[] data = null;		
		data = msg.getData();
		
		buflen = (data == null) ? 0 : data.length;
		
		// A missing or shorter buffer is replaced so the fixed 512-byte first read fits.
		if (buflen < 512) {
			data = new byte[512];
			msg.setData(data);
			buflen = 512;
		}				
		readBytes(data, 0, 512);
		if (msg.getCrc() != msg.calcCRC()) {
			disconnect();
			throw new DmNetException("message crc error : "
					+ msg.getCrc() + "," + msg.calcCRC());
		}
		int len = msg.getLen();
		// The upper bound keeps len + headlen from overflowing int.
		if (len < 0 || len > Integer.MAX_VALUE - headlen) {
			throw new DmNetException("message invalid length : " + len);
		}
		
		len += headlen;
		// A small total is already covered by the first 512 bytes; a larger one either fits the
		// existing buffer or goes through readGrowing, whose result replaces the message data.
		if (len > buflen) {
			data = readGrowing(data, 512, len);
			msg.setData(data);
			buflen = len;
		} else if (len > 512) {
			readBytes(data, 512, len - 512);				
		}
		
		return len;
	}
	// reads up to len bytes, enlarging the buffer only as data arrives
	private byte[] readGrowing(byte[] data, int off, int len) throws DmNetException {
		byte[] buf = data;
		int filled = off;

		while (filled < len) {
			if (filled == buf.length) {
				int size = (int) Math.min((long) buf.length * 2, (long) len);
				byte[] grown = new byte[size];
				System.arraycopy(buf, 0, grown, 0, filled);
				buf = grown;
			}
			// Reads at most up to the current capacity, never past len.
			int recv_len = connection.read(buf, filled, Math.min(buf.length, len) - filled);
			if (recv_len < 0)
				throw new DmNetException("cannot recv enough bytes : " + (len - off));
			filled += recv_len;
		}
		if (buf.length != len) {
			byte[] exact = new byte[len];
			System.arraycopy(buf, 0, exact, 0, len);
			buf = exact;
		}
		return buf;
	}
	
	public boolean login(String user, String pwd){
	
		DmMessage msg;
		// 1024 bytes hold the 39-byte header plus the 262-byte login body.
		msg = new DmMessage(new byte[1024]);
		msg.setCmd((short) 1);
		msg.setLen(DmMessage.MSG_LOGIN_SIZE);
		DmBuffer.setString(msg.getData(), 39 + DmMessage.MSG_LOGIN_USERNAME,user);
		DmBuffer.setString(msg.getData(), 39 + DmMessage.MSG_LOGIN_PASSWORD, pwd);	
		DmBuffer.setInt(msg.getData(), 39 + DmMessage.MSG_LOGIN_PASSWORD + DmMessage.NAMELEN, 4);
		
		try {
			this.send(msg);
			this.recv(msg);
			DmUtil.debug("recv login ok");

			// The reply overwrites the request in the same buffer; dbname is read at body offset
			// 4.
			this.dbname = DmBuffer.getString(msg.getData(), 39 + DmMessage.MSG_LOGIN_DBNAME);
			
		} catch(Exception ex){
			DmUtil.debug(ex);
			return false;
		}
		
		// Success means SQLCODE 0 in the reply; any exception during the exchange returns false
		// instead.
		return (msg.getSQLCODE()==0)?true:false;
		
	}
	public boolean logout() {
		disconnect();
		this.dbname = null;		
		return true;
	}
	/**
	 * Loops because one read may return fewer bytes than asked; -1 means the stream ended early.
	 */
	private void readBytes(byte[] b, int off, int len) throws DmNetException {
		int total_len = 0;
		int recv_len = 0;

		while (total_len < len) {
			recv_len = connection.read(b, off + total_len, len - total_len);
			if (recv_len < 0)
				throw new DmNetException("cannot recv enough bytes : " + len);
			total_len += recv_len;
		}
	}
	private void writeBytes(byte[] b, int off, int len) throws DmNetException {		
		connection.write(b, off, len);
	}
	
	/**
	 * @return Returns the dbname.
	 */
	public String getDbname() {
		return dbname;
	}
	/**
	 * @return Returns the password.
	 */
	public String getPassword() {
		return password;
	}
	/**
	 * @param password The password to set.
	 */
	public void setPassword(String password) {
		this.password = password;
	}
	/**
	 * @return Returns the user.
	 */
	public String getUser() {
		return user;
	}
	/**
	 * @param user The user to set.
	 */
	public void setUser(String user) {
		this.user = user;
	}
}
