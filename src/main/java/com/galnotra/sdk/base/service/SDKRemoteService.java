/*
 * A bound service that chooses a remote proxy class by the boolean config flag
 * lilith_sdk_is_foreign (default false). It creates the proxy by reflection with the service as
 * its Context, runs onInit, and returns the proxy as the binder.
 */
package com.galnotra.sdk.base.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.galnotra.sdk.BaseRemoteProxy;
import com.galnotra.sdk.Logger;
import com.galnotra.sdk.common.util.AppUtils;

import java.lang.reflect.Constructor;

public class SDKRemoteService extends Service {

    private static final String TAG = "SDKRemoteService";

    @Override
    public IBinder onBind(Intent intent) {
        String className;
        if (AppUtils.getConfigValue(this, "lilith_sdk_is_foreign", false)) {
            className = "com.galnotra.sdk.abroad.SDKRemoteAbroad";
        } else {
            className = "com.galnotra.sdk.domestic.SDKRemoteDomestic";
        }
        if (!TextUtils.isEmpty(className)) {
            try {
                Class<?> cls = Class.forName(className);
                // The proxy class must declare a constructor that takes a single Context.
                // setAccessible lets a non-public constructor be used as well.
                Constructor<?> constructor = cls.getDeclaredConstructor(Context.class);
                constructor.setAccessible(true);
                BaseRemoteProxy proxy = (BaseRemoteProxy) constructor.newInstance(SDKRemoteService.this);
                proxy.onInit();
                return proxy;
            } catch (Exception e) {
                // Any failure is logged and the method falls through to return null, so the client
                // receives no binder. Failures include a missing class, no matching constructor, a
                // failed cast or an exception from onInit.
                Logger.warn(TAG, "warning:", e);
            }
        }
        return null;
    }
}
