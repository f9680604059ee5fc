/*
 * Fills the pickup screen's suggestion slot with the review button, bound to the view model's
 * address LiveData.
 */
package com.belronex.passengerapp.presentation.booking.pickupaddress

import androidx.compose.runtime.Composable
import app.ride.ui.ReviewForm.reviewButton

@Composable
fun PickupAddressContent(fragment: PickupAddressFragment) {
    reviewButton(fragment.viewModel.addressLiveData)
}
