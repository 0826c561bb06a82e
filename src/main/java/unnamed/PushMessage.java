/*
 * Holds one short-push message: its id, command id, payload, status and creation time.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Calendar;

/** 短推消息 */
public final class PushMessage {

    /** 消息ID */
    public long messageId;

    /** 命令ID */
    public short cmdId;

    /** 时间戳，以秒为单位（Unix 时间） */
    public int timestamp;
    
    public byte[] data;
    
    public int status;
    
    /**
     * The short id is widened to long; timestamp is the current time in whole seconds, so
     * 1,500,000,000,123 ms gives 1,500,000,000.
     */
    public PushMessage(short messageId, short cmdId, byte[] data) {
        this.messageId = messageId;
        this.cmdId = cmdId;
        this.data = data;
        /*
  	  * 1秒 = 1000毫秒
  	  */
  	 this.timestamp = (int)(Calendar.getInstance().getTimeInMillis()/1000);
    }

    /**
     * Reads only an 8-byte big-endian message id; the other fields keep their defaults, and after
     * a read error messageId stays 0.
     */
    public PushMessage(DataInputStream dataInputStream) {
        try {
            messageId = dataInputStream.readLong();
            ContentHelper.logDebug("TuisongService", "messageID = " + messageId);
            Calendar.getInstance().getTimeInMillis();
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
            return;
        }
    }
}
