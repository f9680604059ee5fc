package app.payment

import state.Result
import state.Status

/**
 * Remembers on the device which payment method the user saved last.
 */
interface PaymentMethodRepository {
    /**
     * Keeps the id as the saved payment method, replacing any earlier one.
     */
    suspend fun store(paymentMethodId: String): Status

    /**
     * The id kept by [store]; an empty string when nothing was saved yet.
     */
    suspend fun getSavedPaymentMethod(): Result<String>
}
