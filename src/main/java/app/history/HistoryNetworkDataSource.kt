/*
 * Fetches booking history from a remote API and turns the network models into domain bookings.
 * fetchDetails and fetchPage each run their service call inside the ApiCaller's safeExecute and
 * then fold the ApiResult into their own result type. A success with a body is mapped, while a
 * null body or an error becomes an AppError failure. The top-level extension functions do the
 * mapping: toBooking handles list items, and toBookingDetails handles a single booking, filling
 * payment, tip and driver through the smaller helpers below. fetchPage also reads the response
 * headers to decide whether more pages follow.
 */
package app.history

import booking.model.DomainBooking
import booking.DomainBookingScheduleType
import booking.model.DomainDriver as Driver
import booking.model.Vehicle
import codec.UrlCodec
import com.belronex.core.data.model.booking.network.BookingPayment
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.booking.network.BookingPricing
import com.belronex.core.data.model.booking.network.BookingScheduleType
import app.history.HistoryDetailsResponse
import app.history.HistoryDriver
import app.history.HistoryResponseItem
import app.history.HistoryVehicle
import app.date.parseDate
import app.network.RemoteService
import app.error.AppError
import app.image.ErrorMapper
import links.PageLink
import app.booking.mapping.toDomainAddress
import app.booking.mapping.toDomainAddresses
import app.booking.mapping.toMonetaryAmount
import app.booking.mapping.toDomainPaymentMethod
import app.booking.mapping.toDomainPricing
import app.booking.mapping.toDomainRating
import app.booking.mapping.toDomainStatus
import app.booking.mapping.toDomainWaitingType
import app.fetch.FetchResult
import app.payment5.DomainPaymentMetadata as PaymentMetadata
import state.Result
import app.tip2.Tip
import app.util.ApiCaller
import app.util.ApiResult
import app.util.toZonedDateTime

/**
 * The only state is the injected ApiCaller, whose service each fetch calls inside safeExecute.
 */
class HistoryNetworkDataSource(private val api: ApiCaller<HistoryApi>) : RemoteService {

    override suspend fun fetchDetails(
        bookingId: String,
        authToken: String
    ): Result<DomainBooking> {
        val result = api.safeExecute {
            api.service.getHistoryDetails(bookingId, authToken)
        }
        // A Success with a body is mapped with toBookingDetails, and a Success with a null body
        // fails with a message naming the null body. An ApiResult.Failure goes through
        // ErrorMapper, and any other ApiResult subtype gives a generic network error.
        return when (result) {
            is ApiResult.Success ->
                result.data?.let { api -> Result.Success(api.toBookingDetails()) }
                    ?: Result.Failure(AppError("network response error - invalid null response body"))

            is ApiResult.Failure ->
                Result.Failure(ErrorMapper.toAppError(result.error))

            else -> Result.Failure(AppError("network error"))
        }
    }

    /**
     * The arguments go to getHistory in the same order. Items whose id is null or blank are
     * filtered out before mapping, which is what keeps the booking!! in the map from meeting null.
     */
    override suspend fun fetchPage(
        page: Int,
        filters: List<String>,
        pageSize: Int,
        driverAuthToken: String?,
        endAt: String?,
        startAt: String
    ): FetchResult = when (
        val result =
            api.safeExecute { api.service.getHistory(page, filters, pageSize, driverAuthToken, endAt, startAt) }
    ) {
        is ApiResult.Success -> result.data?.let { apiBooking ->
            FetchResult.FetchSuccess(
                bookings = apiBooking
                    .filter { booking -> !booking?.id.isNullOrBlank() }
                    .map { booking -> booking!!.toBooking() },
                // The page is the last one unless the Link header holds a "next" relation; more
                // pages follow exactly when it is not the last.
                hasMore = !(result.headers?.get("link")
                    ?.split(", ")
                    ?.mapNotNull {
                        // Each link entry is split on "; " into segments, and each segment is
                        // sorted into url, perPage or rel by its prefix.
                        val parts = it.split("; ")
                        // These are declared inside the lambda, so every entry starts empty and no
                        // value carries over from the previous entry.
                        var url: String? = null
                        var perPage: String? = null
                        var rel: String? = null
                        for (part in parts) {
                            // The URL segment is kept as it stands, angle brackets included.
                            if (part.startsWith('<') && part.endsWith('>')) {
                                url = part
                            } else if (part.startsWith("per_page")) {
                                // Takes the text between the first and second '='. For example,
                                // "per_page=20" gives "20", and a segment with no '=' passes null
                                // to decode.
                                perPage = UrlCodec.decode(part.split('=').getOrNull(1))
                            } else if (part.startsWith("")) {
                                // Any segment that is neither the bracketed URL nor per_page is
                                // read as the relation. If several such segments appear, the last
                                // one wins because each one reassigns rel.
                                rel = UrlCodec.decode(part.split('=').getOrNull(1))
                                    ?.let { relValue ->
                                        when {
                                            // The match is a case-insensitive substring test. For
                                            // example, rel="Next" decodes to a quoted "Next",
                                            // still contains "next", and is normalized to plain
                                            // "next".
                                            relValue.contains("next", true) -> "next"
                                            // A value matching neither "next" nor "last" is kept
                                            // as decoded, quotes included, so it never counts as
                                            // "next" below.
                                            relValue.contains("last", true) || relValue.contains("last", true) -> "last"
                                            else -> relValue
                                        }
                                    }
                            }
                        }
                        // An entry becomes a PageLink only when all three parts are present and
                        // non-empty. Otherwise mapNotNull drops it, so a malformed entry can never
                        // signal a next page.
                        if (url != null && url.isNotEmpty() &&
                            perPage != null && perPage.isNotEmpty() &&
                            rel != null && rel.isNotEmpty()
                        ) {
                            PageLink(url, perPage, rel)
                        } else null
                    }
                    ?.any { it.rel == "next" }
                    ?.not()
                    ?: true)
            )
        } ?: FetchResult.FetchFailure(AppError("network error - unexpected null response body"))

        is ApiResult.Failure ->
            FetchResult.FetchFailure(ErrorMapper.toAppError(result.error))

        else -> FetchResult.FetchFailure(AppError("network error"))
    }
}

/**
 * Maps one history list item. Unlike toBookingDetails, it fills waiting and schedule type but
 * leaves payment, tip, driver and dispatchId unset.
 */
fun HistoryResponseItem.toBooking(): DomainBooking {
    // The creation time is placed in the item's own timezone, while the pickup time is converted
    // with a null zone. A date that fails to parse leaves the field null.
    val createdDate = parseDate(createdAt, null)?.toZonedDateTime(timezone)
    val pickupDate = parseDate(pickupTime, null)?.toZonedDateTime(null)
    // The status mapping is also told whether a vehicle is attached.
    val status = this.status.toDomainStatus(vehicle != null)
    val origin = this.origin.toDomainAddress()
    val destination = this.destination.toDomainAddress()
    return DomainBooking(
        bookingId = bookingId,
        pricing = pricing.toDomainPricing(),
        createdDate = createdDate,
        pickupDate = pickupDate,
        status = status,
        pickup = origin,
        destination = destination,
        vias = waypoints.toDomainAddresses(),
        vehicle = vehicle.toDomainVehicle(),
        rating = ratings.toDomainRating(),
        waitingType = waitingTime?.type.toDomainWaitingType(),
        waitingTime = waitingTime?.value,
        scheduleType = when (scheduleType) {
            // ASAP maps to ON_DEMAND and PREBOOKING maps to SCHEDULED. Any other value, null
            // included, leaves scheduleType null.
            BookingScheduleType.ASAP -> DomainBookingScheduleType.ON_DEMAND
            BookingScheduleType.PREBOOKING -> DomainBookingScheduleType.SCHEDULED
            else -> null
        },
        requiresPaymentAuthorization = requiresPaymentAuthorization
    )
}

/**
 * Uses the same date, status, address and vehicle handling as toBooking, and adds dispatchId,
 * payment method and metadata, tip and driver. requiresPaymentAuthorization and
 * clientPaymentSecret come from payment and are both null when payment is null.
 */
fun HistoryDetailsResponse.toBookingDetails(): DomainBooking {
    val createdDate = parseDate(createdAt, null)?.toZonedDateTime(timezone)
    val pickupDate = parseDate(pickupTime, null)?.toZonedDateTime(null)
    val status = this.status.toDomainStatus(vehicle != null)
    val origin = this.origin.toDomainAddress()
    val destination = this.destination.toDomainAddress()
    return DomainBooking(
        bookingId = bookingId,
        dispatchId = dispatchId,
        pricing = pricing.toDomainPricing(),
        createdDate = createdDate,
        pickupDate = pickupDate,
        status = status,
        pickup = origin,
        destination = destination,
        vias = waypoints.toDomainAddresses(),
        vehicle = vehicle.toDomainVehicle(),
        rating = ratings.toDomainRating(),
        paymentMethod = payment.toDomainPaymentMethod(),
        paymentMetadata = payment.toDomainPaymentMetadata(),
        tip = pricing.toDomainTip(),
        driver = driver.toDomainDriver(),
        requiresPaymentAuthorization = payment?.requiresPaymentAuthorization,
        clientPaymentSecret = payment?.clientPaymentSecret
    )
}

/**
 * Metadata needs a non-null payment, a supported type, and at least one of the two amounts. For
 * example, a PAYCLIP payment that has a descriptor still yields null.
 */
fun BookingPayment?.toDomainPaymentMetadata(): PaymentMetadata? {
    if (this == null) return null
    // No metadata for a missing type or the listed payment types
    val supportsMetadata = when (type) {
        null, BookingPaymentType.PAYCLIP, BookingPaymentType.PAYTABS -> false
        else -> true
    }
    // Either field alone is enough, and the absent one is passed through as null.
    return if (supportsMetadata && (preAuthorizationAmount != null || bankStatementDescriptor != null)) {
        PaymentMetadata(
            preAuthAmount = preAuthorizationAmount,
            bankStatementDescriptor = bankStatementDescriptor
        )
    } else null
}

/**
 * Copies fields one to one, except that color becomes colour and registration becomes
 * licenceRegistration.
 */
fun HistoryVehicle?.toDomainVehicle(): Vehicle? {
    return when (this) {
        null -> null
        else -> Vehicle(
            make = this.make,
            model = this.model,
            year = this.year,
            colour = this.color,
            plate = this.plate,
            licenceRegistration = this.registration,
            ref = this.ref,
            id = this.id
        )
    }
}

/**
 * Returns null when the pricing, its tip, or the converted monetary amount is null. Otherwise it
 * wraps the amount in a Tip.
 */
fun BookingPricing?.toDomainTip(): Tip? {
    return this?.tip?.toMonetaryAmount()?.let {
        Tip(monetaryAmount = it)
    }
}

/**
 * The driver's id is taken from ref, and firstName is the only other field copied.
 */
fun HistoryDriver?.toDomainDriver(): Driver? {
    return this?.let {
        Driver(
            id = it.ref,
            firstName = it.firstName
        )
    }
}
