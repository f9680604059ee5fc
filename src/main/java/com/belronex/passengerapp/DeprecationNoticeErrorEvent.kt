/*
 * Describes a dialog that cannot be cancelled, with fixed deprecation-notice title, description
 * and call-to-action button; each instance supplies its own positive action and shown callback.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

data class DeprecationNoticeErrorEvent(
    override val positiveAction: (() -> Unit)?,
    override val onShownCallback: (() -> Unit)?
) : DialogEvent(
    titleRes = R.string.deprecation_notice_title,
    messageRes = R.string.deprecation_notice_description,
    positiveButtonRes = R.string.deprecation_notice_cta,
    cancelable = false
)
