/*
 * Wraps a byte array as a protocol message with a 39-byte header whose fields DmBuffer reads and
 * writes at fixed offsets: stmtid at 0, cmd at 4, body length at 6, column count at 10, parameter
 * count at 12, row count at 14, SQLCODE at 22, the execdirect flag at 26, cursor position at 30
 * and the CRC at 38. The login constants give body offsets counted from the end of the header.
 * calcCRC must run after every other header field is set, since setCrc stores its result in the
 * last header byte.
 */
package com.dm.net;

import com.dm.util.DmBlock;
import com.dm.util.DmBuffer;

public class DmMessage extends DmBlock implements DmPacket, DmCsi {

	public final static int NAMELEN = 129;
	
	public final static int MSG_LOGIN_USERNAME = 0;	
	/**
	 * Username occupies 129 bytes at 0 and the password 129 bytes at 129, so MSG_LOGIN_SIZE is 129
	 * + 129 + 4 = 262.
	 */
	public final static int MSG_LOGIN_PASSWORD = (MSG_LOGIN_USERNAME + NAMELEN) ;
	/**
	 * Offset 4 is read from the reply body, so it overlaps the username slot of the request
	 * layout.
	 */
	public final static int MSG_LOGIN_DBNAME = 4;
	public final static int MSG_LOGIN_SIZE = MSG_LOGIN_PASSWORD + NAMELEN + 4;
	
	
	public DmMessage() {
		super(new byte[512]);
		initMsg();
	}
	public DmMessage(byte[] data) {
		super(data);
		initMsg();
	}
	public DmMessage(DmPacket pkt) {
		super(pkt.getData());
		initMsg();
	}


	public void initMsg() {
	}

	public int getHeadLength() {
		return 39;
	}
	public int getLength() {
		return super.getLength();
	}
	public void setData(byte[] data) {
		super.setData(data);
	}
	public byte[] getData() {
		return super.getData();
	}

	// xor of the header bytes before the crc byte
	public byte calcCRC() {
		// XORs bytes 0 through 37; the loop stops before index 38 so the CRC byte never feeds its
		// own value.
		byte crc = data[0];
		int size = 39 - 1;

		for (int i = 1; i < size; i++) {
			crc ^= data[i];
		}

		return crc;
	}

	public int getStmtid() {
		return DmBuffer.getInt(data, 0);
	}
	public void setStmtid(int stmtid) {
		DmBuffer.setInt(data, 0, stmtid);
	}
	public short getCmd(){
		return DmBuffer.getShort(data, 4);
	}
	public void setCmd(short cmd) {
		DmBuffer.setShort(data, 4, cmd);
	}
	public int getLen() {
		return DmBuffer.getInt(data, 6);
	}
	public void setLen(int len) {
		DmBuffer.setInt(data, 6, len);
	}
	public short getColnum() {
		return DmBuffer.getShort(data, 10);
	}
	public void setColnum(short colnum) {
		DmBuffer.setShort(data, 10, colnum);
	}

	public short getParanum() {
		return DmBuffer.getShort(data, 12);
	}
	public void setParanum(short paranum) {
		DmBuffer.setShort(data, 12, paranum);
	}
	public long getRownum() {
		return DmBuffer.getLong(data, 14);
	}
	public void setRownum(long rownum) {
		DmBuffer.setLong(data, 14, rownum);
	}
	public int getSQLCODE() {
		return DmBuffer.getInt(data, 22);
	}
	public void setSQLCODE(int SQLCODE) {
		DmBuffer.setInt(data, 22, SQLCODE);
	}
	public boolean isExecdirect() {
		int flag = DmBuffer.getInt(data, 26);
		// Only 0 means execdirect; setExecdirect writes 0x1111 for false, and any nonzero value
		// reads as false.
		return flag==0?true:false;
	}
	public void setExecdirect(boolean execdirect) {
		int flag;
		if (execdirect)
			flag=0;
		else
			flag=0x1111;
		DmBuffer.setInt(data, 26, flag);
	}
	public long getCurpos() {
		return DmBuffer.getLong(data, 30);
	}
	public void setCurpos(long curpos) {
		DmBuffer.setLong(data, 30, curpos);
	}
	public byte getCrc() {
		return DmBuffer.getByte(data, 38);
	}
	public void setCrc(byte crc) {
		DmBuffer.setByte(data,38, crc);
	}	
}
