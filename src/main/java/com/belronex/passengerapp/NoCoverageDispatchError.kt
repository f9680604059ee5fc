/*
 * Dispatch no-coverage error dialog with fixed texts, whose optional shown and dismiss callbacks
 * also take part in data-class equality.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

data class NoCoverageDispatchError(
    override val onShownCallback: (() -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null,
) : DialogEvent(
    titleRes = R.string.coverage_dispatch_error_title,
    messageRes = R.string.coverage_dispatch_error_description,
)
