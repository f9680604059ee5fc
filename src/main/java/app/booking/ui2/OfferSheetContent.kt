package app.booking.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import addcard.PaymentMethodItem
import app.estimate.ui.FleetList
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.ride.ui.Banner
import app.ride.ui.CardRow
import app.ride.ui.primaryButtonDefault
import app.ui.utils.LiveDataUtils
import offer.OfferViewModelState

/**
 * The offer sheet of the booking screen, drawn from its view model's rows: the fleet tabs, the
 * banner, the selected offer, the option cells (promo code, prebooking, notes), the payment method
 * and the booking button. A row whose model has not arrived (or is null) is left out.
 * [onOfferChanged] runs each time another offer becomes the selected one, so the screen behind the
 * sheet can follow it.
 */
@Composable
fun OfferContent(viewModel: OfferViewModelState, onOfferChanged: () -> Unit) {
    val fleets = LiveDataUtils.observeLiveDataCurrent(viewModel.fleetTabs)
    val banner = LiveDataUtils.observeLiveDataCurrent(viewModel.banner)
    val selectedOffer = LiveDataUtils.observeLiveDataCurrent(viewModel.selectedOfferCell)
    val options = LiveDataUtils.observeLiveDataCurrent(viewModel.optionCells)
    val payment = LiveDataUtils.observeLiveDataCurrent(viewModel.paymentCell)
    val bookingButton = LiveDataUtils.observeLiveDataCurrent(viewModel.bookingButton)

    // Keyed on the offer's id, so a rebuilt row for the same offer does not count as a change.
    LaunchedEffect(selectedOffer?.id) {
        if (selectedOffer != null) onOfferChanged()
    }

    PassengerAppTheme.Theme {
        Column(Modifier.padding(vertical = Dimens.dimension01)) {
            if (!fleets.isNullOrEmpty()) {
                FleetList(Modifier.padding(horizontal = Dimens.dimension01), fleets)
                Spacer(Modifier.height(Dimens.dimension01))
            }
            banner?.let {
                Banner(Modifier.padding(horizontal = Dimens.dimension01), it)
                Spacer(Modifier.height(Dimens.dimension01))
            }
            CurrentOffer(currentOfferLiveData = viewModel.selectedOfferCell)
            if (!options.isNullOrEmpty()) {
                // The cells share the row equally, in the order the view model lists them.
                Row(Modifier.fillMaxWidth().padding(horizontal = Dimens.dimension01)) {
                    options.forEach { CardRow(it, Modifier.weight(1f)) }
                }
            }
            payment?.let {
                PaymentMethodItem(Modifier.padding(horizontal = Dimens.dimension01), it)
            }
            bookingButton?.let {
                primaryButtonDefault(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.dimension01),
                    model = it,
                )
            }
        }
    }
}
