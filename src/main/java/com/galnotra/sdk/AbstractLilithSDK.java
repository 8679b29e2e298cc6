/*
 * Routes account, payment, sharing and customer-service calls from this SDK facade to
 * implementations chosen at run time. initialize keeps the Application only through a weak
 * reference and reads a config flag that picks one of two proxy class names. It also tries to load
 * a customer-service class; both are created by reflection and given this object as their caller.
 * Nearly every public method then forwards to proxy or customerService and quietly does nothing
 * while that delegate is null, so initialize must run first. A failed load only logs a warning.
 */
package com.galnotra.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.galnotra.sdk.common.constant.LoginType;
import com.galnotra.sdk.common.util.AppUtils;

import java.lang.ref.WeakReference;
import java.util.Locale;

public abstract class AbstractLilithSDK extends SDKBase implements CustomerServiceCallbacks {

    private static final String logTag = "AbstractLilithSDK";

    /**
     * Held weakly so this object does not keep the Application alive; once it is collected,
     * getApplication and getAppContext return null and setLocale does nothing.
     */
    private WeakReference<Application> applicationRef;

    /**
     * Null below API level 16 or when the class cannot be loaded, and then every method that uses
     * it does nothing.
     */
    private CustomerServiceProxy customerService;

    /**
     * Stays false until setupProxies reads the config value, so it is false if initialize never
     * ran with a usable context.
     */
    private boolean foreign = false;

    /**
     * Null until setupProxies succeeds; every account, payment and sharing method checks it before
     * forwarding.
     */
    private LilithSDKProxy proxy;

    private void setupProxies(Context context) {
        if (context != null) {
            // Read with a default of false, so a missing config entry selects the domestic proxy
            // class name.
            this.foreign = AppUtils.getConfigValue(context, "lilith_sdk_is_foreign", false);
            try {
                Class<SDKBase> baseClass = SDKBase.class;
                String proxyClassName;
                Class proxyClass;
                if (this.foreign) {
                    proxyClassName = "com.galnotra.sdk.abroad.LilithSDKAbroadProxy";
                } else {
                    proxyClassName = "com.galnotra.sdk.domestic.LilithSDKDomesticProxy";
                }
                proxyClass = Class.forName(proxyClassName);
                // The loaded class is instantiated only when it is a subtype of SDKBase; otherwise
                // proxy keeps whatever value it had before.
                if (baseClass.isAssignableFrom(proxyClass)) {
                    this.proxy = ((LilithSDKProxy)proxyClass.newInstance());
                    // Gives the new proxy a back-reference to this facade through the CallerAware
                    // contract.
                    this.proxy.setCaller(this);
                }
            } catch (Exception e) {
                // Any failure to load, instantiate or cast is only logged, and the SDK carries on
                // with no proxy.
                Logger.warn(logTag, "warning:", e);
            }

            // A separate try block, so a failure here leaves an already created proxy in place.
            try {
                Class cusClass = null;
                // The class is looked up only on API level 16 (JELLY_BEAN) or higher; older
                // devices get no customer service.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    cusClass = Class.forName("com.galnotra.sdk.base.customerservice.helpshift.HelpShiftCustomerService");
                }
                if (cusClass != null && CustomerServiceProxy.class.isAssignableFrom(cusClass)) {
                    this.customerService = ((CustomerServiceProxy)cusClass.newInstance());
                    this.customerService.setCaller(this);
                    // setCaller runs before init, so the customer service already has its caller
                    // when it starts.
                    this.customerService.init(context);
                }
            } catch (Exception e) {
                Logger.warn(logTag, "warning:", e);
            }
        }
    }

    private void releaseCustomerService() {
        if (this.customerService != null) {
            this.customerService.shutdown();
        }
    }

    /**
     * Shuts the customer service down but keeps the reference, so later calls still go to the same
     * instance.
     */
    protected final void stopCustomerService() {
        if (this.customerService != null) {
            this.customerService.shutdown();
        }
    }

    /**
     * Must be called before any delegating method has effect; a null application leaves both
     * delegates unset. Calling it again replaces the weak reference and creates new delegates.
     */
    protected final void initialize(Application application) {
        if (application != null) {
            this.applicationRef = new WeakReference<>(application);
            Context context = this.getAppContext();
            if (context != null) {
                this.setupProxies(context);
            }
        }
    }

    /**
     * Like the other forwarding methods, it never invokes the callback itself when proxy is null,
     * so a caller waiting on it gets no answer.
     */
    @Override
    public void associateEmail(String email, String code, SDKRemoteCallback callback) {
        if (this.proxy != null) {
            this.proxy.associateEmail(email, code, callback);
        }
    }

    @Override
    public void associatePhoneNumber(String phoneNumber, String code, SDKRemoteCallback callback) {
        if (this.proxy != null) {
            this.proxy.associatePhoneNumber(phoneNumber, code, callback);
        }
    }

    /**
     * Resolves the context through the weakly held Application and returns null when initialize
     * has not run or the Application has been collected.
     */
    protected final Context getAppContext() {
        Application application = this.getApplication();
        Context context;
        if (application != null) {
            context = application.getApplicationContext();
        } else {
            context = null;
        }
        return context;
    }

    @Override
    public void bindLogin(Activity activity, LoginType loginType) {
        if (this.proxy != null) {
            this.proxy.bindLogin(activity, loginType);
        }
    }

    @Override
    public void dissociateEmail(String email, SDKRemoteCallback callback) {
        if (this.proxy != null) {
            this.proxy.dissociateEmail(email, callback);
        }
    }

    @Override
    public void dissociatePhone(String phoneNumber, SDKRemoteCallback callback) {
        if (this.proxy != null) {
            this.proxy.dissociatePhone(phoneNumber, callback);
        }
    }

    @Override
    public void facebookAppInvite(Activity activity, String appLink, SDKRemoteCallback callback) {
        if (this.proxy != null) {
            this.proxy.facebookAppInvite(activity, appLink, callback);
        }
    }

    /**
     * recipients and userCount are passed through unchecked; any validation is left to the proxy.
     */
    @Override
    public void facebookGameRequest(Activity activity, String message, String title, String action, String recipients, int userCount, SDKRemoteCallback callback) {
        if (this.proxy != null) {
            this.proxy.facebookGameRequest(activity, message, title, action, recipients, userCount, callback);
        }

    }

    @Override
    public void facebookLike(Activity activity, String url) {
        if (this.proxy != null) {
            this.proxy.facebookLike(activity, url);
        }
    }

    @Override
    public void facebookLikeWithBrowser(Activity activity, String url) {
        if (this.proxy != null) {
            this.proxy.facebookLikeWithBrowser(activity, url);
        }
    }

    @Override
    public void facebookPullGameRequests(String requestType, int count, SDKRemoteCallback callback) {
        if (this.proxy != null) {
            this.proxy.facebookPullGameRequests(requestType, count, callback);
        }
    }

    @Override
    public void facebookShareLink(Activity activity, @NonNull String link, @Nullable String title, @Nullable String description, @Nullable String imageUrl) {
        if (this.proxy != null) {
            this.proxy.facebookShareLink(activity, link, title, description, imageUrl);
        }
    }

    @Override
    public void facebookSharePhoto(Activity activity) {
        if (this.proxy != null) {
            this.proxy.facebookSharePhoto(activity);
        }
    }

    /**
     * Returns null both before initialize and after the Application has been garbage-collected.
     */
    public Application getApplication() {
        Application application;
        if (this.applicationRef == null) {
            application = null;
        } else {
            application = this.applicationRef.get();
        }
        return application;
    }

    public abstract RemoteService getRemoteService();

    /**
     * Reports the flag read during initialize; it is false before that call.
     */
    public boolean isForeign() {
        return this.foreign;
    }

    @Override
    public void querySkuItemDetails(String[] skus, SDKRemoteCallback callback) {
        if (this.proxy != null) {
            this.proxy.querySkuItemDetails(skus, callback);
        }
    }

    @Override
    public void quit(Activity activity) {
        if (this.proxy != null) {
            this.proxy.quit(activity);
        }
    }

    @Override
    public void sendAssociateEmailVerifyCode(String email, SDKRemoteCallback callback) {
        if (this.proxy != null) {
            this.proxy.sendAssociateEmailVerifyCode(email, callback);
        }

    }

    @Override
    public void sendAssociatePhoneNumberVerifyCode(String phoneNumber, SDKRemoteCallback callback) {
        if (this.proxy != null) {
            this.proxy.sendAssociatePhoneNumberVerifyCode(phoneNumber, callback);
        }
    }

    /**
     * When no customer service was loaded, the listener is dropped and not kept for later.
     */
    @Override
    public void setCustomerServiceListener(CustomerServiceListener listener) {
        if (this.customerService != null) {
            this.customerService.setCustomerServiceListener(listener);
        }
    }

    @Override
    public void setDefaultLoginBackground(@DrawableRes int resId) {
        if (this.proxy != null) {
            this.proxy.setDefaultLoginBackground(resId);
        }
    }

    /**
     * Changes the locale in the application-wide resource configuration, then passes it on to the
     * customer service. If the locale, context, resources or configuration is null, nothing
     * happens and the customer service is not told either.
     */
    @Override
    public void setLocale(Locale locale) {
        if (locale != null) {
            Context context = this.getAppContext();
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    Configuration configuration = resources.getConfiguration();
                    if (configuration != null) {
                        configuration.locale = locale;
                        // Applies the changed locale to these Resources while keeping the current
                        // display metrics.
                        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                        if (this.customerService != null) {
                            this.customerService.setLocale(locale);
                        }

                    }
                }
            }
        }
    }

    @Override
    public void showConversation(Activity activity, Bundle extras) {
        if (this.customerService != null) {
            this.customerService.showConversation(activity, extras);
        }
    }

    @Override
    public void showFAQs(Activity activity, Bundle extras) {
        if (this.customerService != null) {
            this.customerService.showFAQs(activity, extras);
        }
    }

    @Override
    public void showRate(Activity activity, String message, RateCallback callback) {
        if (this.customerService != null) {
            this.customerService.showRate(activity, message, callback);
        }
    }

    @Override
    public void startLogin(Activity activity) {
        if (this.proxy != null) {
            this.proxy.startLogin(activity);
        }
    }

    /**
     * Overload with an explicit price; the shorter one below passes only the item id and extra.
     */
    @Override
    public void startPay(Activity activity, int price, String itemId, String itemName, String extra) {
        if (this.proxy != null) {
            this.proxy.startPay(activity, price, itemId, itemName, extra);
        }
    }

    @Override
    public void startPay(Activity activity, String itemId, String extra) {
        if (this.proxy != null) {
            this.proxy.startPay(activity, itemId, extra);
        }
    }

    @Override
    public void startSwitchAccount(Activity activity) {
        if (this.proxy != null) {
            this.proxy.startSwitchAccount(activity);
        }
    }

    @Override
    public void wechatSharePhoto(Activity activity, int scene) {
        if (this.proxy != null) {
            this.proxy.wechatSharePhoto(activity, scene);
        }
    }

    @Override
    public void wechatShareText(Activity activity, String title, String description, String text, int scene) {
        if (this.proxy != null) {
            this.proxy.wechatShareText(activity, title, description, text, scene);
        }
    }

    @Override
    public void wechatShareUrl(Activity activity, String title, String description, String url, int scene) {
        if (this.proxy != null) {
            this.proxy.wechatShareUrl(activity, title, description, url, scene);
        }
    }

    @Override
    public void wechatShareVideo(Activity activity, String title, String description, String videoUrl, int scene) {
        if (this.proxy != null) {
            this.proxy.wechatShareVideo(activity, title, description, videoUrl, scene);
        }
    }

    /**
     * Implemented by the delegates created by reflection, so they can receive the facade that owns
     * them.
     */
    public interface CallerAware {
        void setCaller(AbstractLilithSDK caller);
    }
}
