package app.formatting

import java.time.ZonedDateTime

/**
 * Turns a booking's date into display text; each implementation picks its own pattern (a
 * month-and-day date, a short time, ...).
 */
interface BookingsFormatter {
    /**
     * Formats the provided date.
     *
     * @param date the date to format
     * @return a String that can be displayed when printing
     * the provided date.
     */
    fun formatDate(date: ZonedDateTime): String
}
