/*
 * Binder plumbing for an object-wrapper interface identified by a fixed descriptor string. zza is
 * the local side; it registers itself under the descriptor and answers interface queries. zzbs
 * turns an IBinder into a zzd: a null binder gives null, an in-process object gives itself, and
 * anything else gets a Proxy.
 */
package com.google.android.gms.dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface zzd extends IInterface {

    abstract class zza extends Binder implements zzd {

        /**
         * Registers this object under the descriptor, so queryLocalInterface on it returns the
         * object itself within the same process.
         */
        public zza() {
            attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * The instanceof check makes sure a local object is returned directly only when it really
         * is a zzd; any other binder gets a Proxy.
         */
        public static zzd zzbs(IBinder binder) {
            Object result;
            if (binder == null) {
                result = null;
            } else {
                IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
                if (local != null && local instanceof zzd) {
                    result = local;
                } else {
                    result = new Proxy(binder);
                }
            }

            return (zzd) result;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * INTERFACE_TRANSACTION is answered by writing the descriptor into the reply. Every other
         * code falls through to the Binder default handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean handled;
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.google.android.gms.dynamic.IObjectWrapper");
                    handled = true;
                    break;
                default:
                    handled = super.onTransact(code, data, reply, flags);
            }

            return handled;
        }

        /**
         * Holds only the remote binder and adds no transaction calls, so asBinder is all it
         * provides.
         */
        static final class Proxy implements zzd {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public final IBinder asBinder() {
                return remote;
            }
        }
    }
}
