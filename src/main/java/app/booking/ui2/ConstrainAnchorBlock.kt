package app.booking.ui2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constrains the content column to span the parent horizontally and to
 * fill the space from the parent's top down to the top of [anchor]
 * (the confirm button).
 */
class ConstrainAnchorBlock(private val anchor: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    /**
     * Links top to parent and bottom to the anchor's top; fillToConstraints then sizes the height
     * to exactly that gap, so the content never overlaps the button.
     */
    override operator fun invoke(constrainedLayoutReference: ConstrainScope) {
        constrainedLayoutReference.start.linkTo(constrainedLayoutReference.parent.start)
        constrainedLayoutReference.end.linkTo(constrainedLayoutReference.parent.end)
        constrainedLayoutReference.top.linkTo(constrainedLayoutReference.parent.top)
        constrainedLayoutReference.bottom.linkTo(anchor.top)
        constrainedLayoutReference.height = Dimension.fillToConstraints
    }
}
