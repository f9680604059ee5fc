/*
 * Constraint block that pins an element to its parent's end edge and centers it vertically;
 * DEFAULT shares one stateless instance.
 */
package app.ride.ui

import androidx.constraintlayout.compose.ConstrainScope

class CenterConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }

    companion object {
        val DEFAULT = CenterConstraints()
    }
}
