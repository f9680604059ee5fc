/*
 * Contract for loading one payment method by id as a card.
 */
package app.creditcard

import com.belronex.core.domain.model.payment.DomainCard
import state.Result

interface FetchCreditCardUseCase {
  suspend fun fetchCreditCard(id: String): Result<DomainCard>
}
