package com.dm.net;

/**
 * Marks a message of the client/server interface.
 */
public interface DmCsi {
}
