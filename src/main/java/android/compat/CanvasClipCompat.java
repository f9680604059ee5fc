/*
 * Static wrapper that removes a rectangle from the canvas's current clip region.
 */
package android.compat;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class CanvasClipCompat {

    public static void clipOutRectCompat(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }
}
