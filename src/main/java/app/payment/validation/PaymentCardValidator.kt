/*
 * Card checks each return their own result for one part of the card. The address check suspends
 * and also takes a postal code descriptor.
 */
package app.payment.validation

import com.belronex.core.domain.model.payment.DomainCard
import app.domain.PostalCodeDescriptor

interface PaymentCardValidator {
    fun validateNumber(card: DomainCard): CardValidationResult
    fun validateExpiry(card: DomainCard): CardValidationResult
    fun validateCvc(card: DomainCard): CardValidationResult
    suspend fun validateAddress(card: DomainCard, postalCodeDescriptor: PostalCodeDescriptor): CardValidationResult
    fun validatePostalCode(card: DomainCard): CardValidationResult
}
