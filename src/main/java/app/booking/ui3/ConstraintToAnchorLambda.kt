/*
 * Constrain block that stretches an element across the parent's full width and places it between
 * the parent's top and the top of the reference given at construction.
 */
package app.booking.ui3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstraintToAnchorLambda(
    val constraints: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(c: ConstrainScope) {
        // This local shadows the property, so the captured reference has to be read as
        // this.constraints on the bottom link.
        val constraints = c.parent
        val top = constraints.start
        c.start.linkTo(top)
        c.end.linkTo(constraints.end)
        c.top.linkTo(constraints.top)
        c.bottom.linkTo(this.constraints.top)
        c.width = Dimension.fillToConstraints
    }
}
