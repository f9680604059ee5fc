/*
 * Expired-challenge dialog with fixed texts; @JvmOverloads gives Java callers a no-argument
 * constructor, leaving onDismiss null.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

internal data class ChallengeExpiredError @JvmOverloads constructor(
    override val onDismiss: (() -> Unit)? = null
) : DialogEvent(
    titleRes = R.string.error_loginSignUp_challenge_expired_title,
    messageRes = R.string.error_loginSignUp_challenge_expired_message,
    onDismiss = onDismiss
)
