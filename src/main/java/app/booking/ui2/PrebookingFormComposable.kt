/*
 * Renders the prebooking form by passing every argument straight to BookingDetails, adding no
 * state or logic of its own.
 */
package app.booking.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.booking.offer.OfferCellModel
import booking.model2.FlightInfoModel
import app.payment5.PaymentMethod2
import app.toolbar.AddressInputFieldModel
import app.toolbar.BannerModel
import app.toolbar.InputFieldModel

@Composable
fun PrebookingFormComposable(
    modifier: Modifier,
    item: PaymentMethod2,
    state: BannerModel,
    listener: InputFieldModel,
    items: List<AddressInputFieldModel>,
    info: FlightInfoModel,
    details: OfferCellModel,
    title: String,
    onSelect: (PaymentMethod2) -> Unit,

    ) {

    // Parameter names differ from BookingDetails': title becomes fareText, state the banner,
    // listener the date field, items the addresses, and details the offer.
    BookingDetails(
        modifier = modifier,
        fareText = title,
        paymentMethod = item,
        banner = state,
        date = listener,
        flightInfo = info,
        addresses = items,
        offer = details,
        onPaymentMethodSelected = onSelect

    )
}
