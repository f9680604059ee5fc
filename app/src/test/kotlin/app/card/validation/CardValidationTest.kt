/*
 * Checks the validator's three separate checks (number, security code, expiry) against one valid
 * Visa card and against copies that each break one part. Each check returns CardValidationSuccess
 * or a CardValidationError, and the tests compare that error's list of types exactly, in order.
 */
package app.card.validation

import app.payment.validation.CardValidationErrorType.DATE_VALIDATION_ERROR
import app.payment.validation.CardValidationErrorType.LENGTH_VALIDATION_ERROR
import app.payment.validation.CardValidationErrorType.OTHER_VALIDATION_ERROR
import app.payment.validation.CardValidationResult.CardValidationError
import app.payment.validation.CardValidationResult.CardValidationSuccess
import app.payment5.CardBrand
import com.belronex.core.domain.model.payment.DomainCard
import countries.AvailableCountriesProvider
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The checks the add-card form runs on a card before it is saved: the number (Luhn and the brand's
 * length), the security code (the brand's length, digits only) and the expiry (a later month).
 */
class CardValidationTest {

    private val validator = DomainCardValidatorImpl(AvailableCountriesProvider())
    /**
     * Month 1 of the year after the clock's current year is always later than today, so the card's
     * expiry stays valid whenever the test runs.
     */
    private val nextYear = ZonedDateTime.now().year + 1
    private val card = DomainCard(
        id = "new", number = "4242424242424242", cvc = "123", expMonth = 1, expYear = nextYear, brand = CardBrand.VISA,
    )

    @Test
    fun aGoodCardPassesEveryCheck() {
        assertEquals(CardValidationSuccess, validator.validateNumber(card))
        assertEquals(CardValidationSuccess, validator.validateCvc(card))
        assertEquals(CardValidationSuccess, validator.validateExpiry(card))
    }

    @Test
    fun eachBadPartIsReported() {
        assertEquals(CardValidationError(listOf(OTHER_VALIDATION_ERROR)), validator.validateNumber(card.copy(number = "4242424242424241")))
        // A missing number fails both ways, and the list must hold the other error before the
        // length error.
        assertEquals(CardValidationError(listOf(OTHER_VALIDATION_ERROR, LENGTH_VALIDATION_ERROR)), validator.validateNumber(card.copy(number = null)))
        // The Amex copy keeps the three-digit code, which is the wrong length for that brand, so
        // only the length error is reported.
        assertEquals(CardValidationError(listOf(LENGTH_VALIDATION_ERROR)), validator.validateCvc(card.copy(brand = CardBrand.AMEX, number = "378282246310005")))
        // The last two digits of next year are taken as that literal year, not expanded, so the
        // expiry counts as past.
        assertEquals(CardValidationError(listOf(DATE_VALIDATION_ERROR)), validator.validateExpiry(card.copy(expYear = nextYear % 100)))
        assertEquals(CardValidationError(listOf(DATE_VALIDATION_ERROR)), validator.validateExpiry(card.copy(expYear = nextYear - 2)))
        assertEquals(CardValidationError(listOf(DATE_VALIDATION_ERROR)), validator.validateExpiry(card.copy(expMonth = null)))
    }
}
