/*
 * Prebooking-update error dialog with fixed generic texts, to which callers may attach shown and
 * dismiss callbacks that default to null.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

internal data class GenericPrebookingUpdateDialogErrorEvent(
    override val onShownCallback: (() -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null,
) : DialogEvent(
    titleRes = R.string.generic_error_title,
    messageRes = R.string.prebook_generic_error,
)
