/*
 * Active-bookings-limit dialog with fixed texts; each instance supplies its own positive and
 * cancel callbacks.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

internal data class DeliveryCountValidationEvent(
    override val positiveAction: (() -> Unit)?,
    override val onCancel: (() -> Unit)?,
) : DialogEvent(
    titleRes = R.string.activeBookingsLimit_dialog_title_ongoingBookings,
    messageRes = R.string.activeBookingsLimit_dialog_text_goToHistory,
)
