/*
 * Static wrapper that creates a bitmap with a given size, config, alpha flag and color space,
 * passing null DisplayMetrics to the platform call.
 */
package android.compat;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.util.DisplayMetrics;

public final class BitmapCompat {

    public static Bitmap createBitmapCompat(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        return Bitmap.createBitmap((DisplayMetrics) null, width, height, config, hasAlpha, colorSpace);
    }
}
