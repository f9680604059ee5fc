/*
 * Places a row element between its parent's top and bottom and stretches it to fill the width
 * between its start and end links. A location-only marker starts after startRef instead of at the
 * parent start, and a marker with a click handler ends before endRef, leaving room for those
 * neighbouring elements.
 */
package app.ride.ui

import app.map.marker.AddressMapMarkerModel
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class RideRowConstraints(
    private val model: AddressMapMarkerModel,
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        if (model.isLocationOnly) {
            constrainAs.start.linkTo(startRef.end)
        } else {
            constrainAs.start.linkTo(constrainAs.parent.start)
        }

        if (model.onClick != null) {
            constrainAs.end.linkTo(endRef.start)
        } else {
            constrainAs.end.linkTo(constrainAs.parent.end)
        }

        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.width = Dimension.fillToConstraints
    }
}
