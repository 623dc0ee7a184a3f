package com.dm.file;

import com.dm.util.DmBlock;

/**
 * A page of the control file, one page size (1024 bytes by default) long.
 */
public class DmCtrlPage extends DmBlock {

	public DmCtrlPage() {
		// DmFile's default page size
		super(new byte[1024]);
	}
	public DmCtrlPage(byte[] data) {
		super(data);
	}
	public DmCtrlPage(DmBlock block) {
		super(block.getData());
	}
}
