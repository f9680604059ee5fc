/*
 * Session-expired dialog event with fixed texts, whose dismiss callback is also handed to the
 * DialogEvent constructor.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

internal data class SessionExpiredError(
    override val onShownCallback: (() -> Unit)?,
    override val onDismiss: (() -> Unit)?,
) : DialogEvent(
    titleRes = R.string.error_loginSignUp_credential_expired_title,
    messageRes = R.string.error_loginSignUp_credential_expired_message,
    onDismiss = onDismiss,
) {
    /**
     * No-argument form for callers that need no callbacks, leaving both as null.
     */
    constructor() : this(null, null)
}
