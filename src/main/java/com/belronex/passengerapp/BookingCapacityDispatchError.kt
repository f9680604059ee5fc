/*
 * Singleton dialog event holding the title and description strings for a booking capacity dispatch
 * error.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

object BookingCapacityDispatchError : DialogEvent(
  titleRes = R.string.booking_capacity_dispatch_error_title,
  messageRes = R.string.booking_capacity_dispatch_error_description
)
