/*
 * Holds a lazily built main-looper Handler and converts a drawable's intrinsic dimensions into a
 * Compose Size.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

val mainHandler = lazy(LazyThreadSafetyMode.NONE) {
    Handler(Looper.getMainLooper())
}

fun intrinsicSizeOf(drawable: Drawable): Size {
    // A negative width or height, such as -1, yields Size.Unspecified instead of a real size.
    return if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
        Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
    } else {
        Size.Unspecified
    }
}
