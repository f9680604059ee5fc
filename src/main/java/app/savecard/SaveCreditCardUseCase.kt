/*
 * Contract for saving a payment card, yielding a resulting card or a failure.
 */
package app.savecard

import com.belronex.core.domain.model.payment.DomainCard
import state.Result

interface SaveCreditCardUseCase {
    suspend fun saveCreditCard(
        card: DomainCard
    ): Result<DomainCard>
}
