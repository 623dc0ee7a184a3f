package com.dm.file;

import com.dm.util.DmBlock;

/**
 * A control page that holds fixed-length records from byte 20 on.
 */
public class DmCtrlRecPage extends DmCtrlPage {

	public DmCtrlRecPage(byte[] data) {
		super(data);
	}
	public DmCtrlRecPage(DmBlock block) {
		super(block);
	}
}
