/*
 * Decodes one short-push packet from a byte array into header fields and an optional MessageBody.
 * It then drops pending messages whose messageId equals the packet's randomId. The fields are
 * filled only by parse, so they are read after it runs. TuisongService.c is a list shared with the
 * push service and is edited in place.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.MyApplication;
import cn.raldevex.maimaibao.client1557291.R;
import cn.zhui.push.TuisongService;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * 短推数据包
 */
public final class PushPacket {
    /** 消息头标识 */
    private byte hand;
    /** 版本号 */
    public short vision;
    /** 命令ID */
    short cmdId;
    /** 校验码ID */
    public short randomId;
    /** MD5校验码 */
    public String md5;
    /** 时间戳 */
    public int time;
    /** 长度 */
    private short length;
    /** 消息体对象 */
    MessageBody body;

    /** 解析消息 */
    public final void parse(byte[] data) {
        // DataInputStream reads big-endian values. After the one-byte marker come the version,
        // command id and random id (2 bytes each), 32 MD5 bytes, a 4-byte time and a 2-byte
        // length: 45 header bytes in all.
        ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(data);
        DataInputStream dis = new DataInputStream(localByteArrayInputStream);
        try {
            ContentHelper.logDebug("TuisongService", "getMsgData");
            /** 消息头标识：只处理2或3 */
            hand = dis.readByte();
            ContentHelper.logDebug("TuisongService", "hand = " + hand);

            // Any other marker closes the streams and leaves the other fields as they were, so
            // nothing is removed from the pending list.
            if ((hand == 2) || (hand == 3)) {
                /** 版本号 */
                vision = dis.readShort();
                ContentHelper.logDebug("TuisongService", "vison = " + vision);
                /** 命令ID */
                cmdId = dis.readShort();
                ContentHelper.logDebug("TuisongService", "cmdID = " + cmdId);
                /** 校验码ID */
                randomId = dis.readShort();
                ContentHelper.logDebug("TuisongService", "randomID = " + randomId);
                /** 读出MD5码 */
                byte[] arrayOfByte = new byte[32];
                for (int i = 0; i < arrayOfByte.length; i++) {
                    arrayOfByte[i] = dis.readByte();
                }
                if (MyApplication.instance.getString(R.string.debug_mode).equals("1")) {
                    System.out.println();
                }
                try {
                    md5 = new String(arrayOfByte, "US-ASCII");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                ContentHelper.logDebug("TuisongService", "MD5 = " + md5);

                /** 时间戳 */
                time = dis.readInt();
                ContentHelper.logDebug("TuisongService", "time = " + time);
                /** 长度 */
                length = dis.readShort();
                ContentHelper.logDebug("TuisongService", "length = " + length);
                /** 若消息体长度为0，则只有空消息头 */
                if (length > 0) {
                    body = new MessageBody(this, dis, cmdId, length);
                }
                // Removing at i1 shifts later items down, so i1 steps back to compare the next one.
                for (int i1 = 0; i1 < TuisongService.c.size(); i1++) {
                    // 移除与校验码ID相同的待发消息
                    if (randomId == ((PushMessage) TuisongService.c.elementAt(i1)).messageId) {
                        ContentHelper.logDebug("TuisongService", "removeMsg");
                        TuisongService.c.remove(i1--);
                    }
                }
                ContentHelper.logDebug("TuisongService", "MSG size = " + TuisongService.c.size());
                ContentHelper.logDebug("TuisongService", "--------------华丽丽的分割线--------------");
            } else {
                dis.close();
                localByteArrayInputStream.close();
            }
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
        }
    }
}
