/*
 * Groups a booking's pickup, vias and destination, any of which may be null.
 */
package booking.model

import com.belronex.core.domain.model.address.DomainAddress

data class DomainBookingAddresses(
    val pickup: DomainAddress?,
    val vias: List<DomainAddress>?,
    val destination: DomainAddress?
)
