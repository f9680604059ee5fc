/*
 * Kinds of failure a card validation check can report.
 */
package app.payment.validation

enum class CardValidationErrorType {
    LENGTH_VALIDATION_ERROR,
    OTHER_VALIDATION_ERROR,
    DATE_VALIDATION_ERROR,
    POSTAL_CODE_VALIDATION_ERROR,
    COUNTRY_VALIDATION_ERROR,
    CVC_VALIDATION_ERROR,
}
