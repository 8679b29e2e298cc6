package com.galnotra.sdk;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

/**
 * The interface of the SDK process's bound service, in the shape the aidl tool gives: the
 * {@link Stub} is what {@code SDKRemoteService.onBind} returns, and the main process reaches it
 * through {@link Stub#asInterface(IBinder)}.
 */
public interface RemoteService extends IInterface {

    String queryName(RemoteCallback callback) throws RemoteException;

    void setLevel(int level) throws RemoteException;

    void logEvent(int type, String event, String category, String label, double value, String[] targets) throws RemoteException;

    void trackEvent(int type, String event, String category, String[] targets) throws RemoteException;

    void setTime(long time) throws RemoteException;

    void recordTimed(long time, String message, Bundle extras) throws RemoteException;

    void setConfig(Bundle config) throws RemoteException;

    void registerListenerWithId(String name, int id, RemoteCallback callback) throws RemoteException;

    void registerListener(String name, RemoteCallback callback) throws RemoteException;

    void setString(String language, String country) throws RemoteException;

    void registerKeyedListener(String name, String key, int id, RemoteCallback callback) throws RemoteException;

    void logDetailedEvent(String event, String category, String label, double value, String[] targets) throws RemoteException;

    void setProperties(String name, String category, Map properties) throws RemoteException;

    void setStrings(String event, String category, String[] targets) throws RemoteException;

    void registerListeners(String[] names, RemoteCallback callback) throws RemoteException;

    Bundle fetchConfig() throws RemoteException;

    void reset(int resId) throws RemoteException;

    void removeListener(RemoteCallback callback) throws RemoteException;

    void unregisterListenerWithId(String name, int id, RemoteCallback callback) throws RemoteException;

    void unregisterListener(String name, RemoteCallback callback) throws RemoteException;

    Bundle fetchState() throws RemoteException;

    void clearAutoLogin() throws RemoteException;

    void reportPause() throws RemoteException;

    void reportResume() throws RemoteException;

    List getItems() throws RemoteException;

    abstract class Stub extends Binder implements RemoteService {

        private static final String DESCRIPTOR = "com.galnotra.sdk.RemoteService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the service behind the binder, or null when the binder is null or holds no
         * RemoteService of this process.
         */
        public static RemoteService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof RemoteService ? (RemoteService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
