/*
 * Implements prebooking payment authorization by combining the prebooking repository, a payment
 * repository and a payment coordinator. doWeHavePrebookingThatNeedsAuthorization must run first,
 * because it stores the first matching prebooking in a field. showPrebookingAuthorization later
 * reads that field and emits an authorization effect on the main dispatcher. The remaining methods
 * forward a booking's ids to the payment repository and return its Status.
 */
package belrevo

import android.content.Intent
import coordinator.PrebookingPaymentCoordinator
import app.domain.Effect
import app.fetch.FetchResult
import app.navigation5.PrebookingPaymentAuthorizationCoordinatorImpl
import app.payment6.PaymentRepository
import app.payment6.PaymentRepositoryImpl
import app.prebooking.PrebookingRepository
import booking.model.DomainBooking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.Status
import java.util.Locale

class PrebookingAuthorizationUseCaseImpl internal constructor(
    store: PrebookingPaymentAuthorizationCoordinatorImpl,
    private val prebookingRepository: PrebookingRepository,
    paymentGateway: PaymentRepositoryImpl
) : PrebookingAuthorizationUseCase {

    private val store: PrebookingPaymentCoordinator = store
    private val paymentGateway: PaymentRepository = paymentGateway

    /**
     * Set only by doWeHavePrebookingThatNeedsAuthorization and null until then;
     * showPrebookingAuthorization does nothing while this field or its booking id is null.
     */
    private var prebooking: DomainBooking? = null

    override suspend fun handleActivityResult(
        requestCode: Int,
        data: Intent?
    ): Status {
        return paymentGateway.handleActivityResult(requestCode, data)
    }

    override suspend fun showPrebookingAuthorization() {
        prebooking?.bookingId?.let {
            withContext(Dispatchers.Main) {
                store.onPaymentStatus(
                    Effect.PrebookingPaymentAuthorization(
                        it
                    )
                )
            }
        }
    }

    override suspend fun fetchAuthorizationUrl(booking: DomainBooking): Status {
        booking.bookingId?.let {
            val locale = Locale.getDefault().language
            return paymentGateway.createPaymentMethod(it, locale)
        }
        // A booking without an id yields an error status with no cause, and the payment repository
        // is never contacted.
        return Status.Error(null)
    }

    override suspend fun doWeHavePrebookingThatNeedsAuthorization(): Boolean {
        // An empty or failed fetch gives false. Otherwise the field is overwritten with the first
        // prebooking that has a pickup date and an authorization flag of exactly true, or with
        // null if none matches.
        return fetchPrebookings()?.takeIf { it.isNotEmpty() }?.let { prebookings ->
            prebooking = prebookings.firstOrNull {
                it.pickupDate != null && it.requiresPaymentAuthorization == true
            }
            prebooking != null
        } ?: false
    }

    override suspend fun fetchPaymentStatus(booking: DomainBooking): Status {
        return paymentGateway.validateCard(
            booking.paymentMethod?.id, booking.clientPaymentSecret
        )
    }

    private suspend fun fetchPrebookings(): List<DomainBooking>? {
        // Asks the repository with argument 0 and keeps only bookings that have a pickup date; a
        // failure becomes null rather than an empty list.
        return when (val result: FetchResult = prebookingRepository.getPrebookings(0)) {
            is FetchResult.FetchSuccess -> {
                result.bookings.filter { it.pickupDate != null }
            }

            is FetchResult.FetchFailure -> null
        }
    }
}
