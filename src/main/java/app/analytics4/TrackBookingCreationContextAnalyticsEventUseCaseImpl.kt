/*
 * Fills an analytics event with fare-estimate details and then hands it to the tracker. track
 * reads the current booking from getFleets, the fare from the fare repository and a stored ETA
 * from the data store, and turns each failed result into null. It then works out price, fare type,
 * payment type, ETA, price range, coupon, offer alias and via count, and puts them on the event as
 * FareEstimateParams. The tracker is called last, so a failed lookup only leaves fields empty and
 * does not stop tracking.
 */
package app.analytics4

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.FareEstimateParams
import app.domain.DomainEta
import fares.FareRepository
import app.payment5.BusinessSolutionPayment
import app.payment5.CashPayment
import app.payment5.GooglePayPayment
import app.domain.repository.DeliveryRepository
import com.belronex.core.data.model.booking.network.BookingPayment
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.fare.FareType
import com.belronex.core.domain.model.payment.DomainCard
import domain.store.DataStore
import state.Result

/**
 * Extracts booking creation context information and maps the domain models to required analytic models.
 */
class TrackBookingCreationContextAnalyticsEventUseCaseImpl(
    private val tracker: AnalyticsTracker,
    private val bookingRepository: DataStore<DomainEta>,
    private val paymentRepository: DeliveryRepository,
    private val fareRepository: FareRepository
) : TrackAnalyticsEventUseCase {

    override suspend fun track(event: AnalyticsEvent) {
        // A failed lookup gives a null booking, so every field taken from the booking below
        // becomes null and vias falls back to 0.
        val booking = when (val bookingResult = paymentRepository.getFleets()) {
            is Result.Success -> bookingResult.data
            is Result.Failure -> null
        }
        val fareResult = fareRepository.getFare()
        val fare = if (fareResult is Result.Success) fareResult.data else null
        val etaResult = bookingRepository.load()
        val storedEta = if (etaResult is Result.Success) etaResult.data else null

        // Only fixed and estimated fares report a price, in cents
        val price = fare?.let {
            when (it.type.ordinal) {
                // For example, a price of 12.5 becomes 1250, and toInt truncates, so 12.349
                // becomes 1234; a null price stays null.
                0, 1 -> it.price?.times(100)?.toInt()
                else -> null
            }
        }
        val fareType: String? = fare?.type?.let { kind ->
            val bookingFareType = when (kind.ordinal) {
                0 -> FareType.FIXED_FARE
                1 -> FareType.ESTIMATE
                2 -> FareType.RANGE
                else -> throw NoWhenBranchMatchedException()
            }
            bookingFareType.toString()
        }

        // Only these four payment kinds are mapped; cash carries no id, and any other kind or a
        // null booking leaves the payment type null.
        val paymentMethod = when (val paymentMethod = booking?.paymentMethod) {
            is CashPayment -> BookingPayment(BookingPaymentType.cash)
            is BusinessSolutionPayment -> BookingPayment(
                BookingPaymentType.businessAccount, paymentMethod.id
            )
            is GooglePayPayment -> BookingPayment(
                BookingPaymentType.googlePay, paymentMethod.id
            )
            is DomainCard -> BookingPayment(
                BookingPaymentType.creditCard, paymentMethod.id
            )
            else -> null
        }
        val paymentType = paymentMethod?.type?.name

        // The offer's ETA wins; the stored ETA is used only when the booking, its offer or that
        // ETA is null.
        val etaValue = booking?.offer?.eta
            ?: storedEta?.etaMinutes

        val rangeMinValue = fare?.priceRange?.minimumPrice
        val rangeMaxValue = fare?.priceRange?.maximumPrice

        val offerName = booking?.offer?.alias

        val couponValue = booking?.coupon?.id

        val vias = booking?.vias?.size ?: 0

        event.params = FareEstimateParams(
            amount = price,
            type = fareType,
            paymentType = paymentType,
            averageEta = etaValue,
            min = rangeMinValue,
            max = rangeMaxValue,
            promoCode = couponValue,
            vehicleType = offerName,
            vias = vias
        )
        tracker.track(event)
    }
}
