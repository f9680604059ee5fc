/*
 * Delivery form error dialog with fixed texts; each instance supplies its own positive and cancel
 * callbacks.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

internal data class DeliveryUnavailableEvent(
    override val positiveAction: (() -> Unit)?,
    override val onCancel: (() -> Unit)?,
) : DialogEvent(
    titleRes = R.string.delivery_form_error_message_title,
    messageRes = R.string.delivery_form_error_message_description,
)
