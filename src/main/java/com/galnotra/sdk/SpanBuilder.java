package com.galnotra.sdk;

import android.text.SpannableStringBuilder;

public final class SpanBuilder extends SpannableStringBuilder {


    /**
     * Append CharSequence with specific span and span flag.
     * @param text the text to append
     * @param what the span that will work on the new appended CharSequence
     * @param flags the span flag
     */
    public final SpanBuilder appendWithSpan(CharSequence text, Object what, int flags) {
        // begin is read before appending, so the span covers exactly the new text: appending "abc"
        // to 5 characters spans 5 to 8.
        int begin = this.length();
        super.append(text);
        int end = this.length();
        super.setSpan(what, begin, end, flags);
        return this;
    }

    @Override
    public final SpannableStringBuilder append(CharSequence text, Object what, int flags) {
        return appendWithSpan(text, what, flags);
    }


}
