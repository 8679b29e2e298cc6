package com.galnotra.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the HelpShift SDK's support screens (a customer-service service outside Maven
 * Central; the project names its pieces in this package). It keeps the screens it is asked to
 * open with their metadata, holds the open rate dialog until the user answers it, and hands new
 * agent messages to the delegate. It talks to no server.
 */
public class HelpShiftFacade {

    /** Told of new agent messages. */
    public interface Delegate {
        void didReceiveNotification(int newMessagesCount);
    }

    /** Rate dialog answers. */
    public static final int RATE_SUCCESS = 0;
    public static final int RATE_FEEDBACK = 1;
    public static final int RATE_CLOSE = 2;
    public static final int RATE_FAIL = 3;

    private static volatile Delegate delegate;

    public static volatile String language;

    /** Screens opened, in order: {"faqs" or "conversation", activity, metadata or null}. */
    public static final List<Object[]> screens = Collections.synchronizedList(new ArrayList<Object[]>());

    /** The app uid of the open rate dialog, or null. */
    public static volatile String rateDialogUid;

    private static IntResultListener rateListener;

    public static void setDelegate(Delegate newDelegate) {
        delegate = newDelegate;
    }

    public static void setLanguage(String languageCode) {
        language = languageCode;
    }

    public static void showConversation(Activity activity) {
        screens.add(new Object[]{"conversation", activity, null});
    }

    public static void showConversation(Activity activity, Map metadata) {
        screens.add(new Object[]{"conversation", activity, metadata});
    }

    public static void showFAQs(Activity activity) {
        screens.add(new Object[]{"faqs", activity, null});
    }

    public static void showFAQs(Activity activity, Map metadata) {
        screens.add(new Object[]{"faqs", activity, metadata});
    }

    public static synchronized void showRateDialog(String uid, IntResultListener listener) {
        rateDialogUid = uid;
        rateListener = listener;
    }

    /** The user answers the open rate dialog with one of the RATE_* values; it closes. */
    public static void answerRateDialog(int action) {
        IntResultListener listener;
        synchronized (HelpShiftFacade.class) {
            listener = rateListener;
            rateListener = null;
            rateDialogUid = null;
        }
        if (listener != null) {
            listener.onResult(action);
        }
    }

    /** New agent messages arrive: the delegate is told their count. */
    public static void receiveMessages(int count) {
        Delegate current = delegate;
        if (current != null) {
            current.didReceiveNotification(count);
        }
    }
}
