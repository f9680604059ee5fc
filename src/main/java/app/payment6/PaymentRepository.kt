/*
 * Declares the payment operations. They list, fetch, create and tokenise payment methods, add,
 * remove and validate cards, and turn Android activity results into Status values. Authentication
 * results are tied to a client secret.
 */
package app.payment6

import android.content.Intent
import app.payment5.PaymentMethod2
import com.belronex.core.domain.model.payment.DomainCard
import state.Result
import state.Status

interface PaymentRepository {
  suspend fun fetchPaymentMethods(): Result<List<PaymentMethod2>>
  suspend fun fetchPaymentMethod(id: String): Result<PaymentMethod2>
  suspend fun createPaymentMethod(nonce: String, method: String): Status

  suspend fun getPaymentMethodToken(paymentMethod: PaymentMethod2): Result<String>

  /**
   * Synchronous, and typed to return an error Status specifically.
   */
  fun getState(): Status.Error

  suspend fun removeCard(method: DomainCard): Status
  suspend fun addCard(card: DomainCard): Result<DomainCard>

  fun validateCard(cvv: String?, cardHolderName: String?): Status


  suspend fun handleActivityResult(
    requestCode: Int,
    data: Intent?,
  ): Status

  suspend fun handleAuthenticationResult(
    clientSecret: String,
    requestCode: Int,
    data: Intent?,
  ): Status
}
