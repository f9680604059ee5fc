/*
 * Contract for deciding whether a country code is accepted.
 */
package app.payment.validation

interface ValidationRule {
    fun isValidCountryCode(countryCode: String): Boolean
}
