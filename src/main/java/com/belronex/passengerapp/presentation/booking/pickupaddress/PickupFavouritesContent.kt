/*
 * Draws the route stops section of the pickup screen. It combines the pickup form state, the
 * address suggestions and the address form state, all from the fragment's view model.
 */
package com.belronex.passengerapp.presentation.booking.pickupaddress

import androidx.compose.runtime.Composable
import addcard.RouteStopsFromState as drawRouteStopsFromState

@Composable
fun PickupFavouritesContent(fragment: PickupAddressFragment) {
    fragment.apply {
        drawRouteStopsFromState(
            viewModel.pickupFormState, viewModel.addressViewModel.suggestions,
            viewModel.addressFormState
        )
    }
}
