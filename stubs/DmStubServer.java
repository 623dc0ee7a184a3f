/*
 * Stand-in for the database server, which can't be had here. It speaks the session's framing
 * (512-byte frames, 39-byte header, CRC at byte 38) through the library's own DmSession, and
 * answers a login with SQLCODE 0 and its database name when the user and password match the ones
 * it was started with, else with a non-zero SQLCODE. Any other command is refused the same way.
 *
 * java -cp target/classes stubs/DmStubServer.java PORT USER PASSWORD DBNAME
 * (port 0 takes a free one; the port is printed as "listening on 127.0.0.1:PORT")
 */

import com.dm.net.DmMessage;
import com.dm.net.DmNetException;
import com.dm.net.DmSession;
import com.dm.net.DmSocketConnection;
import com.dm.util.DmBuffer;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class DmStubServer {

	public static void main(String[] args) throws Exception {
		final String user = args[1];
		final String password = args[2];
		final String dbname = args[3];
		ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50,
				InetAddress.getLoopbackAddress());
		System.out.println("listening on 127.0.0.1:" + server.getLocalPort());

		while (true) {
			final Socket socket = server.accept();
			new Thread("session") {
				public void run() {
					serve(socket, user, password, dbname);
				}
			}.start();
		}
	}

	// answers each message until the client closes the connection
	static void serve(Socket socket, String user, String password, String dbname) {
		DmSession session = new DmSession();
		try {
			session.connect(new DmSocketConnection(socket));
			while (true) {
				DmMessage msg = new DmMessage();
				session.recv(msg);
				byte[] body = msg.getData();
				boolean ok = msg.getCmd() == 1
						&& user.equals(DmBuffer.getString(body, 39 + DmMessage.MSG_LOGIN_USERNAME))
						&& password.equals(DmBuffer.getString(body, 39 + DmMessage.MSG_LOGIN_PASSWORD));

				DmMessage reply = new DmMessage();
				reply.setCmd(msg.getCmd());
				reply.setSQLCODE(ok ? 0 : -1);
				if (ok) {
					DmBuffer.setString(reply.getData(), 39 + DmMessage.MSG_LOGIN_DBNAME, dbname);
				}
				reply.setLen(DmMessage.MSG_LOGIN_SIZE);
				session.send(reply);
			}
		} catch (DmNetException ex) {
			session.disconnect();
		}
	}
}
