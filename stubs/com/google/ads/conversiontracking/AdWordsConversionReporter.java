package com.google.ads.conversiontracking;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Google's AdWords conversion tracking library (an ad service outside Maven
 * Central). It keeps the conversions it is sent, each as {id, label, value, currency, repeatable},
 * and sends nothing.
 */
public class AdWordsConversionReporter {

    public static final List<Object[]> conversions = Collections.synchronizedList(new ArrayList<Object[]>());

    public static void reportWithConversionId(Context context, String conversionId, String label, String value,
            boolean repeatable) {
        reportWithConversionId(context, conversionId, label, value, null, repeatable);
    }

    public static void reportWithConversionId(Context context, String conversionId, String label, String value,
            String currencyCode, boolean repeatable) {
        conversions.add(new Object[]{conversionId, label, value, currencyCode, repeatable});
    }
}
