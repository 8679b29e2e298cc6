package com.galnotra.sdk.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Text field whose compound drawables (0 left, 1 top, 2 right, 3 bottom) can be tapped; a tap that
 * lifts inside one of the drawables chosen by setClickableDrawables goes to the listener.
 */
public class DrawableEditText extends EditText {

    private int[] clickableDrawables = new int[0];
    private OnDrawableClickListener drawableClickListener;

    public DrawableEditText(Context context) {
        super(context);
    }

    public DrawableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setClickableDrawables(int[] types) {
        // Copied, so later changes to the caller's array do not change which drawables react. Null
        // means none.
        clickableDrawables = types == null ? new int[0] : types.clone();
    }

    public final void setOnDrawableClickListener(OnDrawableClickListener listener) {
        drawableClickListener = listener;
    }

    private int drawableAt(float x, float y) {
        Drawable[] drawables = getCompoundDrawables();
        int width = getWidth();
        int height = getHeight();
        // Types are tested in the order given, and the first hit wins.
        for (int type : clickableDrawables) {
            // Types outside 0..3 and positions with no drawable are ignored.
            if (type < 0 || type > 3 || drawables[type] == null) {
                continue;
            }
            Rect bounds = drawables[type].getBounds();
            boolean hit;
            // Each side tests one axis only. For the left drawable, any y counts. With 10 px left
            // padding and a 24 px drawable, x <= 34 is a hit.
            switch (type) {
                case 0:
                    hit = x <= getPaddingLeft() + bounds.width();
                    break;
                case 1:
                    hit = y <= getPaddingTop() + bounds.height();
                    break;
                case 2:
                    // With a width of 300, 10 px right padding and a 24 px drawable, x >= 266 is a
                    // hit.
                    hit = x >= width - getPaddingRight() - bounds.width();
                    break;
                default:
                    hit = y >= height - getPaddingBottom() - bounds.height();
                    break;
            }
            if (hit) {
                return type;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift is checked, so down and move events still reach EditText as usual.
        if (drawableClickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            int type = drawableAt(event.getX(), event.getY());
            // If the listener returns false, the tap is handled as an ordinary touch on the text.
            if (type >= 0 && drawableClickListener.onDrawableClick(this, type)) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public interface OnDrawableClickListener {
        boolean onDrawableClick(View view, int drawableType);
    }
}
