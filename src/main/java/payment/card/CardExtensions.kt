package payment.card

import app.payment5.AccountType
import com.belronex.core.domain.model.payment.DomainCard

/**
 * A card the rider keeps for themselves can be removed; a card of a business account is managed
 * by that account and stays.
 */
val DomainCard.isDeletable: Boolean
    get() = accountType != AccountType.BUSINESS
