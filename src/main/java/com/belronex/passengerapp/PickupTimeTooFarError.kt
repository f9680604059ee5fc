/*
 * Fixed dialog event for a pickup time update set too far into the future.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

internal object PickupTimeTooFarError : DialogEvent(
    titleRes = R.string.pickup_time_update_too_far_into_the_future_error_title,
    messageRes = R.string.pickup_time_update_too_far_into_the_future_error_message,
)
