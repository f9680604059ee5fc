package app.drawable

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

// A painter without size that draws nothing.
internal object EmptyPainter : Painter() {
    /**
     * An unspecified size means this painter imposes no intrinsic size on layout.
     */
    override val intrinsicSize: Size
        get() = Size.Unspecified

    override fun DrawScope.onDraw() {}
}
