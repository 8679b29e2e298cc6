/*
 * Fans out the install referrer broadcast inside this app. On each broadcast it asks the
 * PackageManager for every receiver registered for the referrer action, keeps those in this app's
 * own package other than this class, creates each by reflection and calls its onReceive directly
 * with the same context and intent. Nothing is forwarded unless the incoming intent's action is
 * the referrer action.
 */
package com.galnotra.sdk.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.galnotra.sdk.Logger;

import java.util.List;

/**
 * Forwards the install referrer broadcast to the app's other receivers of it.
 */

public class MultipleReferralReceiver extends BroadcastReceiver {
    private static final String TAG = "MultipleReferralReceiver";
    private static final String INSTALL_REFERRER_ACTION = "com.android.vending.INSTALL_REFERRER";

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.errorToFile(TAG, "onReceive...");
        PackageManager pm = context.getPackageManager();
        // Matched by action alone with no flags, so receivers of other apps may appear and are
        // filtered out below.
        List<ResolveInfo> receiverInfos = pm.queryBroadcastReceivers(new Intent(INSTALL_REFERRER_ACTION), 0);
        if ((null != receiverInfos) && !receiverInfos.isEmpty()) {
            for (ResolveInfo receiverInfo : receiverInfos) {
                String packageName = context.getPackageName();
                String actionName = intent.getAction();
                if (receiverInfo.activityInfo.packageName.equals(packageName)) {
                    if (INSTALL_REFERRER_ACTION.equals(actionName)) {
                        //注意不要进入死循环
                        if (!getClass().getName().equals(receiverInfo.activityInfo.name)) {
                            Logger.errorToFile(TAG, "receiver onReceive: class: " + receiverInfo.activityInfo.name);
                            //转发InstallReferrer广播
                            try {
                                // Needs a public no-argument constructor; any failure, including a
                                // class that is not a BroadcastReceiver, is caught and logged so
                                // the remaining receivers still get the intent.
                                BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(receiverInfo.activityInfo.name).newInstance();
                                receiver.onReceive(context, intent);
                            } catch (Throwable t) {
                                Logger.errorWithFile(TAG, "receiver in BroadcastReceiver " + receiverInfo.activityInfo.name, t);
                            }
                        }
                    }
                }
            }
        }
    }
}
