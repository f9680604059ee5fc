/*
 * Applies a font variation settings string to a Paint through the platform setter.
 */
package android.compat;

import android.graphics.Paint;

public final class FontVariationCompat {

    public static void setFontVariationSettings(Paint paint, String fontFamilySettings) {
        paint.setFontVariationSettings(fontFamilySettings);
    }
}
