/*
 * Builds the offers screen from a view model's LiveData values, read through
 * LiveDataUtils.observeLiveDataCurrent. The top level draws a toolbar, then picks between an error
 * view and the offer content based on the error state. The content uses the loading state to
 * choose between a spinner and the highlighted current offer. Below that come a scrolling list
 * with one card and divider per offer, and a confirm button. The current offer sits on a tinted,
 * rounded background. A one-line fee message appears under it when a booking fee applies.
 */
package app.booking.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.booking.offer.OfferCellModel
import app.core.callbacks.VehicleListViewModel
import app.estimate.ui.BookingCard
import app.estimate.ui.BookingSummaryCard as BookingCardWithTitle
import app.di.capitalizeWords
import app.passenger.theme.Dimens
import app.passenger.theme.ColorSet
import app.passenger.theme.PassengerAppTheme
import app.ride.ui.CellColors
import app.ride.ui.GenericErrorView
import app.ride.ui.LoadingIndicator
import app.ride.ui.ToolbarWithTitle
import app.ride.ui.primaryButtonDefault
import androidx.compose.material.MaterialTheme
import app.passenger.theme.appTypography
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.ui.utils.LiveDataUtils
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R

@Composable
fun OffersScreen(viewModel: VehicleListViewModel) {
    PassengerAppTheme.Theme {
        Column {
            Spacer(modifier = Modifier.height(Dimens.dimension65))
            ToolbarWithTitle(
                toolbarModel = ToolbarModel(
                    title = stringResource(R.string.offers_screen_title)
                        .capitalizeWords(),
                    toolbarNavigationIconModel = IconModel(
                        resourceId = R.drawable.ic_arrow_left,
                        onClick = DismissRequestRef(viewModel)
                    ),
                ),
            )
            // The error state is nullable. true shows GenericErrorView, false shows the offers,
            // and null leaves only the spacer and toolbar on screen.
            when (LiveDataUtils.observeLiveDataCurrent(viewModel.errorState)) {
                true -> GenericErrorView()
                false -> OfferContent(
                    currentOfferLiveData = viewModel.currentOfferState,
                    offersLiveData = viewModel.offersState,
                    isLoadingLiveData = viewModel.isLoadingState,
                    offerConfirmLiveData = viewModel.confirmButtonState,
                )

                null -> {}
            }
        }
    }
}


@Composable
fun OfferContent(
    currentOfferLiveData: LiveData<OfferCellModel?>,
    offersLiveData: LiveData<List<OfferCellModel>>,
    isLoadingLiveData: LiveData<Boolean>,
    offerConfirmLiveData: LiveData<PrimaryButtonModel>
) {
    // A null offer list is handled by the safe call below and gives an empty list area instead of
    // failing.
    val offers = LiveDataUtils.observeLiveDataCurrent(offersLiveData)
    val isLoading = LiveDataUtils.observeLiveDataCurrent(isLoadingLiveData)

    Column(Modifier.padding(vertical = Dimens.dimension01)) {
        // With no loading value yet (null), neither the spinner nor the current offer is drawn,
        // but the spacer, list and button still are.
        when (isLoading) {
            false -> CurrentOffer(currentOfferLiveData = currentOfferLiveData)
            true -> LoadingIndicator(
                modifier = Modifier
                    .padding(vertical = dimensionResource(R.dimen.padding_xsmall))
                    .align(Alignment.CenterHorizontally)
            )
            null -> {}
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_xxsmall)))
        // Only this inner column scrolls. The current offer above and the confirm button below
        // keep their places while the list moves.
        Column(Modifier.verticalScroll(rememberScrollState())) {
            offers?.forEach {
                BookingCardWithTitle(
                    model = it,
                    modifier = Modifier.padding(horizontal = Dimens.dimension01)
                )
                Divider(
                    color = PassengerAppTheme.colors.colorState07.value,
                    modifier = Modifier.padding(horizontal = Dimens.dimension01)
                )

            }
        }
        // If the confirm state has no value yet, a PrimaryButtonModel built from an empty string
        // is passed instead, so the button is drawn in every case.
        primaryButtonDefault(
            model = LiveDataUtils.observeLiveDataCurrent(offerConfirmLiveData) ?: PrimaryButtonModel(""),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.dimension01)
        )

    }
}

@Composable
fun CurrentOffer(currentOfferLiveData: LiveData<OfferCellModel?>) {
    val offer = LiveDataUtils.observeLiveDataCurrent(currentOfferLiveData)

    // A null current offer draws nothing here, including the tinted background column.
    offer?.let { currentOffer ->
        Column(
            Modifier
                .padding(horizontal = Dimens.dimension01)
                .background(PassengerAppTheme.colors.colorState12.value, PassengerAppTheme.shapes.medium)
        ) {
            // The flag has to be read from the original model before the copy below clears it. It
            // also sets the card border: true gives Dimens.selectedBorderWidth, false gives null.
            val hasBookingFee = currentOffer.isBookingFeeApplied
            // The card, with the offer's price, is drawn without the fee; the fee message is shown
            // below it instead
            BookingCardWithTitle(
                Modifier.padding(end = 16.dp),
                currentOffer.copy(isBookingFeeApplied = false),
                CellColors(PassengerAppTheme.colors.colorState12.value, MaterialTheme.colors.primary),
                if (hasBookingFee) Dimens.selectedBorderWidth else null
            )
            // The message is limited to one line and ends in an ellipsis when it does not fit
            // between the side paddings.
            if (hasBookingFee) {
                Text(
                    text = stringResource(R.string.booking_screen_booking_fee_message),
                    modifier = Modifier.padding(
                        start = Dimens.dimension65,
                        end = Dimens.dimension65,
                        bottom = Dimens.messageBottomPadding
                    ),
                    color = MaterialTheme.colors.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = appTypography.caption
                )
            }
        }

    }
}
