package app.booking.mapping

import app.payment5.AccountType
import app.payment5.CardBrand
import com.belronex.core.data.model.payment.PaymentAccountType
import com.belronex.core.data.model.payment.PaymentMethodV2
import com.belronex.core.domain.model.payment.DomainCard

/**
 * Turns the payment methods the backend lists into the app's payment types.
 */
object PaymentMethodMapper {

    /** The card brand the backend names; [CardBrand.UNKNOWN] when absent or not known. */
    fun mapCardBrand(brand: String?): CardBrand = brand.toDomainPaymentMethodType()

    /**
     * A card (credit or debit) as the app holds it, with the provider's card details; null when
     * the method has no id, since a card cannot be picked or charged without one.
     */
    fun mapCard(method: PaymentMethodV2): DomainCard? {
        val id = method.id ?: return null
        val card = method.stripePaymentMethod
        return DomainCard(
            id = id,
            dataSourceId = card?.id,
            last4 = card?.last4,
            expMonth = card?.expiration?.month,
            expYear = card?.expiration?.year,
            brand = mapCardBrand(card?.brand),
            name = card?.cardholderName,
            // A card the provider does not flag is taken as usable.
            isValid = card?.isValid ?: true,
            displayName = mapDisplayName(method),
            accountType = when (method.ownerType) {
                PaymentAccountType.business -> AccountType.BUSINESS
                PaymentAccountType.personal -> AccountType.PERSONAL
                else -> AccountType.UNKNOWN
            },
            isEditable = method.canPassengerEdit ?: false,
            businessAccountId = method.businessAccount?.id
        )
    }

    /** The name the backend gives the method for display; null when it gives none. */
    fun mapDisplayName(method: PaymentMethodV2): String? = method.displayName
}
