package app.booking.mapping

import app.date.parseDate
import app.error.AppError
import app.pricing.DiscountType
import app.util.runIfBothNonNull
import app.util.toLegacyDate
import app.util.toZonedDateTime
import action.BookingAction as BookingCommandResult
import action.BookingAction.BookingCommand33Result
import action.BookingAction.BookingCommand34Result
import action.BookingAction.BookingCommand56Result
import action.BookingAction.BookingCommand57Result
import action.BookingAction.BookingCommand58Result
import action.BookingAction.BookingCommand70Result
import action.BookingAction.BookingErrorFallbackResult
import action.BookingAction.CashPaymentNotAllowedResult
import action.BookingAction.DuplicateNotAcknowledgedResult
import action.BookingAction.GenericBookingErrorResult
import action.BookingAction.PaymentMethodNotAllowedResult
import action.BookingAction.PaymentRequiresActionResult
import action.BookingAction.PickupUpdateTooFarResult
import action.BookingAction.PickupUpdateTooSoonResult
import action.BookingAction.PreAuthAmountTooLargeResult
import action.BookingAction.PromoCodeNotAllowedResult
import booking.model.DomainBookingCreateRequest as BookingCreateRequest
import booking.model.BookingStatus2
import booking.model.DomainDriver as Driver
import booking.model.DomainBooking
import booking.model.DomainWaitingType
import booking.model.DomainRating as Rating
import booking.model.Vehicle
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingEntityType
import com.belronex.core.data.model.booking.network.BookingFlightInfo
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingPayment
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.booking.network.BookingPricing
import com.belronex.core.data.model.booking.network.BookingPricingDiscountType
import com.belronex.core.data.model.booking.network.BookingProperties
import com.belronex.core.data.model.booking.network.BookingRating
import com.belronex.core.data.model.booking.network.BookingRequestPayment
import com.belronex.core.data.model.booking.network.BookingScheduleType
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.BookingVehicle
import app.booking.mapping.BookingWaitingType
import app.booking.mapping.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.offer.Offer
import booking.model.DomainOffer
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.monetary.DomainPricingDiscount
import com.belronex.core.domain.model.payment.DomainCard
import app.domain.DomainEta
import flight.DomainFlightInfo
import geo.Coordinates
import app.payment5.AccountType
import app.payment5.ApplePayPayment
import app.payment5.BusinessSolutionPayment
import app.payment5.CashPayment
import app.payment5.GooglePayPayment
import app.payment5.PaymentMethod2
import app.tip2.Tip

/**
 * Builds an address only when there is something to place: a coordinate pair or non-empty address
 * text. With no coordinates and an address of "" the result is null.
 */
fun BookingLocation?.toDomainAddress(): DomainAddress? {
    return this?.let {
        // Declared as var so the block below can assign it; it stays null unless that block runs.
        var coordinates: Coordinates? = null
        runIfBothNonNull(it.latitude, it.longitude) { lat, lng ->
            coordinates = Coordinates(lat.toDouble(), lng.toDouble())
        }

        // Null or empty text counts as no description for the presence test below.
        val description = it.address.takeIf { !it.isNullOrEmpty() }

        if (coordinates != null || description != null) {
            DomainAddress(
                coordinates = coordinates,
                description = it.address,
                types = it.locationTypes
            )
        } else null
    }
}

/**
 * The coordinates are split back into latitude and longitude, both null when the address has no
 * coordinates. The label flag comes from the caller, not the address: toCreateBookingRequest
 * passes originLabelWasAddedByUser for the pickup and false for every other point.
 */
fun DomainAddress?.toBookingLocation(labelAddedByUser: Boolean): BookingLocation? {
    return this?.let {
        BookingLocation(
            latitude = it.coordinates?.latitude,
            longitude = it.coordinates?.longitude,
            address = it.description,
            locationTypes = it.types,
            wasLabelAddedByUser = labelAddedByUser
        )
    }
}

/**
 * Copies the pricing fields across and converts fleetFee and each discount's configuration to
 * monetary amounts. A null discount list stays null rather than becoming empty.
 */
fun BookingPricing?.toDomainPricing(): DomainBookingPricing? {
    if (this == null) return null
    return DomainBookingPricing(
        fare = price,
        additionalFees = additionalFees,
        noShowFee = passengerNoShowFee,
        bookingFees = fleetFee?.toMonetaryAmount(),
        cancellationFees = prematureCancellationFee,
        discounts = discounts?.map {
            DomainPricingDiscount(
                id = it.id,
                type = when (it.type) {
                    // Only COUPON is recognised; any other discount type, null included, becomes
                    // UNKNOWN.
                    BookingPricingDiscountType.COUPON -> DiscountType.COUPON
                    else -> DiscountType.UNKNOWN
                },
                displayName = it.displayName,
                discountConfiguration = it.discountConfiguration?.toMonetaryAmount()
            )
        },
        totalPrice = totalPrice,
        tipAmount = tip?.amount
    )
}

/**
 * The etag becomes the version only when it parses as an integer, so "7" gives 7 and a non-numeric
 * etag gives null. The created date is parsed with the booking's timezone, while the pickup time
 * is parsed with no zone. The status also depends on whether a driver object is present, which
 * decides how ENROUTE is read.
 */
fun Booking.toDomainBooking(): DomainBooking {
    return DomainBooking(
        version = this.etag?.toIntOrNull(),
        bookingId = id,
        dispatchId = dispatchId,
        offer = this.offer?.toDomainOffer(),
        createdDate = parseDate(createdAt, timezone)?.toZonedDateTime(timezone),
        pickupDate = parseDate(pickupTime, null)?.toZonedDateTime(zonedId = null),
        status = status.toDomainStatus(driver != null),
        pickup = origin?.toDomainAddress(),
        destination = destination?.toDomainAddress(),
        vias = waypoints?.mapNotNull { it.toDomainAddress() },
        driver = driver?.toDomainDriver(vehicle),
        vehicle = vehicle?.toDomainVehicle(),
        eta = estimatedTimeArrival?.let { DomainEta(it.toInt()) },
        pricing = pricing?.toDomainPricing(),
        notes = notes,
        paymentMethod = payment?.toDomainPaymentMethod(),
        tip = this.tip?.toMonetaryAmount()?.let { Tip(it) },
        waitingType = waitingTime?.type?.toDomainWaitingType(),
        waitingTime = waitingTime?.value,
        flightInfo = bookingProperties?.flightInfo?.toDomainFlightInfo(),
        elnoViaShareUrl = publicElnoViaConfig?.url,
        scheduleType = when (scheduleType) {
            // Schedule type becomes a number: ASAP is 1, PREBOOKING is 2, and anything else, null
            // included, is 0.
            BookingScheduleType.ASAP -> 1
            BookingScheduleType.PREBOOKING -> 2
            else -> 0 // unknown
        },
        clientPaymentSecret = payment?.clientPaymentSecret
    )
}

/**
 * Builds a reduced booking from a confirmation response. Fields not set here, such as dispatch id,
 * driver, vehicle, pricing and tip, keep DomainBooking's defaults. Any pickup time marks the
 * booking as UPCOMING_BOOKING. Without one, NEW is mapped with no driver, which gives
 * ASSIGNING_DRIVER.
 */
fun ConfirmBookingResponse.toDomainBookingFromConfirm(): DomainBooking {
    return DomainBooking(
        version = this.etag?.toIntOrNull(),
        bookingId = id,
        pickup = origin?.toDomainAddress(),
        destination = destination?.toDomainAddress(),
        vias = waypoints?.mapNotNull { it.toDomainAddress() },
        offer = this.offer?.toDomainOffer(),
        pickupDate = parseDate(pickupTime, null)?.toZonedDateTime(zonedId = null),
        status = if(pickupTime != null) BookingStatus2.UPCOMING_BOOKING else BookingStatus.NEW.toDomainStatus(false),
        paymentMethod = payment?.toDomainPaymentMethod(),
        notes = notes,
        waitingType = waitingTime?.type?.toDomainWaitingType(),
        waitingTime = waitingTime?.value,
        flightInfo = bookingProperties?.flightInfo?.toDomainFlightInfo()
    )
}

/**
 * Collapses the network statuses into fewer domain stages. A null status, or any status not listed
 * below, gives UNKNOWN.
 */
fun BookingStatus?.toDomainStatus(driverExists: Boolean): BookingStatus2 {
    return this?.let {
        when(this) {
            BookingStatus.NEW,
            BookingStatus.ASSIGN,
            BookingStatus.BOOKED,
            BookingStatus.FOLLOWON -> BookingStatus2.ASSIGNING_DRIVER
            // ENROUTE without a driver object is still shown as assigning a driver; with one it
            // becomes PICKING_UP.
            BookingStatus.ENROUTE -> if(driverExists) BookingStatus2.PICKING_UP else BookingStatus2.ASSIGNING_DRIVER
            BookingStatus.ARRIVED -> BookingStatus2.ARRIVED_AT_PICKUP
            // Making contact with the passenger is grouped with dropping off.
            BookingStatus.MADECONTACT,
            BookingStatus.DROPPINGOFF -> BookingStatus2.DROPPING_OFF
            BookingStatus.NOSHOW -> BookingStatus2.NO_SHOW
            // Cancellation by the customer or the driver, including the archived customer case, is
            // a plain cancellation.
            BookingStatus.CUSTOMER_CANCELLED,
            BookingStatus.DRIVER_CANCELLED,
            BookingStatus.ARCHIVE_CUSTOMER_CANCELLED -> BookingStatus2.CANCELLED
            // A dispatch cancellation is reported as no driver found, not as a cancellation.
            BookingStatus.DISPATCH_CANCELLED -> BookingStatus2.DRIVER_NOT_FOUND
            // PAYMENT already counts as completed, together with both completion spellings and the
            // archived state.
            BookingStatus.PAYMENT,
            BookingStatus.COMPLETE,
            BookingStatus.COMPLETED,
            BookingStatus.ARCHIVE_COMPLETE -> BookingStatus2.COMPLETED
            BookingStatus.PAUSED -> BookingStatus2.PAUSED
            else -> BookingStatus2.UNKNOWN
        }
    } ?: BookingStatus2.UNKNOWN
}

/**
 * Chooses the domain payment from the payment type. Unknown or null types give null.
 */
fun BookingPayment?.toDomainPaymentMethod(): PaymentMethod2? {
    if (this == null) return null
    return when (type) {
        BookingPaymentType.cash -> CashPayment()
        // Business account always produces a value and uses the id "DEFAULT" when there is no
        // nested method id.
        BookingPaymentType.businessAccount -> BusinessSolutionPayment(
            paymentMethod?.id ?: "DEFAULT", null, null
        )
        // Google Pay takes the nested method's id, or else paymentMethodId, and gives null if
        // neither is set.
        BookingPaymentType.googlePay -> (paymentMethod?.id ?: paymentMethodId)?.let {
            GooglePayPayment(id = it)
        }
        // Apple Pay reads only the nested method's id; paymentMethodId is not consulted.
        BookingPaymentType.applePay -> paymentMethod?.id?.let {
            ApplePayPayment(it)
        }
        // The id may come from paymentMethodId alone. In that case the nested method is absent, so
        // expiry month, year and number are null.
        BookingPaymentType.creditCard -> (paymentMethod?.id ?: paymentMethodId)?.let {
            DomainCard(
                id = it,
                expMonth = paymentMethod?.expiration?.month,
                expYear = paymentMethod?.expiration?.year,
                number = paymentMethod?.number,
                brand = paymentMethod?.brand.toDomainPaymentMethodType(),
            )
        }
        else -> null
    }
}

/**
 * short_ maps to ASSIGNING_DRIVER and long_ to WAITING_CONFIRMATION. Null or any other value gives
 * null, so a booking can carry a waitingTime value with a null waitingType.
 */
fun BookingWaitingType?.toDomainWaitingType(): DomainWaitingType? {
    return when (this) {
        BookingWaitingType.short_ -> DomainWaitingType.ASSIGNING_DRIVER
        BookingWaitingType.long_ -> DomainWaitingType.WAITING_CONFIRMATION
        else -> null
    }
}

/**
 * The arrival time is the local arrival string parsed with no zone.
 */
fun BookingFlightInfo?.toDomainFlightInfo(): DomainFlightInfo? {
    if (this == null) return null
    return DomainFlightInfo(
        number = number,
        airline = airline,
        arrivalTime = parseDate(arrivalTimeLocal, null)?.toZonedDateTime(null),
        terminal = terminal
    )
}

/**
 * Only the first rating whose entity type is booking is used; any other entries are ignored. If
 * there is no such entry, or its rate is null, the result is null. A rate of 4 becomes 4.0f.
 */
fun List<BookingRating>?.toDomainRating(): Rating? {
    val rating = this?.firstOrNull { it.entityType == BookingEntityType.booking } ?: return null
    return rating.rate?.let {
        Rating(
            comment = rating.comment,
            rating = it.toFloat()
        )
    }
}

fun BookingDriver?.toDomainDriver(bookingVehicle: BookingVehicle?): Driver? {
    if (this == null) return null
    return Driver(
        id = ref,
        name = name,
        firstName = givenName,
        lastName = familyName,
        license = licence,
        pictureUrl = pictureUrl,
        currentPosition = currentPosition.toDomainAddress(),
        phoneNumber = phoneNumber,
        iconUrl = bookingVehicle?.mapIconUrl
    )
}

/**
 * A field-for-field copy; the vehicle's reference becomes ref.
 */
fun BookingVehicle?.toDomainVehicle(): Vehicle? {
    if (this == null) return null
    return Vehicle(
        id = id,
        make = make,
        model = model,
        year = year,
        colour = colour,
        plate = plate,
        licenceRegistration = licenceRegistration,
        ref = reference
    )
}

/** The booking's offer in domain form, read the way the offer list reads it; an offer without an id gives null. */
fun Offer.toDomainOffer(): DomainOffer? = OfferMapper.map(this)

/**
 * Every point gets the user-label flag false. A null list stays null.
 */
fun List<DomainAddress>?.toBookingLocations(): ArrayList<BookingLocation>? {
    return this?.mapNotNullTo(ArrayList()) { it.toBookingLocation(false) }
}

/**
 * Cash carries no id, and a business solution sends its id without metadata. Google Pay and cards
 * send the id together with the metadata. Apple Pay, any other type and null give no request
 * payment.
 */
fun PaymentMethod2?.toBookingRequestPayment(paymentMetadata: String?): BookingRequestPayment? {
    return when (this) {
        is CashPayment -> BookingRequestPayment(PaymentMethodTypeV2.cash)
        is BusinessSolutionPayment -> BookingRequestPayment(PaymentMethodTypeV2.businessDispatchInvoice, id)
        is GooglePayPayment -> BookingRequestPayment(PaymentMethodTypeV2.googlePay, id, paymentMetadata)
        is DomainCard -> if (accountType == AccountType.BUSINESS) {
            // Only an account type of BUSINESS marks a card as a business card.
            BookingRequestPayment(PaymentMethodTypeV2.businessCard, id, paymentMetadata)
        } else {
            // Any other account type, null included, sends the card as personal.
            BookingRequestPayment(PaymentMethodTypeV2.personalCard, id, paymentMetadata)
        }
        else -> null
    }
}

/**
 * Null entries are dropped. So are locations with neither coordinates nor address text, so the
 * result can be shorter than the input. Three entries with one empty gives two.
 */
fun List<BookingLocation?>?.toDomainAddresses(): ArrayList<DomainAddress>? {
    return this?.mapNotNullTo(ArrayList()) { it.toDomainAddress() }
}

/**
 * Builds the create request from the booking. The pickup date and flight arrival time are
 * converted with toLegacyDate. Coupon extras are copied into a list, and a booking without a
 * coupon sends null extras.
 */
fun DomainBooking.toCreateBookingRequest(paymentRequestMetadata: String?): BookingCreateRequest {
    return BookingCreateRequest(
        requestBody = CreateUpdateBookingRequestBody(
            offerId = this.offer?.id,
            origin = this.pickup.toBookingLocation(labelAddedByUser = this.originLabelWasAddedByUser),
            destination = this.destination.toBookingLocation(false),
            waypoints = this.vias.toBookingLocations(),
            pickupTime = this.pickupDate?.toLegacyDate(),
            notes = this.notes,
            payment = this.paymentMethod.toBookingRequestPayment(paymentMetadata = paymentRequestMetadata),
            tip = this.tip?.toBookingRequestTip(),
            bookingProperties = this.flightInfo?.let {
                // Flight properties are built only when the booking has flight info; otherwise
                // bookingProperties is null.
                BookingProperties(
                    flightInfo = BookingFlightInfo(
                        number = it.number,
                        airline = it.airline,
                        arrivalTime = it.arrivalTime?.toLegacyDate(),
                        terminal = it.terminal
                    )
                )
            },
            extras = this.coupon?.extras?.toList(),
            // Only fields that have a value are sent; an empty field list is sent as null
            offerPricingDetails = this.fields?.items
                ?.takeIf { it.isNotEmpty() }
                ?.filter { it.value != null }
                ?.associate { it.id to it.value!! },
            isDuplicateBookingAcknowledged = this.isDuplicateBookingAcknowledged
        )
    )
}

/**
 * Maps an error code to a booking result. Each matched code keeps the incoming error, and
 * PaymentRequiresActionResult is given null as its second argument. Six numbered command codes and
 * the business promo code all give PromoCodeNotAllowedResult; codes 60 to 63 and 72 give
 * GenericBookingErrorResult. A null error or an unmatched code gives a fallback built around a new
 * AppError with a fixed message, not the incoming one.
 */
fun AppError?.toBookingCommandResult(): BookingCommandResult {
    return when(this?.code) {
        "BOOKING-COMMAND-CASH-PAYMENT-METHOD-NOT-ALLOWED" -> CashPaymentNotAllowedResult(this)
        "PAYMENT_METHOD_NOT_ALLOWED" -> PaymentMethodNotAllowedResult(this)
        "BOOKING-COMMAND-53",
        "BOOKING-COMMAND-51",
        "BOOKING-COMMAND-49",
        "BOOKING-COMMAND-48",
        "BOOKING-COMMAND-47",
        "BOOKING-COMMAND-46" -> PromoCodeNotAllowedResult(this)
        "PROMO_CODE_NOT_ALLOWED_FOR_BUSINESS_PAYMENT_METHOD" -> PromoCodeNotAllowedResult(this)
        "BOOKING_PAYMENT_REQUIRES_ACTION" -> PaymentRequiresActionResult(this, null)
        "PICKUP_TIME_UPDATE_TOO_SOON" -> PickupUpdateTooSoonResult(this)
        "PICKUP_TIME_UPDATE_TOO_FAR_INTO_THE_FUTURE" -> PickupUpdateTooFarResult(this)
        "DUPLICATE_BOOKING_NOT_ACKNOWLEDGED" -> DuplicateNotAcknowledgedResult(this)
        "PRE_AUTH_AMOUNT_TOO_LARGE" -> PreAuthAmountTooLargeResult(this)
        "BOOKING-COMMAND-57" -> BookingCommand57Result(this)
        "BOOKING-COMMAND-58" -> BookingCommand58Result(this)
        "BOOKING-COMMAND-56" -> BookingCommand56Result(this)
        "BOOKING-COMMAND-33" -> BookingCommand33Result(this)
        "BOOKING-COMMAND-34" -> BookingCommand34Result(this)
        "BOOKING-COMMAND-70" -> BookingCommand70Result(this)
        "BOOKING-COMMAND-60",
        "BOOKING-COMMAND-61",
        "BOOKING-COMMAND-62",
        "BOOKING-COMMAND-63",
        "BOOKING-COMMAND-72" -> GenericBookingErrorResult(this)
        else -> BookingErrorFallbackResult(
            AppError(
                message = "Error requesting booking creation."
            )
        )
    }
}
