package app.formatting

import java.time.ZonedDateTime

/**
 * Turns a date into display text; each implementation picks its own pattern.
 */
interface DateFormatter {
    fun formatDate(date: ZonedDateTime): String
}
