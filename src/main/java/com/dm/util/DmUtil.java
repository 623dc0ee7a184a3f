package com.dm.util;

/**
 * Shared helpers: debug output and the install folder.
 */
public class DmUtil {

	/**
	 * Prints a debug line; an exception is printed with its stack trace.
	 */
	public static void debug(Object msg) {
		if (msg instanceof Throwable) {
			((Throwable) msg).printStackTrace();
			return;
		}
		System.out.println("debug: " + msg);
	}

	/**
	 * The install folder, from the environment variable DM_HOME.
	 */
	public static String getDM_HOME() {
		return System.getenv("DM_HOME");
	}
}
