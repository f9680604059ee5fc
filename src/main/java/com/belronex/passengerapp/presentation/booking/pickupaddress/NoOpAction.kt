/*
 * A shared callback that does nothing, for parameters that need a () -> Unit.
 */
package com.belronex.passengerapp.presentation.booking.pickupaddress

object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
