package gameserver;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the game platform server (the game's own server, which can't be had here) that
 * com.downloader.GameVersionChecker asks for the package. Raw TCP on loopback, one connection at a
 * time. Packet: [u16 LE cmdId][u16 LE bodyLen][0D 0D][body][0D 0D]. It reads a 0x801 request
 * (body nibble-swapped: i32 channelId, i32 obbSize) and answers with a 0x802 built from its
 * settings, sent plain as the client reads it: u8 result, u16 LE length + url, i32 size, i32 type,
 * i32 time (the server's clock in seconds). Any other packet closes the connection unanswered.
 */
public class GamePlatformServer implements Closeable {
    final ServerSocket mServer;
    final byte[] mUrl;
    final int mSize;
    final int mResult;
    final int mType;

    /** port 0 takes a free one (see getPort). */
    public GamePlatformServer(int port, String url, int size, int result, int type) throws IOException {
        mUrl = url.getBytes(StandardCharsets.UTF_8);
        mSize = size;
        mResult = result;
        mType = type;
        mServer = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "GamePlatformServer");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return mServer.getLocalPort();
    }

    void serve() {
        while (!mServer.isClosed()) {
            try (Socket sock = mServer.accept()) {
                sock.setSoTimeout(5000);
                answer(sock);
            } catch (IOException e) {
                if (!mServer.isClosed()) System.err.println("GamePlatformServer: " + e);
            }
        }
    }

    void answer(Socket sock) throws IOException {
        DataInputStream in = new DataInputStream(sock.getInputStream());
        byte[] head = new byte[6];
        in.readFully(head);
        ByteBuffer h = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
        int cmd = h.getShort() & 0xffff;
        int bodyLen = h.getShort() & 0xffff;
        byte[] rest = new byte[bodyLen + 2];
        in.readFully(rest);
        if (cmd != 0x801 || head[4] != 0x0d || head[5] != 0x0d || bodyLen != 8
                || rest[8] != 0x0d || rest[9] != 0x0d) {
            return;
        }
        for (int i = 0; i < bodyLen; ++i) {
            rest[i] = (byte) ((rest[i] & 0x0f) << 4 | (rest[i] & 0xf0) >> 4);
        }
        ByteBuffer req = ByteBuffer.wrap(rest).order(ByteOrder.LITTLE_ENDIAN);
        System.out.println("GamePlatformServer: 0x801 channelId=" + req.getInt() + " obbSize=" + req.getInt());

        int replyLen = 15 + mUrl.length;
        ByteBuffer reply = ByteBuffer.allocate(replyLen + 8).order(ByteOrder.LITTLE_ENDIAN);
        reply.putShort((short) 0x802).putShort((short) replyLen).put((byte) 0x0d).put((byte) 0x0d);
        reply.put((byte) mResult).putShort((short) mUrl.length).put(mUrl);
        reply.putInt(mSize).putInt(mType).putInt((int) (System.currentTimeMillis() / 1000));
        reply.put((byte) 0x0d).put((byte) 0x0d);
        OutputStream out = sock.getOutputStream();
        // one write: the client takes the packet from a single read
        out.write(reply.array());
        out.flush();
    }

    @Override
    public void close() throws IOException {
        mServer.close();
    }
}
