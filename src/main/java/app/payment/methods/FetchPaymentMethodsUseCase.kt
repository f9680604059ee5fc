package app.payment.methods

import app.payment5.SelectableList
import state.Result

/**
 * Fetches the user's payment methods together with the one to show as selected.
 */
interface FetchPaymentMethodsUseCase {
    suspend operator fun invoke(): Result<SelectableList>
}
