/*
 * Builds and reads a login message on DmMessage: initMsg clears it and stamps command 1 and the
 * full length, then setters write the user name, password and database name as strings into the
 * shared data array, and getters read them back from the same offsets.
 */
package com.dm.net.msg;

import com.dm.net.DmMessage;
import com.dm.net.DmPacket;
import com.dm.util.DmBuffer;

public class DmLoginMsg extends DmMessage {
    public static final int LOGIN_USERNAME = 0;
    public static final int LOGIN_DB_NAME = 4;
    public static final int NAMELEN = 128;
    /**
     * The password region follows the name region: 0 + 128 = 128, so the total size below is 128 +
     * 128 = 256.
     */
    public static final int LOGIN_PASSWORD = DmLoginMsg.LOGIN_USERNAME + DmLoginMsg.NAMELEN;

    public static final int MSG_LOGIN_SIZE = DmLoginMsg.LOGIN_PASSWORD + DmLoginMsg.NAMELEN;

    public DmLoginMsg() {
    }

    public DmLoginMsg(DmPacket pkt) {
        super(pkt);
    }

    public DmLoginMsg(byte[] buf) {
        super(buf);
    }

    public void initMsg() {
        this.clear();
        setCmd((short) 1);
        setLen(DmLoginMsg.MSG_LOGIN_SIZE);
    }


    /**
     * Each accessor shifts its field offset by 39 into data, so the user name sits at 39 and the
     * password at 167; a getter and its setter must use the same shifted offset to round-trip.
     */
    public String getUserName() {
        return DmBuffer.getString(this.data, DmLoginMsg.LOGIN_USERNAME + 39);
    }

    public void setUserName(String name) {
        DmBuffer.setString(this.data, DmLoginMsg.LOGIN_USERNAME + 39, name);
    }

    public String getPassword() {
        return DmBuffer.getString(this.data, DmLoginMsg.LOGIN_PASSWORD + 39);
    }

    public void setPassword(String pwd) {
        DmBuffer.setString(this.data, DmLoginMsg.LOGIN_PASSWORD + 39, pwd);
    }

    public String getDbName() {
        return DmBuffer.getString(this.data, DmLoginMsg.LOGIN_DB_NAME + 39);
    }

    public void setDbName(String name) {
        DmBuffer.setString(this.data, DmLoginMsg.LOGIN_DB_NAME + 39, name);
    }

}
