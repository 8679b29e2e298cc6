package com.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the codec needs no SDK
public class GamePacketTest {

    /**
     * Builds one frame: 2-byte command, 2-byte body length, two 0x0D bytes, the body, then two
     * more 0x0D bytes. The capacity body.length + 8 holds exactly that.
     */
    private static ByteBufferEx packet(short cmd, byte[] body) {
        ByteBufferEx box = new ByteBufferEx(body.length + 8);
        box.write(cmd);
        box.write((short) body.length);
        box.write((char) 0x0D);
        box.write((char) 0x0D);
        box.write(body);
        box.write((char) 0x0D);
        box.write((char) 0x0D);
        return box;
    }

    @Test
    public void codecRoundTripReadsFields() throws Exception {
        // Body of 9 bytes: a 2-byte little-endian length of 3, "abc", then 0x12345678 in
        // little-endian byte order.
        byte[] body = {3, 0, 'a', 'b', 'c', 0x78, 0x56, 0x34, 0x12};
        ByteBufferEx coded = GamePacket.codecPack(packet((short) 0x802, body.clone()));
        // Index 8 is 4 header bytes, plus 2 markers, plus the 2-byte string length, which lands on
        // 'a'.
        assertEquals(0x16, coded.getData()[8]); // nibbles of 'a' (0x61) swapped on the wire
        // Packing a second time undoes the swap, so the reader sees plain fields.
        GamePacket pack = new GamePacket(GamePacket.codecPack(coded));
        assertEquals(0x802, pack.getCmdId());
        assertEquals(9, pack.getBodyLength());
        assertEquals("abc", pack.readString());
        assertEquals(0x12345678, pack.readInt());
    }

    @Test
    public void rejectsBrokenFraming() {
        byte[] data = packet((short) 1, new byte[] {1, 2}).getData();
        // Breaking the last trailing marker fails both the check and codecPack, and codecPack
        // returns null rather than throwing.
        data[data.length - 1] = 0;
        assertFalse(GamePacket.checkValidPacket(data));
        ByteBufferEx box = new ByteBufferEx(data.length);
        box.write(data);
        assertNull(GamePacket.codecPack(box));
    }
}
