/*
 * Constrains a composable to its parent's full width and from the parent's top down to the
 * anchors' top. Because it is a plain function of ConstrainScope, it can be passed as a constraint
 * block.
 */
package app.booking.ui2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstraintAnchorsBlock(
    private val anchors: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val container = scope.parent
        scope.start.linkTo(container.start)
        scope.end.linkTo(container.end)
        scope.top.linkTo(container.top)
        scope.bottom.linkTo(anchors.top)
        // Without fillToConstraints the height would wrap its content and not stretch between the
        // parent's top and the anchors.
        scope.height = Dimension.fillToConstraints
    }
}
