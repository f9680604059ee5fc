package text

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint

/**
 * One entry of a [DrawItemList]: what it draws.
 */
class DrawItem(val content: Content) {
    /**
     * Something drawn into a canvas from its top, [getHeight] tall.
     */
    interface Content {
        fun paint(
            canvas: Canvas,
            paint: Paint,
            alpha: Float,
            colorFilter: ColorFilter,
            brush: Brush,
            size: Size,
            flags: Int,
        )

        fun getHeight(): Float
    }
}
