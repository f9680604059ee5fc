/*
 * Constrains a composable's start, top and end to the same edges of its parent, leaving its bottom
 * unconstrained.
 */
package app.booking.ui2

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainAsBlock : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        val parent = constrainAs.parent
        constrainAs.start.linkTo(parent.start)
        constrainAs.top.linkTo(parent.top)
        constrainAs.end.linkTo(parent.end)
    }
}
