package com.galnotra.sdk.base;

/**
 * Base of the SDK screens shown as a dialog over the game; the manifest gives them the
 * Lilith_SDK_Dialog_Activity_Style theme.
 */
public class BaseDialogActivity extends BaseActivity {
}
