package com.galnotra.sdk;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Result callback handed from the main process to the SDK process, in aidl shape: it travels as
 * its binder, and the SDK process answers it through {@link RemoteCallbackStub#asInterface(IBinder)}.
 */
public interface RemoteCallback extends IInterface {

    void onResult(boolean success, int code, Bundle extras) throws RemoteException;

    /**
     * Both processes must agree on DESCRIPTOR and the transaction code. The proxy writes success,
     * code and bundle in the order onTransact reads them.
     */
    abstract class RemoteCallbackStub extends Binder implements RemoteCallback {

        private static final String DESCRIPTOR = "com.galnotra.sdk.RemoteCallback";

        static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;

        public RemoteCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The callback behind the binder: this process's own object, or a proxy to another's. */
        public static RemoteCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof RemoteCallback ? (RemoteCallback) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Any other code goes to Binder's own handling, which also answers the system
            // transactions.
            if (code != TRANSACTION_onResult) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            // Fields are read in write order: success as an int where any nonzero value is true,
            // then code, then the bundle, loaded with this class's loader.
            onResult(data.readInt() != 0, data.readInt(), data.readBundle(getClass().getClassLoader()));
            reply.writeNoException();
            return true;
        }

        /** The callback of another process, called through its binder. */
        private static final class Proxy implements RemoteCallback {

            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onResult(boolean success, int code, Bundle extras) throws RemoteException {
                // Both parcels come from the pool and go back in finally, even when transact or
                // readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(success ? 1 : 0);
                    data.writeInt(code);
                    data.writeBundle(extras);
                    // Flags 0 makes the call synchronous, so it blocks until onResult has returned
                    // on the other side.
                    remote.transact(TRANSACTION_onResult, data, reply, 0);
                    // Rethrows here an exception the other side wrote into the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
