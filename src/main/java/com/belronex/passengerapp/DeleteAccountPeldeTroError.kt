/*
 * Singleton dialog event with fixed title and message string resources and no callbacks of its
 * own.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

internal object DeleteAccountPeldeTroError : DialogEvent(
    titleRes = R.string.delete_account_booking_in_progress_error_title,
    messageRes = R.string.delete_account_booking_in_progress_error_message,
)
