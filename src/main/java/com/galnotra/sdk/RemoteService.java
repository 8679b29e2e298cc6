package com.galnotra.sdk;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

/**
 * The interface of the SDK process's bound service, in the shape the aidl tool gives: the
 * {@link Stub} is what {@code SDKRemoteService.onBind} returns, and the main process reaches it
 * through {@link Stub#asInterface(IBinder)}, over Binder transactions when it is another process.
 */
public interface RemoteService extends IInterface {

    String registerCallback(RemoteCallback callback) throws RemoteException;

    void setOrientation(int orientation) throws RemoteException;

    void logEvent(int type, String event, String token, String currency, double revenue, String[] extras) throws RemoteException;

    void trackEvent(int type, String event, String token, String[] extras) throws RemoteException;

    void killSDKProcess(long delay) throws RemoteException;

    void reportCrash(long threadId, String threadName, Bundle extras) throws RemoteException;

    void setConfig(Bundle config) throws RemoteException;

    void facebookPullGameRequests(String requestType, int count, RemoteCallback callback) throws RemoteException;

    void registerListener(String name, RemoteCallback callback) throws RemoteException;

    void setLocale(String language, String country) throws RemoteException;

    void registerKeyedListener(String name, String key, int id, RemoteCallback callback) throws RemoteException;

    void logDetailedEvent(String event, String token, String currency, double revenue, String[] extras) throws RemoteException;

    void log(String type, String message, Map extras) throws RemoteException;

    void report(String event, String token, String[] extras) throws RemoteException;

    void querySkuItemDetails(String[] skus, RemoteCallback callback) throws RemoteException;

    Bundle queryCurrentUser() throws RemoteException;

    void setLoginBackground(int resId) throws RemoteException;

    void resetQuickLogin(RemoteCallback callback) throws RemoteException;

    void unregisterListenerWithId(String name, int id, RemoteCallback callback) throws RemoteException;

    void unregisterListener(String name, RemoteCallback callback) throws RemoteException;

    Bundle queryCurrentUserInfo() throws RemoteException;

    void clearAutoLogin() throws RemoteException;

    void reportPause() throws RemoteException;

    void reportResume() throws RemoteException;

    List getUnHandledTransactions() throws RemoteException;

    abstract class Stub extends Binder implements RemoteService {

        private static final String DESCRIPTOR = "com.galnotra.sdk.RemoteService";

        /**
         * Codes are positional: FIRST_CALL_TRANSACTION plus an index. Both processes must use the
         * same numbering, and inserting or reordering one shifts every later code. The onTransact
         * range check needs registerCallback to stay first, getUnHandledTransactions last, and no
         * gaps between them.
         */
        static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_setOrientation = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_logEvent = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_trackEvent = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_killSDKProcess = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_reportCrash = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_setConfig = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_facebookPullGameRequests = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_registerListener = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_setLocale = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_registerKeyedListener = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_logDetailedEvent = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_log = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_report = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_querySkuItemDetails = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_queryCurrentUser = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_setLoginBackground = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_resetQuickLogin = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_unregisterListenerWithId = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_unregisterListener = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_queryCurrentUserInfo = IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_clearAutoLogin = IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_reportPause = IBinder.FIRST_CALL_TRANSACTION + 22;
        static final int TRANSACTION_reportResume = IBinder.FIRST_CALL_TRANSACTION + 23;
        static final int TRANSACTION_getUnHandledTransactions = IBinder.FIRST_CALL_TRANSACTION + 24;

        /**
         * attachInterface makes queryLocalInterface return this object inside its own process, so
         * asInterface hands back the object itself and calls skip parceling.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the service behind the binder: the object itself when the binder holds one of
         * this process, a {@link Proxy} that calls it through transactions otherwise, and null for
         * a null binder.
         */
        public static RemoteService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof RemoteService ? (RemoteService) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * A null binder comes out as a null callback, and the service method receives null.
         */
        private static RemoteCallback readCallback(Parcel data) {
            return RemoteCallback.RemoteCallbackStub.asInterface(data.readStrongBinder());
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // This range check sends codes outside this interface to Binder. It holds only while
            // the codes stay contiguous.
            if (code < TRANSACTION_registerCallback || code > TRANSACTION_getUnHandledTransactions) {
                return super.onTransact(code, data, reply, flags);
            }
            // enforceInterface throws SecurityException when the parcel does not start with this
            // DESCRIPTOR's token.
            data.enforceInterface(DESCRIPTOR);
            // Used to rebuild Bundle and map contents; classes it cannot load fail to unparcel.
            ClassLoader loader = getClass().getClassLoader();
            switch (code) {
                case TRANSACTION_registerCallback:
                    // Returns early because, unlike the void methods, its reply carries the key
                    // after the no-exception marker, which is the order Proxy.registerCallback
                    // reads.
                    String key = registerCallback(readCallback(data));
                    reply.writeNoException();
                    reply.writeString(key);
                    return true;
                case TRANSACTION_setOrientation:
                    setOrientation(data.readInt());
                    break;
                case TRANSACTION_logEvent:
                    // Java evaluates arguments left to right, so these reads follow the exact
                    // order Proxy.logEvent wrote them in. A parcel has no field names, and any
                    // change must be made on both sides.
                    logEvent(data.readInt(), data.readString(), data.readString(), data.readString(), data.readDouble(), data.createStringArray());
                    break;
                case TRANSACTION_trackEvent:
                    trackEvent(data.readInt(), data.readString(), data.readString(), data.createStringArray());
                    break;
                case TRANSACTION_killSDKProcess:
                    killSDKProcess(data.readLong());
                    break;
                case TRANSACTION_reportCrash:
                    reportCrash(data.readLong(), data.readString(), data.readBundle(loader));
                    break;
                case TRANSACTION_setConfig:
                    setConfig(data.readBundle(loader));
                    break;
                case TRANSACTION_facebookPullGameRequests:
                    facebookPullGameRequests(data.readString(), data.readInt(), readCallback(data));
                    break;
                case TRANSACTION_registerListener:
                    registerListener(data.readString(), readCallback(data));
                    break;
                case TRANSACTION_setLocale:
                    setLocale(data.readString(), data.readString());
                    break;
                case TRANSACTION_registerKeyedListener:
                    registerKeyedListener(data.readString(), data.readString(), data.readInt(), readCallback(data));
                    break;
                case TRANSACTION_logDetailedEvent:
                    logDetailedEvent(data.readString(), data.readString(), data.readString(), data.readDouble(), data.createStringArray());
                    break;
                case TRANSACTION_log:
                    log(data.readString(), data.readString(), data.readHashMap(loader));
                    break;
                case TRANSACTION_report:
                    report(data.readString(), data.readString(), data.createStringArray());
                    break;
                case TRANSACTION_querySkuItemDetails:
                    querySkuItemDetails(data.createStringArray(), readCallback(data));
                    break;
                // Both queries share a branch. The reply is the no-exception marker followed by
                // the bundle, which Proxy.fetch reads in that order.
                case TRANSACTION_queryCurrentUser:
                case TRANSACTION_queryCurrentUserInfo:
                    Bundle bundle = code == TRANSACTION_queryCurrentUser ? queryCurrentUser() : queryCurrentUserInfo();
                    reply.writeNoException();
                    reply.writeBundle(bundle);
                    return true;
                case TRANSACTION_setLoginBackground:
                    setLoginBackground(data.readInt());
                    break;
                case TRANSACTION_resetQuickLogin:
                    resetQuickLogin(readCallback(data));
                    break;
                case TRANSACTION_unregisterListenerWithId:
                    unregisterListenerWithId(data.readString(), data.readInt(), readCallback(data));
                    break;
                case TRANSACTION_unregisterListener:
                    unregisterListener(data.readString(), readCallback(data));
                    break;
                case TRANSACTION_clearAutoLogin:
                    clearAutoLogin();
                    break;
                case TRANSACTION_reportPause:
                    reportPause();
                    break;
                case TRANSACTION_reportResume:
                    reportResume();
                    break;
                // Only getUnHandledTransactions reaches this, because the range check has already
                // sent every other unmatched code away. A new code added without its own case
                // would be answered as getUnHandledTransactions.
                default:
                    List items = getUnHandledTransactions();
                    reply.writeNoException();
                    reply.writeList(items);
                    return true;
            }
            // Void methods reply with the no-exception marker only, which Proxy.call consumes
            // through readException.
            reply.writeNoException();
            return true;
        }

        /** The service of another process, called through its binder. */
        private static final class Proxy implements RemoteService {

            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Every request starts with the interface token, which onTransact checks with
             * enforceInterface.
             */
            private static Parcel request() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            private static void writeCallback(Parcel data, RemoteCallback callback) {
                // A null callback goes out as a null binder and comes back as null through
                // readCallback.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            }

            /** Sends the call and returns its reply, past the exception it may carry; the caller recycles it. */
            private Parcel call(int code, Parcel data) throws RemoteException {
                // data is always recycled here. The reply is recycled here only on failure; on
                // success the caller owns it, reads it and must recycle it.
                Parcel reply = Parcel.obtain();
                try {
                    // Flags 0 makes every call synchronous: the calling thread waits until the
                    // service method has returned.
                    remote.transact(code, data, reply, 0);
                    // Rethrows an exception the service wrote into the reply, and moves past the
                    // marker so the reads that follow start at the result.
                    reply.readException();
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
                return reply;
            }

            @Override
            public String registerCallback(RemoteCallback callback) throws RemoteException {
                Parcel data = request();
                writeCallback(data, callback);
                Parcel reply = call(TRANSACTION_registerCallback, data);
                String key = reply.readString();
                reply.recycle();
                return key;
            }

            @Override
            public void setOrientation(int orientation) throws RemoteException {
                Parcel data = request();
                data.writeInt(orientation);
                // Even void methods wait for the reply so that exceptions from the service reach
                // the caller.
                call(TRANSACTION_setOrientation, data).recycle();
            }

            @Override
            public void logEvent(int type, String event, String token, String currency, double revenue, String[] extras) throws RemoteException {
                Parcel data = request();
                data.writeInt(type);
                data.writeString(event);
                data.writeString(token);
                data.writeString(currency);
                data.writeDouble(revenue);
                data.writeStringArray(extras);
                call(TRANSACTION_logEvent, data).recycle();
            }

            @Override
            public void trackEvent(int type, String event, String token, String[] extras) throws RemoteException {
                Parcel data = request();
                data.writeInt(type);
                data.writeString(event);
                data.writeString(token);
                data.writeStringArray(extras);
                call(TRANSACTION_trackEvent, data).recycle();
            }

            @Override
            public void killSDKProcess(long delay) throws RemoteException {
                Parcel data = request();
                data.writeLong(delay);
                call(TRANSACTION_killSDKProcess, data).recycle();
            }

            @Override
            public void reportCrash(long threadId, String threadName, Bundle extras) throws RemoteException {
                Parcel data = request();
                data.writeLong(threadId);
                data.writeString(threadName);
                data.writeBundle(extras);
                call(TRANSACTION_reportCrash, data).recycle();
            }

            @Override
            public void setConfig(Bundle config) throws RemoteException {
                Parcel data = request();
                data.writeBundle(config);
                call(TRANSACTION_setConfig, data).recycle();
            }

            @Override
            public void facebookPullGameRequests(String requestType, int count, RemoteCallback callback) throws RemoteException {
                Parcel data = request();
                data.writeString(requestType);
                data.writeInt(count);
                writeCallback(data, callback);
                call(TRANSACTION_facebookPullGameRequests, data).recycle();
            }

            @Override
            public void registerListener(String name, RemoteCallback callback) throws RemoteException {
                Parcel data = request();
                data.writeString(name);
                writeCallback(data, callback);
                call(TRANSACTION_registerListener, data).recycle();
            }

            @Override
            public void setLocale(String language, String country) throws RemoteException {
                Parcel data = request();
                data.writeString(language);
                data.writeString(country);
                call(TRANSACTION_setLocale, data).recycle();
            }

            @Override
            public void registerKeyedListener(String name, String key, int id, RemoteCallback callback) throws RemoteException {
                Parcel data = request();
                data.writeString(name);
                data.writeString(key);
                data.writeInt(id);
                writeCallback(data, callback);
                call(TRANSACTION_registerKeyedListener, data).recycle();
            }

            @Override
            public void logDetailedEvent(String event, String token, String currency, double revenue, String[] extras) throws RemoteException {
                Parcel data = request();
                data.writeString(event);
                data.writeString(token);
                data.writeString(currency);
                data.writeDouble(revenue);
                data.writeStringArray(extras);
                call(TRANSACTION_logDetailedEvent, data).recycle();
            }

            @Override
            public void log(String type, String message, Map extras) throws RemoteException {
                Parcel data = request();
                data.writeString(type);
                data.writeString(message);
                // Written as a generic map; the other side rebuilds it as a HashMap with
                // readHashMap.
                data.writeMap(extras);
                call(TRANSACTION_log, data).recycle();
            }

            @Override
            public void report(String event, String token, String[] extras) throws RemoteException {
                Parcel data = request();
                data.writeString(event);
                data.writeString(token);
                data.writeStringArray(extras);
                call(TRANSACTION_report, data).recycle();
            }

            @Override
            public void querySkuItemDetails(String[] skus, RemoteCallback callback) throws RemoteException {
                Parcel data = request();
                data.writeStringArray(skus);
                writeCallback(data, callback);
                call(TRANSACTION_querySkuItemDetails, data).recycle();
            }

            private Bundle fetch(int code) throws RemoteException {
                // Sends only the interface token; these queries take no arguments.
                Parcel reply = call(code, request());
                // Uses the Proxy class's loader to rebuild the bundle contents.
                Bundle bundle = reply.readBundle(getClass().getClassLoader());
                reply.recycle();
                return bundle;
            }

            @Override
            public Bundle queryCurrentUser() throws RemoteException {
                return fetch(TRANSACTION_queryCurrentUser);
            }

            @Override
            public void setLoginBackground(int resId) throws RemoteException {
                Parcel data = request();
                data.writeInt(resId);
                call(TRANSACTION_setLoginBackground, data).recycle();
            }

            @Override
            public void resetQuickLogin(RemoteCallback callback) throws RemoteException {
                Parcel data = request();
                writeCallback(data, callback);
                call(TRANSACTION_resetQuickLogin, data).recycle();
            }

            @Override
            public void unregisterListenerWithId(String name, int id, RemoteCallback callback) throws RemoteException {
                Parcel data = request();
                data.writeString(name);
                data.writeInt(id);
                writeCallback(data, callback);
                call(TRANSACTION_unregisterListenerWithId, data).recycle();
            }

            @Override
            public void unregisterListener(String name, RemoteCallback callback) throws RemoteException {
                Parcel data = request();
                data.writeString(name);
                writeCallback(data, callback);
                call(TRANSACTION_unregisterListener, data).recycle();
            }

            @Override
            public Bundle queryCurrentUserInfo() throws RemoteException {
                return fetch(TRANSACTION_queryCurrentUserInfo);
            }

            @Override
            public void clearAutoLogin() throws RemoteException {
                call(TRANSACTION_clearAutoLogin, request()).recycle();
            }

            @Override
            public void reportPause() throws RemoteException {
                call(TRANSACTION_reportPause, request()).recycle();
            }

            @Override
            public void reportResume() throws RemoteException {
                call(TRANSACTION_reportResume, request()).recycle();
            }

            @Override
            public List getUnHandledTransactions() throws RemoteException {
                Parcel reply = call(TRANSACTION_getUnHandledTransactions, request());
                // Read as an ArrayList, matching writeList on the service side.
                List items = reply.readArrayList(getClass().getClassLoader());
                reply.recycle();
                return items;
            }
        }
    }
}
