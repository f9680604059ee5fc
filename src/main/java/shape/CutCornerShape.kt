package shape

import b1.c_2
import b1.d_2
import b1.g_2
import android.compat.k1_2
import f0.a_2
import app.booking.mapper.b_2
import h0.n_2
import androidx.compose.ui.unit.LayoutDirection
import my.d0_2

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
    topStart: b_2,
    topEnd: b_2,
    bottomEnd: b_2,
    bottomStart: b_2,
    private val size: Float,
    private val reversed: Boolean
) : a_2(
    topStart,
    topEnd,
    bottomEnd,
    bottomStart
) {
    /**
     * Copies keep the pointer size and side, so only the corner sizes change.
     */
    override fun b(topStart: b_2, topEnd: b_2, bottomEnd: b_2, bottomStart: b_2) =
        CutCornerShape(topStart, topEnd, bottomEnd, bottomStart, size, reversed)

    /**
     * Combines the rounded rectangle with the diamond pointer into one outline.
     */
    override fun d(
        size: Long,
        topStart: Float,
        topEnd: Float,
        bottomEnd: Float,
        bottomStart: Float,
        layoutDirection: LayoutDirection
    ): k1_2 {
        // The diamond is drawn from the origin with its four points at the middles of a
        // size-by-size square, then moved into place.
        val cornersPath = bz.b_2.e().apply {
            i(this@CutCornerShape.size / 2f, 0.0f)
            l(this@CutCornerShape.size, this@CutCornerShape.size / 2f)
            l(this@CutCornerShape.size / 2f, this@CutCornerShape.size)
            l(0.0f, this@CutCornerShape.size / 2f)

            // Either way the pointer is centred horizontally, so half of it sticks out past the
            // edge it sits on.
            when (reversed) {
                false -> {
                    // The pointer's centre sits on the bottom edge: e.g. a 100x40 shape with size
                    // 10 gives an offset of (45, 35).
                    val offset = g_2.b(size) - this@CutCornerShape.size / 2f
                    o(d_2.c(g_2.d(size) / 2f - this@CutCornerShape.size / 2f, offset))
                }

                true -> {
                    // A negative vertical offset lifts the diamond so its centre lies on the top
                    // edge.
                    o(d_2.c(g_2.d(size) / 2f - this@CutCornerShape.size / 2f, 0.0f - this@CutCornerShape.size / 2f))
                }
            }
        }

        val cornerRadiusPath = bz.b_2.e().apply {
            h(
                h7.b_2.b(
                    d0_2.k(c_2.b, size),
                    n_2.b(topStart, topStart),
                    n_2.b(topEnd, topEnd),
                    n_2.b(bottomEnd, bottomEnd),
                    n_2.b(bottomStart, bottomStart)
                )
            )
        }

        // Both paths are merged into one outline, so the pointer and rectangle fill as a single
        // shape.
        return k1_2.a_2(bz.b_2.e().apply {
            b(cornersPath, cornerRadiusPath, 2)
        })
    }
}
