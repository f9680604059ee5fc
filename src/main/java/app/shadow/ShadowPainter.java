/*
 * Holds the colours and Paint objects used to draw a shadow. setBaseColor derives three shades of
 * one colour at falling alpha levels and loads the strongest into colorPaint. The constructor
 * starts from opaque black, sets clearPaint to fully transparent, and builds a dithered fill paint
 * plus a copy of it.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    public int endAlpha;
    public int midAlpha;
    public int startAlpha;
    public static final int[] SHADOW_COLORS = new int[3];
    public static final float[] SHADOW_STOPS = {0.0f, 0.5f, 1.0f};
    public static final int[] GLOW_COLORS = new int[4];
    public static final float[] GLOW_STOPS = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Path path = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint colorPaint = new Paint();
    public final Paint blurPaint;
    public final Paint copyPaint;

    public final void setBaseColor(int color) {
        // Keeps the RGB and replaces only the alpha: from opaque black, the three fields become
        // 0x44000000, 0x14000000 and 0x00000000.
        this.startAlpha = ColorUtils.setAlphaComponent(color, 68);
        this.midAlpha = ColorUtils.setAlphaComponent(color, 20);
        this.endAlpha = ColorUtils.setAlphaComponent(color, 0);
        this.colorPaint.setColor(this.startAlpha);
    }

    public ShadowPainter() {
        // Safe to call here because colorPaint is assigned by its field initializer, which runs
        // before the constructor body.
        setBaseColor(0xFF000000);
        this.clearPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG, so this paint dithers its colour gradients.
        this.blurPaint = new Paint(4);
        this.blurPaint.setStyle(Paint.Style.FILL);
        // copied after the fill style is set
        this.copyPaint = new Paint(this.blurPaint);
    }
}
