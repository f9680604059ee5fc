/*
 * Booking error dialog that shows the frequency rule's description under the title it is built
 * with.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

data class TravelRulesFrequencyError(override val titleString: String?) : DialogEvent(
  messageRes = R.string.booking_error_frequency_rule_description
)
