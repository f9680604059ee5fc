package app.booking.mapping

import app.pricing.AmountType
import app.tip2.Tip
import com.belronex.core.data.model.monetary.MonetaryAmount
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount

/**
 * Converts amounts between the backend's form, whose currency field names the kind of amount
 * ("CURRENCY" or "PERCENTAGE"), and the app's [DomainMonetaryAmount].
 */
object MonetaryAmountMapper {

    /**
     * The kind of amount as the backend names it; null for [AmountType.UNKNOWN], which it has no
     * name for.
     */
    fun map(type: AmountType): AmountType? = type.takeIf { it != AmountType.UNKNOWN }

    /**
     * A tip as the backend takes it; null when there is no tip.
     */
    fun toMonetaryAmount(tip: Tip?): MonetaryAmount? =
        tip?.monetaryAmount?.let { amount ->
            MonetaryAmount(amount = amount.amountAsType, currency = map(amount.type)?.name)
        }

    /**
     * Same as [toMonetaryAmount]; the tip update sends its amount in this form.
     */
    fun toAmount(tip: Tip?): MonetaryAmount? = toMonetaryAmount(tip)
}

/**
 * The backend amount as the app holds it; a kind the app does not know becomes
 * [AmountType.UNKNOWN].
 */
fun MonetaryAmount.toMonetaryAmount(): DomainMonetaryAmount =
    DomainMonetaryAmount(
        type = AmountType.values().firstOrNull { it.name.equals(currency, ignoreCase = true) }
            ?: AmountType.UNKNOWN,
        amountAsType = amount,
    )

/**
 * A booking's tip as the booking request sends it.
 */
fun Tip.toBookingRequestTip(): MonetaryAmount? = MonetaryAmountMapper.toMonetaryAmount(this)
