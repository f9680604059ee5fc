/*
 * Fixed dialog event for a pickup time update that is too soon.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

internal object PickupTimeTooSoonError : DialogEvent(
    titleRes = R.string.pickup_time_update_too_soon_error_title,
    messageRes = R.string.pickup_time_update_too_soon_error_message,
)
