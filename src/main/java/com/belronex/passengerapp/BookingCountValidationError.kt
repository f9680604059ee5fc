/*
 * Dialog event with a fixed active-bookings-limit title and message, plus an optional callback
 * that getOnShown returns unchanged.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

data class BookingCountValidationError(
    override val onShownCallback: (() -> Unit)? = null
) : DialogEvent(
    titleRes = R.string.activeBookingsLimit_dialog_title_ongoingBookings,
    messageRes = R.string.activeBookingsLimit_dialog_text_goToHistory
) {

    fun getOnShown(): (() -> Unit)? {
        return onShownCallback
    }
}
