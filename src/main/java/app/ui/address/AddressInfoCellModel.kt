/*
 * Holds display data for one booking address cell. Every field has a default, so an instance can
 * be built with no arguments.
 */
package app.ui.address

import booking.model.BookingStatus2
import booking.model.ScheduleType

data class AddressInfoCellModel(
    val id: String? = null,
    val time: String? = null,
    val date: String? = null,
    val pickup: String? = null,
    val destination: String? = null,
    val vias: List<String> = listOf(),
    val isInProgress: Boolean? = false,
    val label: String = "",
    val subLabel: String? = null,
    val status: BookingStatus2 = BookingStatus2.UNKNOWN,
    val scheduleType: ScheduleType? = null,
    val requiresPaymentAuthorization: Boolean = false,
    val onItemSelected: ((Int) -> Unit)? = null
)
