package com.galnotra.sdk;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Result callback handed from the main process to the SDK process, in aidl shape.
 */
public interface RemoteCallback extends IInterface {

    void onResult(boolean success, int code, Bundle extras) throws RemoteException;

    abstract class RemoteCallbackStub extends Binder implements RemoteCallback {

        private static final String DESCRIPTOR = "com.galnotra.sdk.RemoteCallback";

        public RemoteCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
