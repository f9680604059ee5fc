/*
 * A suspending callback that passes the nullable date to goToTimePicker and returns its result
 * typed as Any?.
 */
package app.booking.bindings

class TimePickerRef(
    private val receiver: app.booking.BookingDateTimeController,
) : suspend (java.time.ZonedDateTime?) -> Any? {

    override suspend operator fun invoke(p1: java.time.ZonedDateTime?) = receiver.goToTimePicker(p1)
}
