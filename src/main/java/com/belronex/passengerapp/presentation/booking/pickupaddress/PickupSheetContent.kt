/*
 * Shows the pickup view model's rating banner above the default bottom padding. NoOpAction is its
 * update callback, so nothing outside the composable reacts when the banner changes.
 */
package com.belronex.passengerapp.presentation.booking.pickupaddress

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ride.ui.observeBanner

@Composable
fun PickupSheetContent(fragment: PickupAddressFragment) {
    observeBanner(modifier = Modifier
        .padding(bottom = dimensionResource(id = com.apcurium.MK.ACTaxi.R.dimen.padding_default)),
        liveData = fragment.viewModel.pickupViewModel.ratingBannerLiveData, onBannerUpdated = NoOpAction)
}
