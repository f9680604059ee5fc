/*
 * Dialog event with fixed pre-authorisation-failure title and text, whose dismiss callback must be
 * passed even when it is null.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

data class PreauthErrorEvent(
    override val onDismiss: (() -> Unit)?
) : DialogEvent(
    titleRes = R.string.elnoVia_dialog_title_preAuthFailed,
    messageRes = R.string.elnoVia_dialog_text_preAuthFailed
)
