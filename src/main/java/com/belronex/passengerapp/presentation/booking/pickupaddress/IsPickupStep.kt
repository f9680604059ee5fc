/*
 * Predicate that reports true only for the PICKUP step, used to map the posted step to a boolean.
 */
package com.belronex.passengerapp.presentation.booking.pickupaddress

import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressViewModel.PickupStep

internal object IsPickupStep : (PickupStep) -> Boolean {

  override fun invoke(step: PickupStep): Boolean = step == PickupStep.PICKUP
}
