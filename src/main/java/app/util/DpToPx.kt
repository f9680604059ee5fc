package app.util

import android.content.res.Resources

/**
 * Converts density-independent pixels to pixels with the system display density, as a Float for
 * drawing offsets and stroke widths.
 */
fun Int.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density
