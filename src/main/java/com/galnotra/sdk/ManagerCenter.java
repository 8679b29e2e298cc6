/*
 * Maps integer manager types to BaseManager instances: create hands each key to createManager, and
 * every lookup here goes through the inherited get. The user and version managers are built
 * directly, while the Google Pay, PlayPhone pay and Facebook login managers are loaded by class
 * name through reflection. onCreateAll starts keys 0 to 3, and getPayManagers and getLoginManagers
 * collect the non-null managers listed in their type arrays.
 */
package com.galnotra.sdk;

import java.util.ArrayList;
import java.util.List;

public final class ManagerCenter extends IntKeyedCache {

    public static final int USER_MANAGER_TYPE = 0;
    public static final int GOOGLE_PAY_TYPE = 1;
    public static final int VERSION_MANAGER_TYPE = 2;

    public static final int PLAYPHONE_PAY_TYPE = 3;

    public static final int FACEBOOK_LOGIN_TYPE = 4;
    private static final String LOG_TAG = "ManagerCenter";
    private static final int FIRST_INDEX = 0;
    private static final int LAST_INDEX = 3;

    private static int[] PAY_TYPES = new int[]{GOOGLE_PAY_TYPE, PLAYPHONE_PAY_TYPE};

    private static int[] LOGIN_TYPES = new int[]{FACEBOOK_LOGIN_TYPE};

    /**
     * Returns null for an unknown key. It also returns null, after logging, when a reflected class
     * cannot be found or instantiated, or is not a BaseManager.
     */
    private static BaseManager createManager(int type) {

        switch (type) {
            case USER_MANAGER_TYPE:
                return new UserManager();
            case GOOGLE_PAY_TYPE:
                try {
                    return (BaseManager)Class.forName("com.galnotra.sdk.base.strategy.pay.google.GooglePayManager").newInstance();
                } catch (Exception e) {
                    Logger.warn(LOG_TAG,"warning:",e);
                }
                // Leaving the switch falls through to the final return null.
                break;
            case VERSION_MANAGER_TYPE:
                return new VersionManager();
            case FACEBOOK_LOGIN_TYPE:
                try {
                    return (BaseManager)Class.forName("com.galnotra.sdk.base.strategy.login.facebook.FacebookLoginManager").newInstance();
                } catch (Exception e) {
                    Logger.warn(LOG_TAG,"warning:",e);
                }
                break;
            case PLAYPHONE_PAY_TYPE:
                try {
                    return (BaseManager)Class.forName("com.galnotra.sdk.base.strategy.pay.playphone.PlayPhonePayManager").newInstance();
                } catch (Exception e) {
                    Logger.warn(LOG_TAG,"warning:",e);
                }

                break;
            default:
                break;
        }

        return null;
    }

    public final void onCreateAll() {
        // The range is inclusive, so keys 0, 1, 2 and 3 are started; FACEBOOK_LOGIN_TYPE (4) lies
        // outside it and is not started here.
        for (int i = FIRST_INDEX; i <= LAST_INDEX; i++) {
            BaseManager manager = (BaseManager) get(i);
            if (manager != null) {
                manager.onCreate();
            }
        }
    }

    @Override
    protected final Object create(int key) {
        return createManager(key);
    }

    public final List<BaseManager> getPayManagers() {
        List<BaseManager> payManagers = new ArrayList<>();
        // The order follows PAY_TYPES, Google first and then PlayPhone. If the Google class fails
        // to load, the list holds only the PlayPhone manager; the result is empty rather than null
        // when none load.
        if (PAY_TYPES != null && PAY_TYPES.length > 0) {
            for (int type : PAY_TYPES) {
                BaseManager manager = (BaseManager) get(type);
                if (manager != null) {
                    payManagers.add(manager);
                }
            }
        }
        return payManagers;
    }

    public final List<BaseManager> getLoginManagers() {
        List<BaseManager> loginManagers = new ArrayList<>();
        if (LOGIN_TYPES != null && LOGIN_TYPES.length > 0) {
            for (int type : LOGIN_TYPES) {
                BaseManager manager = (BaseManager) get(type);
                if (manager != null) {
                    loginManagers.add(manager);
                }
            }
        }
        return loginManagers;
    }

}
