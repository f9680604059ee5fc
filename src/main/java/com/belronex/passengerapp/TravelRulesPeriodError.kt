/*
 * Dialog event with a fixed period-rule message and a nullable caller-supplied title.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

data class TravelRulesPeriodError(
    override val titleString: String?
) : DialogEvent(
    messageRes = R.string.booking_error_period_rule_description
) {

    fun getTitle(): String? {
        return titleString
    }
}
