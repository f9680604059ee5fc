/*
 * Native no-coverage error dialog with fixed texts and optional shown and dismiss callbacks, both
 * null by default.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

data class NoCoverageNativeError(
    override val onShownCallback: (() -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null,
) : DialogEvent(
    titleRes = R.string.coverage_error_native_title,
    messageRes = R.string.coverage_error_native_description,
)
