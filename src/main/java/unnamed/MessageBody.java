package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The body of a push packet: the command it answers and its bytes, also as UTF-8 text.
 */
public class MessageBody {

    public short cmdId;

    public byte[] data;

    public String text;

    /** Reads exactly length bytes from in. */
    public MessageBody(PushPacket packet, DataInputStream in, short cmdId, short length) throws IOException {
        this.cmdId = cmdId;
        // length is a signed short, so at most 32767. A negative value throws
        // NegativeArraySizeException here.
        data = new byte[length];
        // Blocks until all bytes arrive. Throws EOFException if the stream ends first.
        in.readFully(data);
        text = new String(data, "UTF-8");
    }
}
