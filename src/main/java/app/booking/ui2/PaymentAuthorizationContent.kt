/*
 * Draws the booking summary that precedes payment authorisation, plus an optional notice that card
 * payment may need authorising before the trip. The content view stacks optional sections in one
 * column in a fixed order: top divider, address, flight header or divider, a row with the payment
 * method and vehicle cells, the price, a bottom divider, then the notice. Each section is shown
 * only when its field in the model is non-null or its flag is set, so an empty model leaves just
 * the flagged dividers. The caller can pass a callback that runs each time the column content
 * composes.
 */
package app.booking.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ride.ui.InfoCell
import app.ride.ui.ItemContent
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import booking.model2.BookingDetailsModel as DialogState

object PaymentAuthorizationContent {

    /**
     * Clipping comes before the background, so the tinted fill follows the theme's small rounded
     * shape, and the padding then insets the centred caption text inside that fill.
     */
    @Composable
    fun PaymentAuthorizationNotice() {
        Text(
            text = "You may be required to authorise your card payment in advance of your trip.",
            modifier = Modifier
                .clip(PassengerAppTheme.shapes.small)
                .background(PassengerAppTheme.colors.noticeBackground)
                .padding(Dimens.noticePadding),
            color = PassengerAppTheme.colors.noticeText,
            textAlign = TextAlign.Center,
            style = PassengerAppTheme.typography.caption
        )
    }

    /**
     * The divider flags default to a top divider only, and the callback defaults to null, in which
     * case nothing is invoked.
     */
    @Composable
    fun PaymentAuthorizationContentView(
        modifier: Modifier = Modifier,
        model: DialogState,
        showTopDivider: Boolean = true,
        showBottomDivider: Boolean = false,
        onComposed: (() -> Unit)? = null
    ) {
        // The spacing applies between every child that is emitted, dividers included, so hidden
        // sections leave no empty gaps.
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Dimens.contentSpacing)
        ) {
            if (showTopDivider) {
                Divider(
                    color = PassengerAppTheme.colors.colorState07.value
                )
            }
            // The address cell gets extra bottom padding on top of the column spacing.
            model.addressInfoModel?.let {cellModel ->
                ItemContent(
                    modifier = Modifier.padding(bottom = Dimens.pickupBottomPadding),
                    item = cellModel
                )
            }
            val cellA = model.paymentMethod
            val cellB = model.vehicle
            // This block appears if any one of flight info, payment method or vehicle is present.
            // For example, with no flight info and only a vehicle, a plain divider is drawn and
            // then a row holding just the vehicle cell.
            if (model.flightInfo != null || cellA != null || cellB != null) {
                // The flight header takes the place of the divider, so the two are never shown
                // together.
                model.flightInfo?.let {
                    FlightHeader(modifier = Modifier.padding(vertical = Dimens.flightHeaderVerticalPadding), model = it)
                } ?: Divider(
                    color = PassengerAppTheme.colors.colorState07.value
                )
                // Measuring the row at its minimum intrinsic height gives the vertical divider's
                // fillMaxHeight a finite height equal to the taller cell.
                Row(
                    modifier = Modifier.height(IntrinsicSize.Min).fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.contentSpacing)
                ) {
                    // Each present cell has weight 1, so two cells split the width equally and a
                    // single cell fills the whole row.
                    if (cellA != null) {
                        InfoCell(
                            modifier = Modifier.weight(1f, fill = true),
                            model = cellA,
                            fillHeight = true,
                            compact = true
                        )
                    }
                    // The vertical divider is drawn only between two cells, never beside a lone
                    // one.
                    if (cellA != null && cellB != null) {
                        Divider(
                            modifier = Modifier.fillMaxHeight().width(1.dp),
                            color = PassengerAppTheme.colors.colorState07.value
                        )
                    }
                    if (cellB != null) {
                        InfoCell(
                            modifier = Modifier.weight(1f, fill = true),
                            model = cellB,
                            fillHeight = true,
                            compact = true
                        )
                    }
                }
            }
            // The price cell sits under its own divider and allows up to five lines of caption
            // text.
            if (model.price != null) {
                Divider(color = PassengerAppTheme.colors.colorState07.value)
                InfoCell(
                    model = model.price,
                    maxLines = 5,
                    textStyle = PassengerAppTheme.typography.caption
                )
            }

            if (showBottomDivider) {
                Divider(
                    color = PassengerAppTheme.colors.colorState07.value
                )
            }

            // Invoked on every composition of the content
            onComposed?.invoke()

            // Because the notice is composed after the callback, it is still inside the column and
            // is spaced like the other sections.
            if (model.showAuthorizationMayBeRequired) {
                PaymentAuthorizationNotice()
            }
        }
    }
}
