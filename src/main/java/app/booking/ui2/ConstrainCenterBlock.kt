package app.booking.ui2

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Anchors a composable to the bottom of its parent,
 * centered horizontally. Used for the confirm button.
 */
object ConstrainCenterBlock : Function1<ConstrainScope, Unit> {
    /**
     * Start and end both link to the parent, which centers it horizontally; only the bottom is
     * pinned, so its height stays its own.
     */
    override operator fun invoke(constrainedLayoutReference: ConstrainScope) {
        constrainedLayoutReference.start.linkTo(constrainedLayoutReference.parent.start)
        constrainedLayoutReference.end.linkTo(constrainedLayoutReference.parent.end)
        constrainedLayoutReference.bottom.linkTo(constrainedLayoutReference.parent.bottom)
    }
}
