/*
 * Outcome of a card check: success, or an error carrying an optional error list.
 */
package app.payment.validation

sealed class CardValidationResult {

    object CardValidationSuccess : CardValidationResult()

    data class CardValidationError(
        val errors: List<CardValidationErrorType>? = null
    ): CardValidationResult() {
        override fun toString(): String = "Error(errors=$errors)"
    }
}
