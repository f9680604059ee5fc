/*
 * Decides whether to show the business-payment-selected prompt and records that it has been seen.
 * It first loads payment methods, then the current booking's payment method from getFleets, then a
 * stored seen flag. The prompt is shown only when the user has both business and personal methods,
 * the booking uses a business method, and the flag is not set. The flag is read and written under
 * the same preference key, so the two literals must stay equal.
 */
package app.payment.prompt

import app.domain.repository.DeliveryRepository
import app.error.AppError
import app.payment.methods.FetchPaymentMethodsUseCase
import app.payment.methods.FetchPaymentMethodsUseCaseImpl
import app.payment.rules.isBusinessPayment
import app.payment.rules.isPersonalPayment
import app.domain.ResultUseCase
import app.prompt.PromptUseCase
import app.storage.PreferenceStorage
import state.Result

internal class ShouldShowBusinessPaymentSelectedPromptUseCase(
    private val bookingRepository: DeliveryRepository,
    paymentMethodsRepository: FetchPaymentMethodsUseCaseImpl,
    private val preferences: PreferenceStorage,
) : PromptUseCase, ResultUseCase<Boolean> {
    private val paymentMethodsRepository: FetchPaymentMethodsUseCase = paymentMethodsRepository

    override suspend fun shouldShow(): Result<Boolean> {
        // A failed fetch returns early with a fixed message, so the original error is not passed
        // on.
        val paymentMethods = when (val result = paymentMethodsRepository()) {
            is Result.Success -> result.data.items
            is Result.Failure -> return Result.Failure(
                AppError("Error - Could not fetch payment methods")
            )
        }

        val hasBusinessPayments = paymentMethods.any { isBusinessPayment(it) }
        val hasPersonalPayments = paymentMethods.any { isPersonalPayment(it) }

        // The prompt only matters when the user has both business and personal methods; otherwise
        // false is returned.
        if (!(hasBusinessPayments && hasPersonalPayments)) {
            return Result.Success(false)
        }

        // If the booking cannot be read the whole check fails, even though both payment kinds
        // exist.
        return when (val bookingResult = bookingRepository.getFleets()) {
            is Result.Success -> {
                // A failed read of the flag counts as not seen, so the prompt can show again.
                val hasBeenSeen = when (
                    val seenResult = preferences.getBoolean("HAS_SEEN_BUSINESS_PAYMENT_SELECTED_PROMPT", null)
                ) {
                    is Result.Success -> seenResult.data
                    is Result.Failure -> false
                }
                val paymentMethod = bookingResult.data.paymentMethod

                // For example, a flag that is unset or failed to read, together with a business
                // booking method, gives Success(true), while a null method gives Success(false).
                Result.Success(
                    !hasBeenSeen &&
                        paymentMethod != null &&
                        isBusinessPayment(paymentMethod)
                )
            }
            is Result.Failure -> Result.Failure(
                AppError("Error fetching current booking")
            )
        }
    }

    /** Whether the prompt is to be shown, as [shouldShow] answers it. */
    override suspend fun execute(): Result<Boolean> = shouldShow()

    /** Remembers the passenger's answer to the prompt, as [setSeenFlag] does. */
    override suspend fun update(value: Boolean) = setSeenFlag(value)

    /**
     * The value must be a Boolean, because the cast throws on any other type.
     */
    override suspend fun setSeenFlag(value: Any) {
        preferences.putBoolean(
            "HAS_SEEN_BUSINESS_PAYMENT_SELECTED_PROMPT",
            null,
            value as Boolean
        )
    }
}
