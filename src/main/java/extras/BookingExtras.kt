package extras

import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import java.time.ZonedDateTime

/**
 * A promo coupon held on a booking: its discount [amount] (a currency amount or a percentage),
 * when it expires, and the extra codes it adds to the booking request.
 */
data class BookingExtras(
    val id: String,
    val name: String? = null,
    val amount: DomainMonetaryAmount? = null,
    val expiryDate: ZonedDateTime? = null,
    val extras: List<String>? = null,
    /** The fleet the coupon is for; null when it is not tied to one. */
    val fleetId: String? = null,
)
