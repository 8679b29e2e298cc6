package com.galnotra.sdk.abroad;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.android.vending.billing.InAppBillingService;
import com.android.vending.billing.PurchaseActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * Plays Android's part for the Play Store stand-in: installs its billing service so that the
 * SDK's bind intent finds and binds it, and runs its buy screen when the SDK opens it.
 */
public final class PlayStore {

    /**
     * Null until install runs; owned and buyOutsideTheGame need install first.
     */
    private static IInAppBillingService billing;

    private PlayStore() {
    }

    /** The store app is on the device: its billing service answers the bind intent. */
    public static void install() {
        Application app = RuntimeEnvironment.getApplication();
        // The service is registered under the store's package with the bind action, so the SDK's
        // bind intent resolves to it.
        ComponentName store = new ComponentName("com.android.vending", InAppBillingService.class.getName());
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForService(store,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        InAppBillingService service = Robolectric.setupService(InAppBillingService.class);
        billing = IInAppBillingService.Stub.asInterface(service.onBind(null));
        // Binding to that component returns this same binder, so the SDK and these helpers share
        // one service.
        shadowOf(app).setComponentNameAndServiceForBindService(store, billing.asBinder());
    }

    /** The player buys the item in the store itself (say on another device), outside the game. */
    static void buyOutsideTheGame(String sku) throws RemoteException {
        // Billing API version 3, item type inapp, empty developer payload.
        Bundle buy = billing.getBuyIntent(3, RuntimeEnvironment.getApplication().getPackageName(), sku, "inapp", "");
        PendingIntent intent = buy.getParcelable("BUY_INTENT");
        buyScreen(shadowOf(intent).getSavedIntent());
    }

    /** The items the player owns in the store: bought and not yet consumed. */
    static List<String> owned() {
        try {
            // A null continuation token asks for the first page of purchases.
            return billing.getPurchases(3, RuntimeEnvironment.getApplication().getPackageName(), "inapp", null)
                    .getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
        } catch (RemoteException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the screen to open the store's buy screen, runs it and hands its result back. */
    public static void buy(final Activity screen) {
        // The SDK starts the buy through an intent sender; waiting on its request shows that the
        // buy has begun.
        LoginScreens.waitFor("the buy screen", () -> shadowOf(screen).getLastIntentSenderRequest() != null);
        ShadowActivity.IntentForResult started;
        // Other activities started for a result are skipped until the purchase screen.
        do {
            started = shadowOf(screen).getNextStartedActivityForResult();
        } while (!PurchaseActivity.class.getName().equals(started.intent.getComponent().getClassName()));
        Activity buy = buyScreen(started.intent);
        // The result goes back under the intent sender's request code, the one the SDK passed.
        shadowOf(screen).callOnActivityResult(shadowOf(screen).getLastIntentSenderRequest().requestCode,
                shadowOf(buy).getResultCode(), shadowOf(buy).getResultIntent());
    }

    /** The store's buy screen, run on the intent the billing service handed out. */
    static Activity buyScreen(Intent intent) {
        assertNotNull(intent);
        return Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();
    }
}
