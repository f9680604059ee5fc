/*
 * Lays out the booking details and the trip action buttons inside a ConstraintLayout scope
 * captured at construction. It creates two references. ConstraintToAnchorLambda constrains the
 * details from the parent top down to the buttons' top, and FillConstraintLambda pins the buttons
 * to the parent bottom. The details view scrolls vertically, so long content stays above the
 * buttons and does not overlap them.
 */
package app.booking.ui3

import addcard.TripActionButtons
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.booking.ui2.PaymentAuthorizationContent.PaymentAuthorizationContentView
import app.toolbar.PrimaryButtonModel
import app.passenger.theme.Dimens
import androidx.compose.ui.Modifier
import booking.model2.BookingDetailsModel as DialogState

class DetailsBodyLambda(
    val motionLayout: ConstraintLayoutScope,
    val details: DialogState,
    val editButton: PrimaryButtonModel,
    val calendarButton: PrimaryButtonModel,
) {
    @Composable
    operator fun invoke() {
        val motionLayout = motionLayout
        val (constraints, tripActionButtons) = motionLayout.createRefs()
        // The details constraints depend on the buttons reference, so they are remembered per reference.
        // A new lambda is built when the buttons reference changes or on first composition;
        // otherwise the remembered one is reused.
        val constrain = remember(tripActionButtons) { ConstraintToAnchorLambda(tripActionButtons) }
        val detailsModifier = with(motionLayout) {
            Modifier.constrainAs(constraints, constrain)
        }
        PaymentAuthorizationContentView(
            modifier = detailsModifier.verticalScroll(rememberScrollState()),
            model = details,
        )
        // Padding is applied before constrainAs, so it sits inside the buttons' bounds; because
        // the details end at the buttons' top, this padding becomes the gap between the two.
        val buttonsModifier = with(motionLayout) {
            Modifier.padding(top = Dimens.actionsTopSpacing)
                .constrainAs(tripActionButtons, FillConstraintLambda)
        }
        TripActionButtons(
            buttonsModifier,
            editButton,
            calendarButton,
        )
    }
}
