/*
 * Constrains an element's top edge to its parent's top; passed to constrainAs.
 */
package app.ride.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstraintAnchorLink : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        val parent = constrainAs.parent.top
        constrainAs.top.linkTo(parent)
    }
}
