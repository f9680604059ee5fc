package app.booking.mapping

import app.payment5.CardBrand

/**
 * The card brand the backend names, matched to [CardBrand] by name without regard to case, with
 * spaces and dashes read as underscores ("Union Pay" is [CardBrand.UNION_PAY]); [CardBrand.UNKNOWN]
 * when absent or not one of them.
 */
fun String?.toDomainPaymentMethodType(): CardBrand {
    val name = this?.trim()?.replace(' ', '_')?.replace('-', '_') ?: return CardBrand.UNKNOWN
    return CardBrand.values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: CardBrand.UNKNOWN
}
