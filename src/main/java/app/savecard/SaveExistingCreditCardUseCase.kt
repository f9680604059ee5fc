/*
 * Checks the payment repository's state first and, only when it is Empty, fetches the card by its
 * id. The fetch result, success or failure, is returned as is. Any other state gives a generic
 * failure, and only card.id is passed on.
 */
package app.savecard

import app.creditcard.FetchCreditCardUseCase
import app.error.AppError
import app.payment6.PaymentRepository
import com.belronex.core.domain.model.payment.DomainCard
import state.Result
import state.Status

class SaveExistingCreditCardUseCase(
    private val cardStore: PaymentRepository,
    private val cardTokenService: FetchCreditCardUseCase
) :
    SaveCreditCardUseCase {
    override suspend fun saveCreditCard(card: DomainCard): Result<DomainCard> {
        val status = cardStore.getState()

        return if (status is Status.Empty) {
            cardTokenService.fetchCreditCard(card.id)
        } else {
            Result.Failure(
                AppError("Failed to save credit card")
            )
        }
    }
}
