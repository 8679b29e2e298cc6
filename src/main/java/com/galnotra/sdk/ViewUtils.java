package com.galnotra.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Shared limits and checks for account input fields, plus small helpers for dialogs, localized
 * strings and compound drawables.
 */
public final class ViewUtils {

    public static final int passwordMinLength = 6;

    public static final int passwordMaxLength = 32;

    public static final int accountMinLength = 6;

    public static final int usernameMaxLength = 16;

    // Number of digits in a valid phone number
    public static final int phoneLength = 11;

    // Number of digits in a numeric code.
    public static final int codeLength = 6;

    /**
     * Punctuation allowed in passwords besides ASCII letters and digits.
     */
    public final static Set<Character> specialChars = new HashSet<>();

    static {
        specialChars.add('-');
        specialChars.add('_');
        specialChars.add('@');
        specialChars.add('.');
    }

    /**
     * Create {@link android.app.AlertDialog.Builder} with specific dialog theme
     * @param context the context where the dialog actually show
     * @return a dialog builder
     */
    public static AlertDialog.Builder newDialogBuilder(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // On API 21 and above the builder uses the Material light alert theme; older devices keep
        // the default dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
        }
        return builder;
    }

    /**
     * Localize the text which represents foreign or local.
     * @param foreign the string resource name used when the SDK is foreign.
     * @param local the string resource name used otherwise.
     * @return localized text
     */
    public static String getLocalizedString(String foreign, String local) {
        final Context context = SDKRuntime.getInstance().getContext();

        int resId = 0;
        if (SDKRuntime.getInstance().isAbroad()) {
            if (!TextUtils.isEmpty(foreign)) {
                resId = context.getResources().getIdentifier(foreign, "string", context.getPackageName());
            }
        } else {
            if (!TextUtils.isEmpty(local)) {
                resId = context.getResources().getIdentifier(local, "string", context.getPackageName());
            }
        }

        return resId > 0 ? context.getResources().getString(resId) : null;
    }

    /**
     * Set Drawable to the right of specified text view.
     * @param textView the text view
     * @param drawable drawable resource id
     */
    public static void setRightDrawableRes(TextView textView, @DrawableRes int drawable) {
        if (textView == null) {
            return;
        }
        Context context = textView.getContext();
        if (context == null) {
            return;
        }
        setRightDrawable(textView, context.getResources().getDrawable(drawable));
    }

    /**
     * Set Drawable to the right of specified text view.
     * @param textView the text view
     * @param drawable drawable to set
     */
    public static void setRightDrawable(TextView textView, Drawable drawable) {
        // getCompoundDrawables is ordered left, top, right, bottom, so index 2 is replaced.
        if (textView == null) {
            return;
        }
        Drawable[] drawables = textView.getCompoundDrawables();
        if (drawables == null || drawables.length < 4) {
            return;
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawable, drawables[3]);
    }

    /**
     * Show a toast with the given message for a common error code.
     * @param code the error code to show
     * @param message the message to show
     * @param context a context to show toast
     * @return true if the error type is common type, false if the error type is specific for its own module.
     */
    public static boolean showToastForCode(int code, String message, Context context) {
        // Only code 100 counts as common. The toast is posted to the main looper, so this may be
        // called from any thread. A null context still returns true but shows nothing.
        boolean isCodeCommon = true;
        Handler handler = new Handler(Looper.getMainLooper());
        switch (code) {
            case 100:
                if (context != null) {
                    handler.post(new ToastTask(context, message));
                }
                break;
            default:
                isCodeCommon = false;
                break;
        }
        return isCodeCommon;
    }

    /**
     * Valid passwords are 6 to 32 characters of ASCII letters, digits or - _ @ . only; for example
     * "abc_12" passes and "abc 12" fails.
     */
    public static boolean isValidPassword(CharSequence password) {
        if (TextUtils.isEmpty(password)
                || password.length() < passwordMinLength
                || password.length() > passwordMaxLength) {
            return false;
        }

        // Ensure that all the characters are letters, digits or allowed special characters.
        char ch;
        for (int i = 0; i < password.length(); i++) {
            ch = password.charAt(i);
            boolean validChar = (ch >= 'a' && ch <= 'z')
                    || (ch >= 'A' && ch <= 'Z')
                    || (ch >= '0' && ch <= '9')
                    || specialChars.contains(ch);
            if (!validChar) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks length only, 6 to 16 characters; any characters are accepted.
     */
    public static boolean isValidUsername(CharSequence username) {
        return !TextUtils.isEmpty(username)
                && username.length() >= accountMinLength
                && username.length() <= usernameMaxLength;
    }

    /**
     * Exactly 6 ASCII digits; non-ASCII digits and signs are rejected.
     */
    public static boolean isNumericCode(CharSequence code) {
        if (TextUtils.isEmpty(code)
                || code.length() != codeLength) {
            return false;
        }

        // Ensure that the code is all numbers.
        char ch;
        for (int i = 0; i < code.length(); i++) {
            ch = code.charAt(i);
            if (ch > '9' || ch < '0') {
                return false;
            }
        }
        return true;
    }

    public static void setLeftDrawableRes(TextView textView, @DrawableRes int drawable) {
        if (textView == null) {
            return;
        }
        Context context = textView.getContext();
        if (context == null) {
            return;
        }
        setLeftDrawable(textView, context.getResources().getDrawable(drawable));
    }

    public static void setLeftDrawable(TextView textView, Drawable drawable) {
        if (textView == null) {
            return;
        }
        Drawable[] drawables = textView.getCompoundDrawables();
        if (drawables == null || drawables.length < 4) {
            return;
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, drawables[1], drawables[2], drawables[3]);
    }

    private static boolean isValidEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }

        return Pattern.compile("\\S+@\\S+\\.\\S+").matcher(email).matches();
    }

    /**
     * Exactly 11 ASCII digits; a leading "+", spaces or dashes make it invalid.
     */
    private static boolean isValidPhoneNumber(CharSequence phone) {
        if (TextUtils.isEmpty(phone)
                || phone.length() != phoneLength) {
            return false;
        }

        // Ensure that the number is all digits.
        char ch;
        for (int i = 0; i < phone.length(); i++) {
            ch = phone.charAt(i);
            if (ch > '9' || ch < '0') {
                return false;
            }
        }
        return true;
    }
}
