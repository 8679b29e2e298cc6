package com.galnotra.sdk.abroad.activity;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galnotra.sdk.ProtocolLoadThread;
import com.galnotra.sdk.abroad.R;

/**
 * Shows the terms of service read from R.raw.lilith_sdk_abroad_protocol under the common title.
 */
public class ProtocolActivity extends CommonTitleActivity {

    private TextView protocolText;

    /**
     * Static access lets the load thread reach the text view from outside this class.
     */
    public static TextView getProtocolTextView(ProtocolActivity activity) {
        return activity.protocolText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scroller = new ScrollView(this);
        protocolText = new TextView(this);
        protocolText.setTextColor(getResources().getColor(R.color.lilith_sdk_font_content_black));
        // The text view is in place before the load thread starts, so the thread always finds it
        // set.
        scroller.addView(protocolText);
        setContentView(scroller);
        // The terms are read on their own thread, so the screen opens before the text is in.
        new ProtocolLoadThread(this).start();
    }
}
