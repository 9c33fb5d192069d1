/*
 * Helpers for recognizing a binary format. One reads a two-byte little-endian short from a stream.
 * The other compares a byte array with a fixed eight-byte signature.
 */
package fileformat;

import java.io.DataInput;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MagicChecker {
    public static final byte[] magic = new byte[]{108, 116, 108, 111, 118, 101, 122, 104};

    public static short readLittleEndianShort(DataInput input) throws IOException {
        byte[] bytes = new byte[2];
        input.readFully(bytes);
        // Low byte first: bytes 0x34 then 0x12 give 0x1234.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
    }

    public static boolean matchesMagic(byte[] bytes) {
        if (bytes.length != magic.length)
            return false;

        for (int i = 0; i < magic.length; ++i)
            if (bytes[i] != magic[i])
                return false;

        return true;
    }
}
