package com.galnotra.sdk;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/**
 * Connection to the Play billing service: once bound it checks that in-app billing (version 3) is
 * supported and reports the setup result.
 */
final class BillingServiceConnection implements ServiceConnection {
    final BillingHelper helper;
    final BillingHelper.SetupFinishedListener listener;

    BillingServiceConnection(BillingHelper helper, BillingHelper.SetupFinishedListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // A helper disposed while binding ignores the connection, and its listener is never
        // called.
        if (helper.disposed) {
            return;
        }
        helper.logDebug("Billing service connected.");
        // Stored before the support check, so service is set even when the check fails.
        helper.service = IInAppBillingService.Stub.asInterface(binder);
        BillingResult result;
        try {
            int response = helper.service.isBillingSupported(3, helper.context.getPackageName(), "inapp");
            if (response == 0) {
                // Only a supported response marks the helper set up, which every other helper call
                // requires.
                helper.setupDone = true;
                helper.initialized = true;
                result = new BillingResult(0, "Setup successful.");
            } else {
                result = new BillingResult(response, "Error checking for billing v3 support.");
            }
        } catch (RemoteException e) {
            result = new BillingResult(-1001, "RemoteException while setting up in-app billing.");
        }
        // The listener gets failures too, including -1001 for a remote error.
        if (listener != null) {
            listener.onSetupFinished(result);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        helper.logDebug("Billing service disconnected.");
        // Later calls find service null, while setupDone stays true.
        helper.service = null;
    }
}
