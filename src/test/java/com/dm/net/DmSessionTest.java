/*
 * Tests DmSession over DmSocketConnection. Login and logout run against a server process started
 * once for the class. Further tests cover recv with bodies longer than the default buffer,
 * disconnecting on a crc mismatch, send refusing bad lengths, and open failing on a port where
 * nothing listens. Small loopback peers write fixed bytes for the recv tests.
 */
package com.dm.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class DmSessionTest {
	private static Process server;
	private static int port;

	/** starts the stand-in server of stubs/ as the README does, on a free loopback port */
	@BeforeClass
	public static void startServer() throws Exception {
		// The server runs on the same java binary as the test.
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// Port 0 lets the server pick a free port. Error output is merged in, so the first line
		// read is whatever the process printed first.
		server = new ProcessBuilder(java, "-cp", "target/classes", "stubs/DmStubServer.java",
				"0", "SYSDBA", "secret", "SALES").redirectErrorStream(true).start();
		String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		assertNotNull("the stand-in server did not start", line);
		// The port is taken from after the last colon of that first line.
		port = Integer.parseInt(line.substring(line.lastIndexOf(':') + 1));
	}

	@AfterClass
	public static void stopServer() {
		// Stops the server so it does not outlive the test run.
		server.destroy();
	}

	@Test
	public void logsInToTheServerAndOut() throws Exception {
		DmSocketConnection conn = new DmSocketConnection("127.0.0.1", port);
		DmSession session = new DmSession();
		session.connect(conn);
		assertTrue(session.login("SYSDBA", "secret"));
		assertEquals("SALES", session.getDbname());
		assertTrue(session.logout());
		// logout also closes the connection.
		assertTrue(conn.isClosed());

		session.connect(new DmSocketConnection("127.0.0.1", port));
		// A wrong password makes login return false rather than throw.
		assertFalse(session.login("SYSDBA", "wrong"));
		session.logout();
	}

	/** a connection to a loopback peer that writes the given bytes and closes */
	private static DmSocketConnection peerWriting(final byte[] raw) throws Exception {
		// Binds a loopback port chosen by the system, with a backlog of 1 because one client
		// connects.
		final ServerSocket peer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		new Thread() {
			public void run() {
				// Both sockets are closed after writing, so the reader reaches end of stream after
				// raw. Errors are dropped here and show up as a failed read in the test.
				try (ServerSocket p = peer; Socket s = p.accept()) {
					OutputStream out = s.getOutputStream();
					out.write(raw);
					out.flush();
				} catch (Exception ex) {
				}
			}
		}.start();
		return new DmSocketConnection("127.0.0.1", peer.getLocalPort());
	}

	private static DmSession sessionTo(DmConnection conn) throws DmNetException {
		DmSession session = new DmSession();
		session.connect(conn);
		return session;
	}

	private static byte[] frame(int bodyLength) {
		// The buffer is at least 512 bytes, the default message size, or the 39-byte header plus
		// the body if that is larger.
		DmMessage msg = new DmMessage(new byte[Math.max(512, 39 + bodyLength)]);
		msg.setLen(bodyLength);
		for (int i = 39; i < msg.getData().length; i++) {
			// Each byte holds the low byte of its index, so any byte can be checked after reading.
			msg.getData()[i] = (byte) i;
		}
		// The crc is set last, after the length it covers.
		msg.setCrc(msg.calcCRC());
		return msg.getData();
	}

	@Test
	public void recvReadsBodiesBeyondOneFrame() throws Exception {
		DmMessage msg = new DmMessage();
		// A 1500-byte body plus the 39-byte header gives 1539. The default message grows to that
		// length, and byte 1538 holds (byte) 1538.
		assertEquals(1539, sessionTo(peerWriting(frame(1500))).recv(msg));
		assertEquals(1539, msg.getLength());
		assertEquals((byte) 1538, msg.getData()[1538]);

		msg = new DmMessage(new byte[2048]);
		// A 2048-byte buffer already fits 1039 bytes, so it is filled in place.
		assertEquals(1039, sessionTo(peerWriting(frame(1000))).recv(msg));
		assertEquals((byte) 1038, msg.getData()[1038]);

		msg = new DmMessage();
		assertEquals(49, sessionTo(peerWriting(frame(10))).recv(msg));
		// A 10-byte body returns 49 read, but the buffer keeps its 512 bytes.
		assertEquals(512, msg.getLength());
	}

	@Test
	public void crcMismatchDisconnects() throws Exception {
		byte[] raw = frame(10);
		// Bumping byte 38 makes the stored and computed crc disagree.
		raw[38]++;
		DmSocketConnection conn = peerWriting(raw);
		try {
			sessionTo(conn).recv(new DmMessage());
			fail("a bad crc is taken");
		} catch (DmNetException expected) {
		}
		// recv closes the connection before throwing.
		assertTrue(conn.isClosed());
	}

	@Test
	public void sendRefusesABadLength() {
		DmMessage msg = new DmMessage();
		msg.setLen(-1);
		try {
			// The session was never connected, so the length is checked before any I/O.
			new DmSession().send(msg);
			fail("a negative length is sent");
		} catch (DmNetException expected) {
		}
		// 474 is one byte more than a 512-byte buffer holds after the header.
		msg.setLen(512 - 39 + 1);
		try {
			new DmSession().send(msg);
			fail("a length beyond the data is sent");
		} catch (DmNetException expected) {
		}
	}

	@Test
	public void openFailsWhereNothingListens() throws Exception {
		ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		int closed = free.getLocalPort();
		// Closing the socket frees the port, so the connect is refused.
		free.close();
		try {
			new DmSocketConnection("127.0.0.1", closed).open();
			fail("opened a port where nothing listens");
		} catch (DmNetException expected) {
		}
	}
}
