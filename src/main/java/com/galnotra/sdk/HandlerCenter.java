package com.galnotra.sdk;

/**
 * Lazily builds one request handler per integer type key; a null result means the type is
 * unavailable.
 */
public final class HandlerCenter extends IntKeyedCache<BaseHandler> {

    @Override
    protected final BaseHandler create(int key) {
        BaseHandler handler = null;
        switch (key) {
            case 0: // login of the login screens
            case 1: // register of the account screen
                // Keys 0 and 1 each build their own LoginHandler.
                handler = new LoginHandler();
                break;
            case 2:
                handler = new ActionHandler();
                break;
            case 3:
                handler = new RequestManager();
                break;
            case 6:
                handler = new FindPassHandler();
                break;
            // Keys 4, 5 and any unknown key give null.
            default:
                break;
        }
        if (handler != null) {
            // onCreate runs exactly once, before the handler is returned.
            handler.onCreate();
        }
        return handler;
    }
}
