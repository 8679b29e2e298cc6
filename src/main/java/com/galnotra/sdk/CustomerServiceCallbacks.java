package com.galnotra.sdk;

import android.app.Activity;
import android.os.Bundle;

import java.util.Locale;

/**
 * The customer-service calls of the SDK.
 */
public interface CustomerServiceCallbacks {

    /**
     * The listener is told the count of new customer-service messages.
     */
    void setCustomerServiceListener(CustomerServiceListener listener);

    void setLocale(Locale locale);

    void showConversation(Activity activity, Bundle extras);

    void showFAQs(Activity activity, Bundle extras);

    /**
     * The answer arrives later through callback, not as a return value.
     */
    void showRate(Activity activity, String message, RateCallback callback);

    /**
     * Told of customer-service events.
     */
    interface CustomerServiceListener {
        /** New customer-service messages arrived for the player. */
        void onNewMessages(int count);
    }

    /**
     * Told of the result of a rating prompt.
     */
    interface RateCallback {
        /** The player's answer to the rating prompt, as the customer-service SDK gives it. */
        void onRateResult(int result);
    }
}
