/*
 * Gives named, typed access to the fields of a control page held in the inherited data array. Each
 * getter or setter reads or writes one int, short, long or string at a fixed byte offset through
 * DmBuffer. The offsets are chained constants: a header of seven ints fills bytes 16 to 43. From
 * byte 44, each group (settings, database, device, backup, log) lays its own fields over the same
 * region, so only the group that matches the page's contents gives meaningful values. No state is
 * kept outside the array, so a setter's change is seen by every later getter on the same instance.
 */
package com.dm.file;

import com.dm.util.DmBlock;
import com.dm.util.DmBuffer;

public class DmCtrlHeadPage extends DmCtrlPage {
	
	// 页内偏移
	public static final int CTRL_PAGE_HEAD = 16;
	/**
	 * Each header field is a 4-byte int placed right after the one before, so tail sits at 20,
	 * free at 24, count at 28, used count at 32, free count at 36 and active at 40.
	 */
	public static final int CTRL_PAGE_TAIL = CTRL_PAGE_HEAD + 4;
	public static final int CTRL_PAGE_FREE = CTRL_PAGE_TAIL + 4;
	public static final int CTRL_PAGE_COUNT = CTRL_PAGE_FREE + 4;
	public static final int CTRL_PAGE_USED_COUNT = CTRL_PAGE_COUNT + 4;
	public static final int CTRL_PAGE_FREE_COUNT = CTRL_PAGE_USED_COUNT + 4;
	public static final int CTRL_PAGE_ACTIVE = CTRL_PAGE_FREE_COUNT + 4;
	/**
	 * The header ends at 40 + 4 = 44, which is where every group layout below starts.
	 */
	public static final int CTRL_PAGE_BASE = CTRL_PAGE_ACTIVE + 4;

	// 其它偏移
	public static final int CTRL_PAGE_DB_NUM = CTRL_PAGE_BASE;
	/**
	 * Settings group: db num 44, last id 48, page size 52, extend page size 56, rowid size 60,
	 * case flag 64.
	 */
	public static final int CTRL_PAGE_DB_LAST_ID = CTRL_PAGE_DB_NUM + 4;
	public static final int CTRL_PAGE_PAGE_SIZE = CTRL_PAGE_DB_LAST_ID + 4;
	public static final int CTRL_PAGE_EXTEND_PAGE_SIZE = CTRL_PAGE_PAGE_SIZE + 4;
	public static final int CTRL_PAGE_ROWID_SIZE = CTRL_PAGE_EXTEND_PAGE_SIZE + 4;
	public static final int CTRL_PAGE_STR_CASE_SENSITIVE = CTRL_PAGE_ROWID_SIZE + 4;	
	
	public static final int SYS_NAME_T_LEN = 128;
	/**
	 * Width of the database name field, so the file count after the name lands at 48 + 48 = 96.
	 */
	public static final int CTL_NAME_T_LEN = 48;
	
	// 数据库组偏移
	public static final int CTRL_PAGE_DB_ID = DmCtrlHeadPage.CTRL_PAGE_BASE;
	public static final int CTRL_PAGE_DB_NAME = CTRL_PAGE_DB_ID + 4;
	public static final int CTRL_PAGE_DB_FILE_NUM = CTRL_PAGE_DB_NAME + CTL_NAME_T_LEN;
	/**
	 * The database group ends at 100 + 4 = 104, the same as DmDbRecord.REC_DB_LEN, so a record's
	 * bytes can be wrapped as a page and read with these offsets.
	 */
	public static final int CTRL_PAGE_DB_FILE_LAST_ID = CTRL_PAGE_DB_FILE_NUM + 4;
	
	// 设备组偏移
	public static final int CTRL_PAGE_DEV_NUM = DmCtrlHeadPage.CTRL_PAGE_BASE;
	/**
	 * Device group: count at 44 and last id at 48, over the same bytes the other groups use.
	 */
	public static final int CTRL_PAGE_DEV_LAST_ID = CTRL_PAGE_DEV_NUM  + 4;
	
	// 备份组偏移
	public static final int CTRL_PAGE_BAK_NUM = DmCtrlHeadPage.CTRL_PAGE_BASE;
	public static final int CTRL_PAGE_BAK_LAST_ID = CTRL_PAGE_BAK_NUM + 4;
	/**
	 * Backup group: count 44, last id 48, default device 52.
	 */
	public static final int CTRL_PAGE_BAK_DEF_DEV = CTRL_PAGE_BAK_LAST_ID + 4;
	
	// 日志组偏移
	public static final int CTL_MULTI_NUM = 10;
	public static final int CTL_CYCLE_NUM = 10;
	public static final int CTRL_PAGE_LOG_ACTIVE_FLAG = DmCtrlHeadPage.CTRL_PAGE_BASE;
	public static final int CTRL_PAGE_LOG_LAST_CKPT_LSN = CTRL_PAGE_LOG_ACTIVE_FLAG + 4;
	/**
	 * The checkpoint LSN is an 8-byte long at 48, so the max page count starts at 48 + 8 = 56,
	 * then file id 60 and multi count 64.
	 */
	public static final int CTRL_PAGE_LOG_MAX_PAGE_COUNT = CTRL_PAGE_LOG_LAST_CKPT_LSN + 8;
	public static final int CTRL_PAGE_LOG_FILE_ID = CTRL_PAGE_LOG_MAX_PAGE_COUNT + 4;
	public static final int CTRL_PAGE_LOG_MULTI_NUM = CTRL_PAGE_LOG_FILE_ID + 4;
	public static final int CTRL_PAGE_LOG_MULTI_DEV = CTRL_PAGE_LOG_MULTI_NUM + 4;	
	/**
	 * The device id slots fill 68 to 107, putting the cycle count at 68 + 10 * 4 = 108 and the
	 * cycle id at 112.
	 */
	public static final int CTRL_PAGE_LOG_CYL_NUM = CTRL_PAGE_LOG_MULTI_DEV + CTL_MULTI_NUM * 4;
	public static final int CTRL_PAGE_LOG_CYL_ID = CTRL_PAGE_LOG_CYL_NUM + 4;
	public static final int CTRL_PAGE_LOG_CYL_FILE = CTRL_PAGE_LOG_CYL_ID + 4;
	/**
	 * Cycle entries run from 116 for 10 * 8 bytes, so the archive flag sits at 196, archive count
	 * at 200 and archive device at 204.
	 */
	public static final int CTRL_PAGE_LOG_ARC_FLAG = CTRL_PAGE_LOG_CYL_FILE + CTL_CYCLE_NUM * 8;
	public static final int CTRL_PAGE_LOG_ARC_NUM = CTRL_PAGE_LOG_ARC_FLAG + 4;
	public static final int CTRL_PAGE_LOG_ARC_DEV = CTRL_PAGE_LOG_ARC_NUM + 4;
	
	/**
	 * The pending-change fields follow the archive device: change flag 208, new count 212, and new
	 * device id slots from 216.
	 */
	public static final int CTRL_PAGE_LOG_MULTI_CHANGE_FLAG = CTRL_PAGE_LOG_ARC_DEV + 4;
	public static final int CTRL_PAGE_LOG_MULTI_NUM_NEW = CTRL_PAGE_LOG_MULTI_CHANGE_FLAG + 4;
	public static final int CTRL_PAGE_LOG_MULTI_DEV_ID_NEW = CTRL_PAGE_LOG_MULTI_NUM_NEW + 4;
	/**
	 * Ten new device ids from 216 put the new archive flag at 216 + 40 = 256 and the new archive
	 * device id at 260.
	 */
	public static final int CTRL_PAGE_LOG_ARC_FLAG_NEW = CTRL_PAGE_LOG_MULTI_DEV_ID_NEW + CTL_MULTI_NUM * 4;
	public static final int CTRL_PAGE_LOG_ARC_DEV_ID_NEW = CTRL_PAGE_LOG_ARC_FLAG_NEW + 4;
	
	public DmCtrlHeadPage(){};
	public DmCtrlHeadPage(byte[] data) {
		super(data);
	}
	public DmCtrlHeadPage(DmBlock block) {
		super(block);
	}	

	public int getHead() {
		return DmBuffer.getInt(data, CTRL_PAGE_HEAD);
	}
	public void setHead(int head) {
		DmBuffer.setInt(data, CTRL_PAGE_HEAD, head);
	}	
	public int getTail() {
		return DmBuffer.getInt(data, CTRL_PAGE_TAIL);
	}
	public void setTail(int tail) {
		DmBuffer.setInt(data, CTRL_PAGE_TAIL, tail);
	}	
	public int getFree() {
		return DmBuffer.getInt(data, CTRL_PAGE_FREE);
	}
	public void setFree(int free) {
		DmBuffer.setInt(data, CTRL_PAGE_FREE, free);
	}	
	public int getPageCount() {
		return DmBuffer.getInt(data, CTRL_PAGE_COUNT);
	}
	public void setPageCount(int pageCount) {
		DmBuffer.setInt(data, CTRL_PAGE_COUNT, pageCount);
	}
	public int getFreePageCount() {
		return DmBuffer.getInt(data, CTRL_PAGE_FREE_COUNT);
	}
	public void setFreePageCount(int freePageCount) {
		DmBuffer.setInt(data, CTRL_PAGE_FREE_COUNT, freePageCount);
	}
	public int getUsedPageCount() {
		return DmBuffer.getInt(data, CTRL_PAGE_USED_COUNT);
	}
	public void setUsedPageCount(int usedPageCount) {
		DmBuffer.setInt(data, CTRL_PAGE_USED_COUNT, usedPageCount);
	}	
	public int getCtrlActive() {
		return DmBuffer.getInt(data, CTRL_PAGE_ACTIVE);
	}
	public void setCtrlActive(int active) {
		DmBuffer.setInt(data, CTRL_PAGE_ACTIVE, active);
	}	
	
	public String toString() {
		// Appends the superclass text, then the seven header counters, one per line with CRLF
		// breaks; no group field is printed, since the header is the only layout common to every
		// page.
		return new StringBuffer()
		.append(super.toString()).append("\r\n")
		.append("head = ").append(getHead()).append("\r\n")
		.append("tail = ").append(getTail()).append("\r\n")
		.append("free = ").append(getFree()).append("\r\n")
		.append("count = ").append(getPageCount()).append("\r\n")
		.append("used count = ").append(getUsedPageCount()).append("\r\n")
		.append("free count = ").append(getFreePageCount()).append("\r\n")
		.append("ctl active = ").append(getCtrlActive())
		.toString();
	}	
	
	// 其它
	public int getDbNum() {
		// Same bytes as getDevNum, getBakNum and getLogActiveFlag, since each group starts at 44.
		return DmBuffer.getInt(data, CTRL_PAGE_DB_NUM);
	}
	public void setDbNum(int num) {
		DmBuffer.setInt(data, CTRL_PAGE_DB_NUM, num);
	}
	public int getDbLastId() {
		return DmBuffer.getInt(data, CTRL_PAGE_DB_LAST_ID);
	}
	public void setDbLastId(int id) {
		DmBuffer.setInt(data, CTRL_PAGE_DB_LAST_ID, id);
	}	
	public int getPageSize() {
		return DmBuffer.getInt(data, CTRL_PAGE_PAGE_SIZE);
	}
	public void setPageSize(int pagesize) {
		DmBuffer.setInt(data, CTRL_PAGE_PAGE_SIZE, pagesize);
	}
	public int getExtendPageSize() {
		return DmBuffer.getInt(data, CTRL_PAGE_EXTEND_PAGE_SIZE);
	}
	public void setExtendPageSize(int size) {
		DmBuffer.setInt(data, CTRL_PAGE_EXTEND_PAGE_SIZE, size);
	}	
	public int getRowIdSize() {
		return DmBuffer.getInt(data, CTRL_PAGE_ROWID_SIZE);
	}
	public void setRowIdSize(int size) {
		DmBuffer.setInt(data, CTRL_PAGE_ROWID_SIZE, size);
	}	
	public int getStrCaseSensitive() {
		return DmBuffer.getInt(data, CTRL_PAGE_STR_CASE_SENSITIVE);
	}
	public void setStrCaseSensitive(int value) {
		DmBuffer.setInt(data, CTRL_PAGE_STR_CASE_SENSITIVE, value);
	}
	
	// 数据库组
	public int getDbId() {
		// Reads only 2 bytes at 44; bytes 46 and 47 lie unused before the name at 48.
		return DmBuffer.getShort(data,CTRL_PAGE_DB_ID);
	}
	public void setDbId(int dbId) {
		// The cast keeps only the low 16 bits, so 70000 is stored as 70000 - 65536 = 4464.
		DmBuffer.setShort(data,CTRL_PAGE_DB_ID,(short)dbId);
	}	
	public String getDbName() {
		// The name's field spans 48 to 95, ending where the file count starts at 96.
		return DmBuffer.getString(data, CTRL_PAGE_DB_NAME);
	}
	public void setDbName(String dbName) {
		DmBuffer.setString(data, CTRL_PAGE_DB_NAME, dbName);
	}	
	public int getDbFileNum() {
		return DmBuffer.getInt(data, CTRL_PAGE_DB_FILE_NUM);
	}
	public void setDbFileNum(int fileNum) {
		DmBuffer.setInt(data, CTRL_PAGE_DB_FILE_NUM, fileNum);
	}
	public int getDbFileLastId() {
		return DmBuffer.getInt(data, CTRL_PAGE_DB_FILE_LAST_ID);
	}
	public void setDbFileLastId(int lastFileId) {
		DmBuffer.setInt(data, CTRL_PAGE_DB_FILE_LAST_ID, lastFileId);
	}
	
	// 设备组	
	public int getDevNum() {
		return DmBuffer.getInt(data, CTRL_PAGE_DEV_NUM);
	}
	public void setDevNum(int devNum) {
		DmBuffer.setInt(data, CTRL_PAGE_DEV_NUM, devNum);
	}
	public int getDevLastId() {
		return DmBuffer.getInt(data, CTRL_PAGE_DEV_LAST_ID);
	}
	public void setDevLastId(int id) {
		DmBuffer.setInt(data, CTRL_PAGE_DEV_LAST_ID, id);
	}
	
	// 备份组	
	public int getBakNum() {
		return DmBuffer.getInt(data, CTRL_PAGE_BAK_NUM);
	}
	public void setBakNum(int bakNum) {
		DmBuffer.setInt(data, CTRL_PAGE_BAK_NUM, bakNum);
	}
	public int getBakLastId() {
		return DmBuffer.getInt(data, CTRL_PAGE_BAK_LAST_ID);
	}
	public void setBakLastId(int lastBakId) {
		DmBuffer.setInt(data, CTRL_PAGE_BAK_LAST_ID, lastBakId);
	}
	public int getBakDefDevId() {
		return DmBuffer.getInt(data, CTRL_PAGE_BAK_DEF_DEV);
	}
	public void setBakDefDevId(int defBakDevId) {
		DmBuffer.setInt(data, CTRL_PAGE_BAK_DEF_DEV, defBakDevId);
	}	
	
	// 日志组
	public int getLogActiveFlag() {
		return DmBuffer.getInt(data, CTRL_PAGE_LOG_ACTIVE_FLAG);
	}
	public void setLogActiveFlag(int activeFlag) {
		DmBuffer.setInt(data, CTRL_PAGE_LOG_ACTIVE_FLAG, activeFlag);
	}
	public long getLogLastCkpt() {
		// Eight bytes, 48 to 55, unlike the 4-byte fields around it.
		return DmBuffer.getLong(data, CTRL_PAGE_LOG_LAST_CKPT_LSN);
	}
	public void setLogLastCkpt(long lastCkptLsn) {
		DmBuffer.setLong(data, CTRL_PAGE_LOG_LAST_CKPT_LSN, lastCkptLsn);
	}
	public int getLogMaxPageCount() {
		return DmBuffer.getInt(data,CTRL_PAGE_LOG_MAX_PAGE_COUNT);
	}
	public void setLogMaxPageCount(int maxPageCount) {
		DmBuffer.setInt(data, CTRL_PAGE_LOG_MAX_PAGE_COUNT, maxPageCount);
	}
	public int getLogFileId() {
		return DmBuffer.getInt(data, CTRL_PAGE_LOG_FILE_ID);
	}
	public void setLogFileId(int fileId) {
		DmBuffer.setInt(data, CTRL_PAGE_LOG_FILE_ID, fileId);
	}
	public int getLogMultiNum() {
		return DmBuffer.getInt(data, CTRL_PAGE_LOG_MULTI_NUM);
	}
	public void setLogMultiNum(int multiNum) {
		DmBuffer.setInt(data, CTRL_PAGE_LOG_MULTI_NUM, multiNum);
	}	
	public int getLogMultiDevId(int idx) {
		// Nothing checks idx; keep it below CTL_MULTI_NUM, since idx 3 reads 68 + 12 = 80 but idx
		// 10 would land on the cycle count at 108.
		return DmBuffer.getInt(data, CTRL_PAGE_LOG_MULTI_DEV + idx * 4);
	}
	public void setMultiDevId(int idx, int devId) {
		DmBuffer.setInt(data, CTRL_PAGE_LOG_MULTI_DEV + idx * 4, devId);
	}
	public int getLogCycleNum() {
		return DmBuffer.getInt(data, CTRL_PAGE_LOG_CYL_NUM);
	}
	public void setLogCycleNum(int cycleNum) {
		DmBuffer.setInt(data, CTRL_PAGE_LOG_CYL_NUM, cycleNum);
	}
	public int getLogCycleId() {
		return DmBuffer.getInt(data, CTRL_PAGE_LOG_CYL_ID);
	}
	public void setLogCycleId(int cycleId) {
		DmBuffer.setInt(data, CTRL_PAGE_LOG_CYL_ID, cycleId);
	}
	public int getLogCycleFileId(int idx) {
		// Each cycle entry is 8 bytes, file id first; idx 2 reads 116 + 16 = 132.
		return DmBuffer.getInt(data, CTRL_PAGE_LOG_CYL_FILE + idx * 8);
	}
	public void setLogCycleFileId(int idx, int fileId) {
		DmBuffer.setInt(data, CTRL_PAGE_LOG_CYL_FILE + idx * 8, fileId);
	}	
	public int getLogCycleFilePageNum(int idx) {
		// The page count is the entry's second int; idx 2 reads 116 + 16 + 4 = 136.
		return DmBuffer.getInt(data, CTRL_PAGE_LOG_CYL_FILE + idx * 8 + 4);
	}
	public void setLogCycleFilePageNum(int idx, int num) {
		DmBuffer.setInt(data, CTRL_PAGE_LOG_CYL_FILE + idx * 8 + 4, num);
	}
	public int getLogArcFlag() {
		return DmBuffer.getInt(data, CTRL_PAGE_LOG_ARC_FLAG);
	}
	public void setLogArcFlag(int flag) {
		DmBuffer.setInt(data, CTRL_PAGE_LOG_ARC_FLAG, flag);
	}
	public int getLogArcNum() {
		return DmBuffer.getInt(data, CTRL_PAGE_LOG_ARC_NUM);
	}
	public void setLogArcNum(int num) {
		DmBuffer.setInt(data, CTRL_PAGE_LOG_ARC_NUM, num);
	}
	public int getLogArcDevId() {
		return DmBuffer.getInt(data, CTRL_PAGE_LOG_ARC_DEV);
	}
	public void setLogArcDevId(int id) {
		DmBuffer.setInt(data, CTRL_PAGE_LOG_ARC_DEV, id);
	}	
	public int getMultiChangeFlag() {
		return DmBuffer.getInt(data, CTRL_PAGE_LOG_MULTI_CHANGE_FLAG);
	}
	public void setMultiChangeFlag(int flag) {
		DmBuffer.setInt(data, CTRL_PAGE_LOG_MULTI_CHANGE_FLAG, flag);
	}
	public int getMultiNumNew() {
		return DmBuffer.getInt(data, CTRL_PAGE_LOG_MULTI_NUM_NEW);
	}
	public void setMultiNumNew(int num) {
		DmBuffer.setInt(data, CTRL_PAGE_LOG_MULTI_NUM_NEW, num);
	}	
	public int getMultiDevIdNew(int idx) {
		// Slots start at 216; idx 9 reads 252, the last int before the new archive flag at 256.
		return DmBuffer.getInt(data, CTRL_PAGE_LOG_MULTI_DEV_ID_NEW + idx * 4);
	}
	public void setMultiDevIdNew(int idx, int id) {
		DmBuffer.setInt(data, CTRL_PAGE_LOG_MULTI_DEV_ID_NEW + idx * 4, id);
	}
	public int getArcFlagNew() {
		return DmBuffer.getInt(data, CTRL_PAGE_LOG_ARC_FLAG_NEW);
	}
	public void setArcFlagNew(int flag) {
		DmBuffer.setInt(data, CTRL_PAGE_LOG_ARC_FLAG_NEW, flag);
	}
	public int getArcDevIdNew() {
		return DmBuffer.getInt(data, CTRL_PAGE_LOG_ARC_DEV_ID_NEW);
	}
	public void setArcDevIdNew(int id) {
		DmBuffer.setInt(data, CTRL_PAGE_LOG_ARC_DEV_ID_NEW, id);
	}
}
