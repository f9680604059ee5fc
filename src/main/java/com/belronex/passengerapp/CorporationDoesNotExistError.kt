/*
 * Defines a dialog event with fixed corporation-does-not-exist title and message strings, passing
 * its optional onDismiss callback to DialogEvent.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

data class CorporationDoesNotExistError(override val onDismiss: (() -> Unit)? = null) :
    DialogEvent(
        titleRes = R.string.error_loginSignUp_corporation_does_not_exist_title,
        messageRes = R.string.error_loginSignUp_corporation_does_not_exist_message,
        onDismiss = onDismiss,
    )
