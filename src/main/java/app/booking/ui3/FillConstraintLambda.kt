/*
 * Stateless constrain block that pins start, end and bottom to the parent and leaves the top free,
 * so the element sits at the parent's bottom.
 */
package app.booking.ui3

import androidx.constraintlayout.compose.ConstrainScope

object FillConstraintLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(c: ConstrainScope) {
        val constraints = c.parent
        val top = constraints.start
        c.start.linkTo(top)
        c.end.linkTo(constraints.end)
        c.bottom.linkTo(constraints.bottom)
    }
}
