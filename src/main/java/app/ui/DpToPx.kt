package app.ui

import android.content.res.Resources

/**
 * Converts density-independent pixels to whole pixels with the system display density, rounded
 * to the nearest pixel; used where a view API takes an Int size, such as an inset.
 */
fun Int.dpToPx(): Int = Math.round(this * Resources.getSystem().displayMetrics.density)

/**
 * Converts density-independent pixels to pixels with the system display density, without
 * rounding; used for stroke widths and radii drawn on a canvas or a map.
 */
@JvmName("dpToPxFloat")
fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
