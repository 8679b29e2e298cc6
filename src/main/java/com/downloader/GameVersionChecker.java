/*
 * Runs a retry loop that connects to the server and port named in the bundle, sends one
 * version-check packet built from its channelId and obbSize values, and reads one reply. Progress,
 * failures and the parsed reply are reported as text events through fireEvent. Each pass closes
 * its socket and waits two seconds before the next. The loop ends once a 0x802 reply sets mDone or
 * mCancel becomes set. cancel also closes the current socket, so a connect or read blocked on the
 * run thread fails with an exception.
 */
package com.downloader;

import android.os.Bundle;
import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.ByteBuffer;

public class GameVersionChecker extends EventSource implements Runnable {

    static String TAG = "Bear/GameVersionChecker";

    /**
     * Set only in onRecvPack when a 0x802 reply arrives, which ends the run loop after the current
     * pass.
     */
    boolean		mDone = false;
    Bundle mBundle = null;

    /**
     * Holds the socket of the current pass; cancel may close it and set it to null from another
     * thread.
     */
    Socket mSock;

    public GameVersionChecker(Bundle bundle) {
        mBundle = bundle;
    }

    @Override
    public void cancel() {
        super.cancel();
        try {
            if (mSock != null) {
                mSock.close();
                mSock = null;
            }
        } catch (Exception e) {
            Log.w(TAG, e.toString());
        }
    }

    @Override
    public void run() {

        // Any exception in a pass is turned into a failure event and the pass is retried, so bad
        // bundle values keep producing fail events until cancelled.
        while (!mDone && !mCancel) {

            try {

                fireEvent("event=EVT_ConnectingGamePlatform\r\n");

                String host = mBundle.getString("server");
                // The port is parsed as decimal; a missing or non-numeric value throws here and is
                // reported as EVT_ConnectGamePlatformFail.
                int port = Integer.parseInt(
                        mBundle.getString("port"), 10);

                SocketAddress sockaddr = new InetSocketAddress(host, port);
                mSock = new Socket();

                // The connect times out after 3000 ms.
                mSock.connect(sockaddr, 3000);

                Log.w(TAG, "connect ok");

                fireEvent("event=EVT_ConnectGamePlatformSuccess\r\n");

                // The return codes are not checked; listeners learn the outcome only from the
                // events fired in onRecvPack.
                int ret = sendPack801();
                ret = recvPack802();

            } catch (Exception e) {
                Log.w(TAG, e.toString());
                fireEvent(String.format("event=EVT_ConnectGamePlatformFail\r\nerror=%s\r\n", e.toString()));
            }

            // The pass's socket is closed before the next pass opens another.
            try {
                Socket sock = mSock;
                if (sock != null) {
                    sock.close();
                }
            } catch (Exception e) {
                Log.w(TAG, e.toString());
            }

            try {
                // The two-second wait also runs after a successful reply, before the loop
                // condition is checked again.
                Thread.sleep(2000);
            } catch (Exception err) {

            }
        }
    }

    int sendPack801() {

        int ret = -1;

        // The buffer holds 100 bytes, well above the 16-byte layout that the assert below checks.
        ByteBufferEx box = new ByteBufferEx(100);

        // cmd id
        box.write((short)0x801);

        // len
        box.write((short)8);

        box.write((char)0x0D);

        box.write((char)0x0D);

        // Both values are parsed as decimal, and obbSize is sent in the version field.
        int type = Integer.parseInt(mBundle.getString("channelId"), 10);
        int version = Integer.parseInt(mBundle.getString("obbSize"), 10);

        box.write(type);
        box.write(version);

        box.write((char)0x0D);

        box.write((char)0x0D);

        assert(box.getActualDataLength() == 16);

        boolean valid = GamePacket.checkValidPacket(box.getData());

        // If codecPack returns null, nothing is written and the method returns -1.
        ByteBufferEx outbox = GamePacket.codecPack(box);

        if (outbox != null) {

            byte[] bytes = outbox.getData();

            ByteBuffer outBuffer = ByteBuffer.wrap(bytes);

            try {
                OutputStream os = mSock.getOutputStream();
                os.write(outBuffer.array());
                ret = 0;
            } catch (Exception e) {
                Log.w(TAG, e.toString());
                e.printStackTrace();
            }
        }

        return ret;
    }

    int recvPack802() {

        int ret = -1;

        try {
            InputStream is = mSock.getInputStream();
            byte[] buf = new byte[1024];
            // A single read takes whatever bytes have arrived, up to 1024; a result of 0 or -1
            // leaves ret at -1.
            int bytes = is.read(buf);

            if (bytes > 0) {
                ret = parsePack802(buf, bytes);
            }
        } catch (Exception e) {
            Log.w(TAG, e.toString());
            e.printStackTrace();
        }

        return ret;
    }

    int parsePack802(byte[] buf, int size) {

        int ret = -1;

        boolean valid = GamePacket.checkValidPacket(buf, size);
        Log.w(TAG, "recv game packet,valid=" + valid);

        if (valid) {
            // Only the first size bytes of the 1024-byte read buffer are copied, so GamePacket
            // parses just the received data.
            ByteBufferEx box = new ByteBufferEx(size);
            box.write(buf);
            byte[] bytes = box.getData();
            try {
                ByteBufferEx inbox = new ByteBufferEx(bytes.length);
                inbox.write(bytes);
                GamePacket pack = new GamePacket(inbox);
                onRecvPack(pack);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    public void onRecvPack(GamePacket pack) {

        try {

            short cmd = pack.getCmdId();

            if (cmd == 0x802) {
                // The reply fields are read in this fixed order: one byte, a string, then three
                // ints.
                byte result = pack.readByte();
                String address = pack.readString();
                int obbSize = pack.readInt();
                int obbKeyType = pack.readInt();
                int time = pack.readInt();

                // mDone is set before cancel so that the loop exits even if mCancel is still
                // unset.
                mDone = true;

                String result_string = String.format("event=EVT_CheckClientVersionAck\r\nresult=%d\r\nurl=%s\r\nobbSize=%d\r\ntype=%d\r\ntime=%d\r\n",
                        result, address, obbSize, obbKeyType, time);

                fireEvent(result_string);

                // cancel closes the socket and clears mSock, so the close step in run then finds
                // null and skips it.
                cancel();

            } else {
                // Other command ids are reported with their decimal value, and the loop goes on
                // retrying.
                fireEvent(String.format("event=EVT_UnknownPack\r\ncmdId=%d\r\n", cmd));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
