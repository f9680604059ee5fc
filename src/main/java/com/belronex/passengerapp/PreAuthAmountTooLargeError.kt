/*
 * Fixed dialog event reporting that a pre-authorization amount is too large.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

internal object PreAuthAmountTooLargeError : DialogEvent(
    titleRes = R.string.pre_auth_amount_too_large_error_title,
    messageRes = R.string.pre_auth_amount_too_large_error_message,
)
