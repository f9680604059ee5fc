/*
 * A suspending two-argument callback that passes both nullable dates unchanged to goToDatePicker
 * and returns its Result of ZonedDateTime.
 */
package app.booking.bindings

class DatePickerRef(
    private val receiver: app.booking.BookingDateTimeController,
) : suspend (java.time.ZonedDateTime?, java.time.ZonedDateTime?) -> state.Result<java.time.ZonedDateTime> {

    override suspend operator fun invoke(p1: java.time.ZonedDateTime?, p2: java.time.ZonedDateTime?) = receiver.goToDatePicker(p1, p2)
}
