/*
 * Delivers text events to one callback by posting each as a Message to a Handler, so the callback
 * runs on the thread whose looper the Handler was bound to rather than on the caller's thread.
 * After cancel, fireEvent drops every later event; cancel sends its own event before setting the
 * flag, so that one still goes out.
 */
package com.downloader;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class EventSource {
    static String TAG = "Bear/EventSource";
    public static interface EventSourceCB {
        public void onEvent(EventSource sender, String event);
    }

    public int mEventTimeout = 5000;
    EventSourceCB mCB;
    volatile boolean mCancel = false;
    final int MSG_FIRE_EVENT = 1;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, which
     * is where onEvent will run.
     */
    Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_FIRE_EVENT: {
                    String event = msg.getData().getString("msg");
                    // The callback is read again at delivery time, so a setCB call made after
                    // posting decides who receives the event, and a null callback drops it.
                    if (mCB != null) {
                        mCB.onEvent(EventSource.this, event);
                    }
                    break;
                }
            }
        }
    };
    public void setCB(EventSourceCB cb) {
        mCB = cb;
    }

    void fireEvent(String event) {
        if (mCancel)return;
        if (mCB != null){
            // deliver the event on the handler's thread
            Message msg = new Message();
            msg.what = MSG_FIRE_EVENT;
            Bundle b = new Bundle();
            b.putString("msg", event);
            msg.setData(b);
            mHandler.sendMessage(msg);
        }
    }

    void dumpMessage(String msg) {
        fireEvent(String.format("event=EVT_DumpMessage\r\nmsg=%s\r\n", msg));
    }

    public void cancel()  {
        // The event is fired before the flag is set, because fireEvent returns early once mCancel
        // is true.
        fireEvent("event=EVT_Cancel\r\n");
        mCancel = true;
    }
}
