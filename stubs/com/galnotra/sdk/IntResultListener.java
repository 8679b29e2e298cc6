package com.galnotra.sdk;

/**
 * Stand-in for the HelpShift SDK's rate-alert listener (see HelpShiftFacade): receives the user's
 * answer to the rate dialog.
 */
public interface IntResultListener {
    void onResult(int action);
}
