/*
 * Derives the latest allowed booking date from the repository's payment method: any method other
 * than cash or business solution gets a fixed window ahead of now, while those two, a failed
 * lookup or an absent method give a null date. The result is always Result.Success, so a null date
 * rather than a Failure marks these cases.
 */
package booking.maxdate

import app.payment5.BusinessSolutionPayment
import app.payment5.CashPayment
import datasource.MaxDateRepository
import java.time.ZonedDateTime
import state.Result

public class GetMaxBookingDateUseCaseImpl(
    private val repository: MaxDateRepository,
) : GetMaxBookingDateUseCase {

    override suspend fun getMaxDate(): Result<ZonedDateTime?> {
        val maxDate = when (hasMaxDate()) {
            // The limit comes from the system clock and default zone, plus 30 days.
            true -> ZonedDateTime.now().plusDays(BOOKING_MAX_DAY_AHEAD_DEFAULT)
            false, null -> null
        }
        return Result.Success(maxDate)
    }

    // Cash and business solution payments have no booking date limit; null when no payment method is known.
    private suspend fun hasMaxDate(): Boolean? {
        val paymentMethod = when (val result = repository.getPaymentMethod()) {
            is Result.Success -> result.data
            is Result.Failure -> null
        }
        return paymentMethod?.let { payment ->
            payment !is CashPayment && payment !is BusinessSolutionPayment
        }
    }

    private companion object {
        const val BOOKING_MAX_DAY_AHEAD_DEFAULT: Long = 30
    }
}
