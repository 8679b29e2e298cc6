/*
 * Reporter ids numbered in a row from REPORTER_START, so COMMON_REPORTER is 1 and ADWORDS_REPORTER
 * is 7. REPORTER_END equals the last id, which makes the range 1 to 7 inclusive.
 */
package com.galnotra.sdk.common.constant;

public interface ReporterConstants {
    /**
     * Reporter的起始</p>
     */
    int REPORTER_START = 1;

    /**
     * 开放状态，平台agent
     */
    int COMMON_REPORTER = REPORTER_START;

    /**
     * mobileAppTracking
     */
    int MAT_REPORTER = REPORTER_START + 1;

    /**
     * adjust
     */
    int ADJUST_REPORTER = REPORTER_START + 2;

    /**
     * facebook
     */
    int FACEBOOK_REPORTER = REPORTER_START + 3;

    /**
     * appsflyer
     */
    int APPS_FLYER_REPORTER = REPORTER_START + 4;

    /**
     * play phone reporter
     */
    int PLAY_PHONE_REPORTER = REPORTER_START + 5;

    /**
     * ad words reporter
     */
    int ADWORDS_REPORTER = REPORTER_START + 6;

    /**
     * Reporter的结束</p>
     */
    int REPORTER_END = ADWORDS_REPORTER;
}
