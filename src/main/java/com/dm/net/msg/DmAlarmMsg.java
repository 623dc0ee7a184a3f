/*
 * A message type that wraps a packet or a raw byte buffer through DmMessage, declares field
 * offsets and a size of 96, and resets itself by clearing on initMsg.
 */
package com.dm.net.msg;

import com.dm.net.DmMessage;
import com.dm.net.DmPacket;

public class DmAlarmMsg extends DmMessage{
    public static final int LOGIN_USERNAME = 0;
    public static final int LOGIN_DB_NAME = 4;
    public static final int LOGIN_PASSWORD = 128;

    public static final int MSG_ALARM_SIZE = 96;

   public DmAlarmMsg(){
    }

    public DmAlarmMsg(DmPacket pkt) {
        super(pkt);
    }

    public DmAlarmMsg(byte[] buf) {
        super(buf);
    }

    public void initMsg() {
        this.clear();
    }
    
}
