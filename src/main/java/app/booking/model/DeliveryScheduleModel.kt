/*
 * Immutable delivery-schedule state whose defaults are hidden, with no date and an untitled button
 * whose click does nothing.
 */
package app.booking.model

import app.toolbar.PrimaryButtonModel

data class DeliveryScheduleModel(
    val isVisible: Boolean = false,
    val scheduledDate: String? = null,
    val scheduleButton: PrimaryButtonModel = PrimaryButtonModel(
        title = "",
        onClick = DefaultUnitAction
    )
)
