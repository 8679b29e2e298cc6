package com.galnotra.sdk;

/**
 * LilithSDKProxy gives subclasses access to the {@link com.galnotra.sdk.RemoteService}
 * of the {@link com.galnotra.sdk.AbstractLilithSDK} that was set as its caller.
 */
public abstract class LilithSDKProxy extends SDKBase implements AbstractLilithSDK.CallerAware {

    private AbstractLilithSDK       caller;

    private AbstractLilithSDK getCaller() {
        return this.caller;
    }
    /**
     * Null until setCaller has been called, and null whenever the caller has no remote service.
     */
    protected final RemoteService getRemote() {
        AbstractLilithSDK caller = getCaller();
        return caller == null ? null : caller.getRemoteService();
    }


    @Override
    public void setCaller(AbstractLilithSDK caller) {
        this.caller = caller;
    }

}
