package com.dm.file;

/**
 * Record idx of a record page, length bytes long.
 */
public class DmCtrlRecord {

	protected DmCtrlRecPage owner;
	protected int index;
	protected int length;

	public DmCtrlRecord(DmCtrlRecPage owner, int idx, int length) {
		this.owner = owner;
		this.index = idx;
		this.length = length;
	}
}
