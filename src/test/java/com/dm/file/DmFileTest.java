/*
 * Tests DmFile on a fresh temporary file that is opened read-write before each test and closed
 * after it. It covers writing and reading pages by index, growing and shrinking the page count,
 * and positions beyond 2 GiB. It also checks that short blocks, short reads and calls on a closed
 * file are refused. The rest pins the byte offsets where DmCtrlHeadPage and DmDbRecord fields
 * land.
 */
package com.dm.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dm.util.DmBlock;
import com.dm.util.DmBuffer;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DmFileTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * JUnit builds a new test instance per method, so each test gets its own DmFile.
	 */
	private DmFile file = new DmFile();

	@Before
	public void open() throws IOException {
		file.open(tmp.newFile("ctl.dat").getPath(), "rw");
	}

	@After
	public void close() throws IOException {
		file.close();
	}

	@Test
	public void writesAndReadsPagesByIndex() throws IOException {
		for (int i = 0; i < 3; i++) {
			byte[] page = new byte[1024];
			page[0] = (byte) (i + 1);
			page[1023] = (byte) (10 + i);
			// Each page is marked at its first and last byte with values tied to its index, so a
			// read of page 1 can only match 2 and 11.
			file.write(i, new DmBlock(page));
		}
		assertEquals(3, file.getPageCount());

		DmBlock block = new DmBlock(new byte[1024]);
		file.read(1, block);
		assertEquals(2, block.getData()[0]);
		assertEquals(11, block.getData()[1023]);
		// After reading page 1 the position has moved on to page index 2.
		assertEquals(2, file.getPosition());

		file.setPageCount(5);
		assertEquals(5, file.getPageCount());
		// setPageCount shrinks the file as well as growing it.
		file.setPageCount(1);
		assertEquals(1, file.getPageCount());

		// 262144 pages of 8192 bytes reach 2 GiB
		file.setPageSize(8192);
		// 262144 pages of 8192 bytes is 2^31 bytes, one past int range, so this catches a byte
		// offset computed in int.
		file.seek(262144);
		assertEquals(262144, file.getPosition());
		file.setPageCount(262145);
		assertEquals(262145, file.getPageCount());
	}

	@Test
	public void refusesShortBlockShortReadAndClosedFile() throws IOException {
		file.setPageCount(1);
		try {
			file.write(0, new DmBlock(new byte[100]));
			fail("a block shorter than a page is written");
		} catch (IOException expected) {
		}
		try {
			// two pages asked for, one there
			file.read(0, new DmBlock(new byte[2048]));
			fail("a short read passes");
		} catch (IOException expected) {
			// The file holds one page, so the reader gets 1024 bytes where 2048 were asked, and
			// the error text must mention 1024.
			assertTrue(expected.getMessage().contains("1024"));
		}
		file.close();
		try {
			// Once closed, even a plain query throws IOException instead of answering.
			file.getPageCount();
			fail("a closed file answers");
		} catch (IOException expected) {
		}
	}

	@Test
	public void headPageFieldsSurviveTheFileAtTheirOffsets() throws IOException {
		DmCtrlHeadPage page = new DmCtrlHeadPage();
		page.setHead(7);
		page.setCtrlActive(1);
		page.setDbId(3);
		page.setDbName("MAIN");
		page.setDbFileNum(2);
		page.setDbFileLastId(9);
		file.write(0, page);

		DmCtrlHeadPage log = new DmCtrlHeadPage();
		log.setLogLastCkpt(0x1122334455L);
		log.setLogCycleFileId(2, 6);
		log.setLogCycleFilePageNum(2, 8);
		log.setArcFlagNew(1);
		log.setMultiChangeFlag(3);
		log.setArcDevIdNew(4);
		// The log fields go to a separate page because they share offsets with the head fields:
		// the db name and the last checkpoint both sit at byte 48.
		file.write(1, log);

		DmCtrlHeadPage back = new DmCtrlHeadPage(new DmCtrlPage());
		file.read(0, back);
		byte[] d = back.getData();
		assertEquals(7, back.getHead());
		// The head value is checked as the single byte at offset 16.
		assertEquals(7, d[16]);
		assertEquals(1, DmBuffer.getInt(d, 40));
		assertEquals(3, back.getDbId());
		assertEquals("MAIN", DmBuffer.getString(d, 48));
		assertEquals(2, DmBuffer.getInt(d, 96));
		assertEquals(9, back.getDbFileLastId());

		file.read(1, back);
		d = back.getData();
		assertEquals(0x1122334455L, back.getLogLastCkpt());
		// 0x55 at byte 48 shows the long is stored low byte first.
		assertEquals(0x55, d[48]);
		// Entry 2 of the log cycle arrays puts the file id at byte 132 and the page number at byte
		// 136.
		assertEquals(6, DmBuffer.getInt(d, 132));
		assertEquals(8, DmBuffer.getInt(d, 136));
		assertEquals(1, DmBuffer.getInt(d, 256));
		assertEquals(3, back.getMultiChangeFlag());
		assertEquals(4, DmBuffer.getInt(d, 260));
	}

	@Test
	public void dbRecordIsReadFromItsSlotOfARecordPage() {
		// A head page laid over a REC_DB_LEN array writes the db fields at their record offsets;
		// its bytes are then copied into slot 1.
		DmCtrlHeadPage rec = new DmCtrlHeadPage(new byte[DmDbRecord.REC_DB_LEN]);
		rec.setDbId(5);
		rec.setDbName("ORDERS");
		rec.setDbFileNum(4);
		DmCtrlRecPage page = new DmCtrlRecPage(new byte[1024]);
		new DmDbRecord(page, 1).setDbData(rec.getData());

		// Slot 1 starts at 20 plus one 104-byte record, and the name is 48 bytes into the slot.
		assertEquals("ORDERS", DmBuffer.getString(page.getData(), 20 + 104 + 48));
		String text = new DmDbRecord(page, 1).toString();
		assertTrue(text, text.contains("db id = 5"));
		assertTrue(text, text.contains("db name = ORDERS"));
		assertTrue(text, text.contains("file num = 4"));
		// Slot 0 was never written, so its name is empty and the line ends at once with CRLF.
		assertTrue(new DmDbRecord(page, 0).toString().contains("db name = \r\n"));
	}
}
