/*
 * Contract for mapping a card number that may be null to a CardBrand.
 */
package app.ui.utils

import app.payment5.CardBrand

interface CardTypeDetector {
	fun detectCardType(cardNumber: String?): CardBrand
}
