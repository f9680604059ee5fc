/*
 * Holds one booking's state as a single data class in which every property is optional, from route
 * and timing to payment, pricing, extras and flags.
 */
package booking.model

import app.domain.DomainEta
import booking.model.DomainRating as Rating
import booking.model.DomainOffer as Offer
import app.payment5.DomainPaymentMetadata as PaymentMetadata
import app.payment5.PaymentMethod2 as PaymentMethod
import app.tip2.Tip
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.booking.DomainBookingPricing
import extras.BookingExtras
import bookingfields.CustomFieldSet
import java.time.ZonedDateTime
import domain.fare.Fare
import flight.DomainFlightInfo

/**
 * Every parameter has a default, so DomainBooking() yields an empty booking that callers fill in.
 * The var properties can be changed in place, and that changes equals and hashCode, so a mutated
 * instance stops matching as a map key or set member. copy() is shallow, so lists such as vias are
 * shared between copies. requiresPaymentAuthorization stays nullable, which keeps "unknown" apart
 * from false.
 */
data class DomainBooking constructor(
    val version: Int? = null,
    var bookingId: String? = null,
    val dispatchId: String? = null,
    var offer: Offer? = null,
    val createdDate: ZonedDateTime? = null,
    var pickupDate: ZonedDateTime? = null,
    var status: BookingStatus2? = null,
    var pickup: DomainAddress? = null,
    var destination: DomainAddress? = null,
    var vias: List<DomainAddress>? = null,
    val driver: DomainDriver? = null,
    val vehicle: Vehicle? = null,
    var eta: DomainEta? = null,
    val pricing: DomainBookingPricing? = null,
    var paymentMethod: PaymentMethod? = null,
    val paymentMetadata: PaymentMetadata? = null,
    val tip: Tip? = null,
    var fields: CustomFieldSet? = null,
    var notes: String? = null,
    var deliveryInfo: DeliveryInfo? = null,
    val waitingType: DomainWaitingType? = null,
    val waitingTime: Int? = null,
    var coupon: BookingExtras? = null,
    var pairingIntentId: String? = null,
    // Never set; always null
    val department: Any? = null,
    val rating: Rating? = null,
    var flightInfo: DomainFlightInfo? = null,
    val fare: Fare? = null,
    val scheduleType: ScheduleType? = null,
    val elnoViaShareUrl: String? = null,
    var isDuplicateBookingAcknowledged: Boolean = false,
    var originLabelWasAddedByUser: Boolean = false,
    var isPickupConfirmed: Boolean = false,
    val requiresPaymentAuthorization: Boolean? = null,
    val clientPaymentSecret: String? = null
)
