/*
 * Validates and reads framed packets: a 2-byte command id, a 2-byte little-endian body length, two
 * 0x0d bytes, the body and two closing 0x0d bytes. The constructor rejects data that fails this
 * check. The read methods then walk the body with a cursor that starts at offset 6 and advances
 * with each read, so fields must be read in the order they were written. codecPack transforms a
 * packet's body in place.
 */
package com.downloader;

public class GamePacket {
    static String TAG = "bear/GamePacket";
    byte[] mPacketData;
    int mBodyOffset = 6;
    public GamePacket(ByteBufferEx box) throws Exception {
        mPacketData = box.getData();
        if (checkValidPacket(mPacketData) == false) {
            throw new Exception("invalid game packet");
        }
    }

    static boolean checkValidPacket(byte[] data) {
        return checkValidPacket(data, data.length);
    }
    static boolean checkValidPacket(byte[] data, int len) {
        // A length of -1 means the whole array is checked.
        if (len == -1) {
            len = data.length;
        }
        if (len < 8 || len > data.length) {
            return false;
        }
        int bodyLen = (unsignedByteToInt(data[3])<<8)+unsignedByteToInt(data[2]);
        /* format: [2 cmdId] [2 body len] [2 0x0d0d] [body] [2 0x0d0d] */
        if (data[4] != 0x0d || data[5] != 0x0d) {
            return false;
        }
        // E.g. a 3-byte body has length bytes 3 and 0 and a total of 3 + 8 = 11 bytes, so any
        // other total is rejected.
        if (bodyLen+8 != len) {
            return false;
        }
        if (data[len-2] != 0x0d || data[len-1] != 0x0d) {
            return false;
        }
        return true;
    }

    /**
     * Swapping nibbles is its own inverse, e.g. 0x3A becomes 0xA3 and back, so one call both
     * encodes and decodes a body; the header and the trailing bytes are left unchanged.
     */
    public static ByteBufferEx codecPack(ByteBufferEx box) {
        if (box.getActualDataLength() < 8) {
            assert false;
            return null;
        }
        byte[] data = box.getData();
        if (checkValidPacket(data) == false) {
            return null;
        }
        int bodyLen = (unsignedByteToInt(data[3])<<8)+unsignedByteToInt(data[2]);
        assert data[4] == 0x0d;
        assert data[5] == 0x0d;
        assert bodyLen+8 == data.length;
        assert data[data.length-2] == 0x0d;
        assert data[data.length-1] == 0x0d;
        // swap the two nibbles of each body byte
        for (int i=6; i<bodyLen+6; ++i) {
            byte d = data[i];
            data[i] = (byte)((d&0x0F)<<4 | (d&0xF0)>>4);
        }
         ByteBufferEx ret = new ByteBufferEx(data.length);
         ret.write(data);
         return ret;
    }
    public short getCmdId() {
        byte[] data = mPacketData;
        return (short) (data[0]+(data[1]<<8));
    }
    public short getBodyLength() {
        byte[] data = mPacketData;
        return (short) (data[2]+(data[3]<<8));
    }

    public byte readByte() {
        byte[] data = mPacketData;
        byte b = data[mBodyOffset];
        mBodyOffset ++;
        return b;
    }

    /**
     * Little-endian: the bytes 0x34 then 0x12 give 0x1234.
     */
    public short readShort() {
        byte[] data = mPacketData;
        short b0 = (short) unsignedByteToInt(data[mBodyOffset++]);
        short b1 = (short) unsignedByteToInt(data[mBodyOffset++]);
        return (short) ((b1<<8)+b0);
    }
    static int unsignedByteToInt(byte b) {
        return b & 0xFF;
    }


    /**
     * Reads four bytes little-endian, lowest first, and moves the cursor past them.
     */
    public int readInt() {
        byte[] data = mPacketData;
        int b0 = unsignedByteToInt(data[mBodyOffset++]);
        int b1 = unsignedByteToInt(data[mBodyOffset++]);
        int b2 = unsignedByteToInt(data[mBodyOffset++]);
        int b3 = unsignedByteToInt(data[mBodyOffset++]);
        if (b0 < 0) {
            b0 = -b0;
        }
        return b0 + (b1<<8) + (b2<<16) + (b3<<24);
    }

    public String readString() {
        byte[] data = mPacketData;
        // A 2-byte length prefix is followed by that many raw bytes, decoded with the platform's
        // default charset. A zero, negative or overlong length returns an empty string and moves
        // the cursor only past the prefix.
        short strLength = readShort();
        String s = "";
        if (strLength > 0 && mBodyOffset >= 0 && strLength <= data.length - mBodyOffset) {
            byte[] dest = new byte[strLength];
            System.arraycopy(data, mBodyOffset, dest, 0, strLength);
            mBodyOffset += strLength;
            s = new String(dest);
        }
        return s;
    }
}
