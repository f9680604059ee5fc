/*
 * Places the booking details above a bottom block of two buttons inside a ConstraintLayout scope
 * supplied by the caller. The details are constrained from the parent's top to the buttons' top,
 * and the buttons are pinned to the parent's bottom, so the details take the space the buttons
 * leave.
 */
package app.booking.ui2

import app.payment5.PaymentMethod2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.passenger.theme.Dimens
import app.booking.offer.OfferCellModel
import app.booking.ui2.BookingDetails as PaymentAuthorizationContentContent
import app.booking.ui2.BottomActions as PaymentAuthorizationContentContent2
import app.toolbar.AddressInputFieldModel
import app.toolbar.BannerModel
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import booking.model2.FlightInfoModel

// Lays out the details above the two buttons inside the constraint layout scope
@Composable
fun PaymentAuthorizationContentLambda(
    stateHolder: ConstraintLayoutScope,
    onDismiss: () -> Unit,
    bookingDetails: PaymentMethod2,
    listener: BannerModel,
    callbacks: InputFieldModel,
    items: List<AddressInputFieldModel>,
    sheetState: FlightInfoModel?,
    paymentData: OfferCellModel,
    title: String,
    onItemSelected: (Any?) -> Unit,
    headerStyle: PrimaryButtonModel,
    footerStyle: PrimaryButtonModel
) {
    // Resetting the scope before creating references keeps the references and constraints
    // consistent when this function runs again on recomposition.
    stateHolder.reset()
    val (contentRef, buttonsRef) = stateHolder.createRefs()
    with(stateHolder) {
        // Apart from the modifier, every argument is passed by position, so the order must match
        // the details composable's parameter list.
        PaymentAuthorizationContentContent(
            Modifier.constrainAs(contentRef) {
                top.linkTo(parent.top)
                // Linking the bottom to the buttons' top stops the details from extending under
                // the buttons.
                bottom.linkTo(buttonsRef.top)
            },
            bookingDetails,
            listener,
            callbacks,
            items,
            sheetState,
            paymentData,
            title,
            onItemSelected
        )

        // Padding is applied before constrainAs, so the constrained box includes the top gap that
        // separates the buttons from the details.
        PaymentAuthorizationContentContent2(
            Modifier
                .padding(top = Dimens.buttonsTopPadding)
                .constrainAs(buttonsRef) {
                    // Only the bottom is constrained, so the buttons keep their own height and sit
                    // flush with the parent's bottom.
                    bottom.linkTo(parent.bottom)
                },
            headerStyle,
            footerStyle
        )
    }
}
