package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * This painter must be remembered so the callback and animation follow the composition lifecycle.
 */
internal class DrawablePainter(
    val drawable: Drawable
) : Painter(), RememberObserver {
    // Invalidation counter, updated each time a child drawable is invalidated.
    // This is backed by state so we invalidate Canvas.
    val invalidationCount = mutableStateOf(0)

    // The cached intrinsic size of the Drawable.
    // This is backed by state so we invalidate Canvas.
    val drawableIntrinsicSize = mutableStateOf(intrinsicSizeOf(drawable))

    // A lazily created Drawable.Callback so that we can call invalidateDrawable() on our
    // Composition. Invalidating a Drawable will also update the cached intrinsic size
    // and notify any states of a change.
    val callback = lazy { DrawableCallback(this) }

    init {
        // We need to call setBounds() on the Drawable so that it has some dimensions.
        // By default Drawable.setBounds(0,0,0,0).
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            // Negative intrinsic dimensions, such as -1 for no size, leave the bounds at zero
            // until the first draw.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override val intrinsicSize: Size
        get() = drawableIntrinsicSize.value

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Reading the invalidation count so that the state read is
            // attributed to the current snapshot.
            invalidationCount.value

            // Update the Drawable's bounds and then convert the new
            // dimensions to pixels. We use rounding to loosely match
            // the behavior of `View.layout(Int, Int, Int, Int)`
            drawable.setBounds(
                0,
                0,
                this@onDraw.size.width.roundToInt(),
                this@onDraw.size.height.roundToInt()
            )

            // Save the canvas state before drawing.
            canvas.save()
            try {
                // Finally draw the Drawable into the Canvas
                drawable.draw(canvas.nativeCanvas)
            } finally {
                // Make sure we always return the canvas to its saved state
                canvas.restore()
            }
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps Compose alpha 0..1 onto 0..255, e.g. 0.5 gives 128 (127.5 rounded). The clamp keeps
        // out-of-range alpha valid.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        // A null filter clears any filter set before.
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // Returns whatever the drawable reports for the direction change.
        return drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
            }
        )
    }

    override fun onRemembered() {
        // Will be called when our Painter is first used. We can now attach
        // our callback to the Drawable, with the drawable setup to be visible
        drawable.callback = callback.value
        // With restart set, an animation starts over from its first frame each time the painter is
        // remembered.
        drawable.setVisible(/* visible = */ true, /* restart = */ true)

        // If the Drawable is animatable, we need to start it
        if (drawable is Animatable) drawable.start()
    }

    /**
     * Forgetting and abandoning undo the same setup, so both share one teardown.
     */
    override fun onForgotten() = onAbandoned()

    override fun onAbandoned() {
        // Will be called when our Painter stops being used.
        // If the Drawable is animatable, we need to stop it
        if (drawable is Animatable) drawable.stop()

        drawable.setVisible(/* visible = */ false, /* restart = */ false)
        // Detaching the callback stops invalidations and scheduled frames from reaching this
        // painter once it leaves composition.
        drawable.callback = null
    }
}
