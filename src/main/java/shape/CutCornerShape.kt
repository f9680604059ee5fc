package shape

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.unit.LayoutDirection

/**
 * A rounded rectangle with a diamond-shaped pointer centred on its bottom edge,
 * or on its top edge when [reversed] is set.
 *
 * @param topStart size applied for the top start corner
 * @param topEnd size applied for the top end corner
 * @param bottomEnd size applied for the bottom end corner
 * @param bottomStart size applied for the bottom start corner
 * @param size width and height of the diamond pointer
 * @param reversed whether the pointer sits on the top edge instead of the bottom edge
 */
internal class CutCornerShape(
    topStart: CornerSize,
    topEnd: CornerSize,
    bottomEnd: CornerSize,
    bottomStart: CornerSize,
    private val size: Float,
    private val reversed: Boolean
) : CornerBasedShape(
    topStart,
    topEnd,
    bottomEnd,
    bottomStart
) {
    /**
     * Copies keep the pointer size and side, so only the corner sizes change.
     */
    override fun copy(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize) =
        CutCornerShape(topStart, topEnd, bottomEnd, bottomStart, size, reversed)

    /**
     * Combines the rounded rectangle with the diamond pointer into one outline.
     */
    override fun createOutline(
        size: Size,
        topStart: Float,
        topEnd: Float,
        bottomEnd: Float,
        bottomStart: Float,
        layoutDirection: LayoutDirection
    ): Outline {
        // The diamond is drawn from the origin with its four points at the middles of a
        // size-by-size square, then moved into place.
        val cornersPath = Path().apply {
            moveTo(this@CutCornerShape.size / 2f, 0.0f)
            lineTo(this@CutCornerShape.size, this@CutCornerShape.size / 2f)
            lineTo(this@CutCornerShape.size / 2f, this@CutCornerShape.size)
            lineTo(0.0f, this@CutCornerShape.size / 2f)

            // Either way the pointer is centred horizontally, so half of it sticks out past the
            // edge it sits on.
            when (reversed) {
                false -> {
                    // The pointer's centre sits on the bottom edge: e.g. a 100x40 shape with size
                    // 10 gives an offset of (45, 35).
                    val offset = size.height - this@CutCornerShape.size / 2f
                    translate(Offset(size.width / 2f - this@CutCornerShape.size / 2f, offset))
                }

                true -> {
                    // A negative vertical offset lifts the diamond so its centre lies on the top
                    // edge.
                    translate(Offset(size.width / 2f - this@CutCornerShape.size / 2f, 0.0f - this@CutCornerShape.size / 2f))
                }
            }
        }

        val cornerRadiusPath = Path().apply {
            addRoundRect(
                RoundRect(
                    Rect(Offset.Zero, size),
                    CornerRadius(if (layoutDirection == LayoutDirection.Ltr) topStart else topEnd),
                    CornerRadius(if (layoutDirection == LayoutDirection.Ltr) topEnd else topStart),
                    CornerRadius(if (layoutDirection == LayoutDirection.Ltr) bottomEnd else bottomStart),
                    CornerRadius(if (layoutDirection == LayoutDirection.Ltr) bottomStart else bottomEnd)
                )
            )
        }

        // Both paths are merged into one outline, so the pointer and rectangle fill as a single
        // shape.
        return Outline.Generic(Path().apply {
            op(cornersPath, cornerRadiusPath, PathOperation.Union)
        })
    }
}
