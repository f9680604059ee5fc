package app.date

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeParseException
import java.util.Date

/**
 * Parses an ISO-8601 date-time as the backend sends it. A value with an offset keeps it; one
 * without is read in [timezone], or in the device's zone when [timezone] is null. Null when
 * [value] is null or not a date-time.
 */
fun parseDate(value: String?, timezone: String?): Date? {
    if (value.isNullOrBlank()) return null
    return try {
        Date.from(OffsetDateTime.parse(value).toInstant())
    } catch (offsetMissing: DateTimeParseException) {
        try {
            val zone = timezone?.let { ZoneId.of(it) } ?: ZoneId.systemDefault()
            Date.from(LocalDateTime.parse(value).atZone(zone).toInstant())
        } catch (notADate: DateTimeParseException) {
            null
        }
    }
}
