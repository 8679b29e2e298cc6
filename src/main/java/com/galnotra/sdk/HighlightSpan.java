package com.galnotra.sdk;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A line of coloured text drawn as a drawable, so it can sit in a text field as a tappable
 * compound drawable; its size is the measured text.
 */
public final class HighlightSpan extends Drawable {

    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int width;
    private final int height;

    public HighlightSpan(String text, int textSizePx, int color) {
        // A null text draws nothing and measures 0 wide.
        this.text = text == null ? "" : text;
        paint.setTextSize(textSizePx);
        paint.setColor(color);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Rounded up so no glyph is clipped: 41.2 px gives 42.
        width = (int) Math.ceil(paint.measureText(this.text));
        // Ascent is negative, so this is the full line height, e.g. 4 - (-15) = 19.
        height = metrics.descent - metrics.ascent;
        // Bounds are set here, so the drawable draws at its own size even if no view sets them.
        setBounds(0, 0, width, height);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Text is drawn at its baseline; moving down by -ascent puts the top of the text at
        // bounds.top.
        canvas.drawText(text, bounds.left, bounds.top - paint.getFontMetricsInt().ascent, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent, since only the glyphs are painted and the rest stays clear.
        return PixelFormat.TRANSLUCENT;
    }
}
