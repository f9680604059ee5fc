package com.belronex.core.domain.model.calendar

import com.belronex.core.domain.model.address.DomainAddress
import java.time.ZonedDateTime

/**
 * A calendar entry for a booking: its title and description, when it starts (the pickup time)
 * and where (the pickup address); the booking flow hands it to the device calendar.
 */
data class DomainEvent(
    val title: String,
    val description: String,
    val start: ZonedDateTime?,
    val location: DomainAddress?
)
