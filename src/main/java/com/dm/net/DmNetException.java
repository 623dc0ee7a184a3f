/*
 * Checked error with only a message, thrown by DmConnection's open, read and write.
 */
package com.dm.net;

public class DmNetException extends Exception {

	public DmNetException(String message) {
		super(message);
	}
}
