/*
 * Views one fixed-length database entry inside a control record page, moving its 104 bytes out of
 * or into the owner's data array. It also lets the entry be read as a DmCtrlHeadPage, whose
 * database-group offsets end exactly at byte 104.
 */
package com.dm.file;

import com.dm.util.DmBuffer;

public class DmDbRecord extends DmCtrlRecord {
	
	// 每条记录长度
	public final static int REC_DB_LEN = 104;
	
	public DmDbRecord(DmCtrlRecPage owner, int idx) {
		super(owner, idx, REC_DB_LEN);
	}	

	public byte[] getDbData() {
				
		byte[] data = this.owner.getData();
		// 记录区从页内偏移20开始
		int start = 20 + index * length;
		// Entry idx 2 spans 20 + 2 * 104 = 228 up to 331.
		return DmBuffer.getBytes(data, start, length);
	}
	
	public void setDbData(byte[] dbdata) {
		byte[] data = this.owner.getData();
		// Writes at the same offset getDbData reads, so a round trip puts the entry back in place.
		int start = 20 + index * length;
		DmBuffer.setBytes(data, start, length, dbdata);
	}
	
	
	public DmCtrlHeadPage asHeadPage() {
		return new DmCtrlHeadPage(getDbData());
	}

	public String toString() {
		DmCtrlHeadPage head = asHeadPage();
		return new StringBuffer()
		.append(head).append("\r\n")
		.append("db id = ").append(head.getDbId()).append("\r\n")
		.append("db name = ").append(head.getDbName()).append("\r\n")
		.append("file num = ").append(head.getDbFileNum()).append("\r\n")
		.append("last file id = ").append(head.getDbFileLastId())
		.toString();
	}

}
