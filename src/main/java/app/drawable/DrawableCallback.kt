package app.drawable

import android.graphics.drawable.Drawable

internal class DrawableCallback(private val painter: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(who: Drawable) {
        // Update our invalidation count so we cause another recomposition
        painter.invalidationCount.value++
        // Update our cached intrinsic size
        painter.drawableIntrinsicSize.value = intrinsicSizeOf(painter.drawable)
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        // Posts the frame runnable on the main looper at its uptime-based time, so the animation
        // runs on the main thread.
        mainHandler.value.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        // Removes every pending post of this runnable from the shared handler.
        mainHandler.value.removeCallbacks(what)
    }
}
