package com.facebook.share.widget;

/*
 * Stand-in for the Facebook Android SDK (not available here): the like button's settings.
 */

public final class LikeView {

    /** Object type. */
    public enum e {
        UNKNOWN, OPEN_GRAPH, PAGE
    }

    /** Style. */
    public enum g {
        STANDARD, BUTTON, BOX_COUNT
    }

    /** Auxiliary view position. */
    public enum a {
        BOTTOM, INLINE, TOP
    }

    /** Horizontal alignment. */
    public enum b {
        CENTER, LEFT, RIGHT
    }
}
