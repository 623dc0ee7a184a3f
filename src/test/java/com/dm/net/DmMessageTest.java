/*
 * Tests the DmMessage header checksum and where DmLoginMsg puts its fields.
 */
package com.dm.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.dm.net.msg.DmLoginMsg;
import com.dm.util.DmBuffer;

import org.junit.Test;

public class DmMessageTest {

	@Test
	public void crcIsTheXorOfTheHeaderBeforeIt() {
		DmMessage msg = new DmMessage();
		msg.setCmd((short) 5);
		msg.setLen(300);
		msg.setRownum(-2);
		byte crc = 0;
		// The crc is the XOR of header bytes 0 to 37.
		for (int i = 0; i < 38; i++) {
			crc ^= msg.getData()[i];
		}
		assertEquals(crc, msg.calcCRC());

		msg.getData()[38] = 99;
		msg.getData()[39] = 99;
		// Bytes 38 and 39 lie outside the checksum, so changing them leaves it as it was.
		assertEquals(crc, msg.calcCRC());
		msg.setSQLCODE(1);
		// SQLCODE lies in the checksummed bytes, because setting it changes the crc.
		assertNotEquals(crc, msg.calcCRC());
		// The length is stored as an int at offset 6.
		assertEquals(300, DmBuffer.getInt(msg.getData(), 6));
	}

	@Test
	public void loginMessageLaysOutItsBody() {
		DmLoginMsg msg = new DmLoginMsg();
		msg.setUserName("SYSDBA");
		msg.setPassword("secret");
		assertEquals(1, msg.getCmd());
		assertEquals(256, msg.getLen());
		// The body starts at byte 39. The user name is at its start and the password 128 bytes
		// further on.
		assertEquals("SYSDBA", DmBuffer.getString(msg.getData(), 39));
		assertEquals("secret", DmBuffer.getString(msg.getData(), 39 + 128));
		msg.setDbName("SALES");
		// The db name is written 4 bytes into the body.
		assertEquals("SALES", DmBuffer.getString(msg.getData(), 39 + 4));
		assertEquals("SALES", msg.getDbName());
	}
}
