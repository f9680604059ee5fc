/*
 * Lays out one address marker inside a ConstraintLayout scope as a chip pinned to the top, an
 * address row and a chevron action. It creates three references and attaches each child through
 * constrainAs. RideRowConstraints receives the marker model and the chip and chevron references,
 * so the row is placed against both. The model supplies the chip, description, type and click
 * handler.
 */
package app.ride.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.map.marker.AddressMapMarkerModel

class ConstraintLayoutContent(
    val layout: ConstraintLayoutScope,
    val onEnd: Function0<Unit>?,
    val content: AddressMapMarkerModel
) {
    @Composable
    operator fun invoke(composer: Composer, flags: Int) {
        // A masked value of 2 means no parameter changed, so when skipping is allowed the group's
        // previous output is kept.
        if ((flags and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Resets the scope before createRefs, so each composition pass starts its references
            // afresh.
            layout.reset()
            val constraintScope = layout.createRefs()
            val s = constraintScope.component1()
            val s2 = constraintScope.component2()
            val s3 = constraintScope.component3()
            val constraintedAnchor = s
            val modifier1 = with(layout) {
                Modifier.constrainAs(
                    s,
                    ConstraintAnchorLink
                )
            }
            markerChip(content.chip, modifier1)
            var modifier4: Modifier = Modifier
            var modifier2 = with(layout) {
                modifier4.constrainAs(
                    s2,
                    RideRowConstraints(
                        content,
                        constraintedAnchor,
                        s3
                    )
                )
            }
            addressRow(
                modifier2,
                content.description,
                content.type
            )
            var modifier3: Modifier = Modifier
            val f = with(layout) {
                modifier3.constrainAs(
                    s3,
                    CenterConstraints.DEFAULT
                )
            }
            chevronAction(f, content.onClick?.onClick)
        }
    }
}
