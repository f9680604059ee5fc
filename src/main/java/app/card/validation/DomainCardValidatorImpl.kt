/*
 * Validates a payment card's CVC, number, expiry and billing address against the rules of its
 * brand and the available countries. Each validator collects error types in a list and returns
 * CardValidationError with that list, or CardValidationSuccess when the list is empty, so one call
 * can report several failures at once. validateAddress is the only suspending check, because it
 * loads the country list through the provider. The expiry check reads the current clock on every
 * call, so its result depends on when it runs.
 */
package app.card.validation

import com.belronex.core.domain.model.payment.DomainCard
import countries.LocaleProvider as AvailableCountriesProvider
import countries.AvailableCountriesProvider as AvailableCountriesProviderImpl
import app.domain.PostalCodeDescriptor
import java.time.ZonedDateTime
import java.time.temporal.ChronoField
import kotlin.text.toIntOrNull as F
import state.Result
import app.util.runIfBothNonNull
import app.payment.validation.CardValidationErrorType
import app.payment.validation.CardValidationResult
import app.payment.validation.PaymentCardValidator

class DomainCardValidatorImpl(
    countriesProvider: AvailableCountriesProviderImpl
) : PaymentCardValidator {

    /**
     * The constructor's provider is held here through the LocaleProvider type, and only
     * loadCountries is called on it.
     */
    private val validatorRules: AvailableCountriesProvider = countriesProvider

    override fun validateCvc(domainCard: DomainCard): CardValidationResult {
        val errorList = arrayListOf<CardValidationErrorType>()
        // A null CVC gives a null length, which differs from any Int cvcLength, so a missing CVC
        // always gets LENGTH_VALIDATION_ERROR.
        if (domainCard.cvc?.length != domainCard.brand.cvcLength) {
            errorList.add(CardValidationErrorType.LENGTH_VALIDATION_ERROR)
        }
        // toIntOrNull gives null for a null or non-numeric CVC, so a missing CVC collects both
        // errors.
        if (domainCard.cvc?.F() == null) {
            errorList.add(CardValidationErrorType.CVC_VALIDATION_ERROR)
        }
        return if (errorList.size > 0) {
            CardValidationResult.CardValidationError(errorList)
        } else {
            CardValidationResult.CardValidationSuccess
        }
    }

    override fun validateNumber(domainCard: DomainCard): CardValidationResult {
        // The Luhn, length and pattern checks each fall back to false when the number is null, so
        // a null number gets both error types.
        val luhnResult = domainCard.number?.let {
            luhn(it)
        } ?: false
        val expiryLengthResult = domainCard.number?.let {
            domainCard.brand.numberLength == it.length
        } ?: false
        val errorList = arrayListOf<CardValidationErrorType>()
        val numberPatternCheck = domainCard.number?.let {
            domainCard.brand.numberPattern.matches(it)
        } ?: false
        if (!luhnResult) {
            errorList.add(CardValidationErrorType.OTHER_VALIDATION_ERROR)
        }
        // Wrong length and a pattern mismatch both map to the same LENGTH_VALIDATION_ERROR, so the
        // caller cannot tell them apart.
        if (!expiryLengthResult || !numberPatternCheck) {
            errorList.add(CardValidationErrorType.LENGTH_VALIDATION_ERROR)
        }
        return if (errorList.isNotEmpty()) {
            CardValidationResult.CardValidationError(errorList)
        } else {
            CardValidationResult.CardValidationSuccess
        }
    }

    // Luhn checksum: walking from the right, every second digit is doubled
    private fun luhn(number: String): Boolean {
        var sum = 0
        var isSecondDigit = false
        // A doubled digit above 9 loses 9, so 7 becomes 14 and then 5. For "18" the 8 adds 8 and
        // the 1 is doubled to 2, giving 10, which passes. Any non-digit, including spaces, fails
        // at once.
        for (index in number.length - 1 downTo 0) {
            val char = number[index]
            if (!Character.isDigit(char)) {
                return false
            }
            var digit = Character.getNumericValue(char)
            if (isSecondDigit) {
                digit *= 2
            }
            if (digit > 9) {
                digit -= 9
            }
            sum += digit
            isSecondDigit = !isSecondDigit
        }
        // An empty string never enters the loop, leaves the sum at 0 and passes the checksum, so
        // only the length and pattern checks reject it.
        return sum % 10 == 0
    }

    override fun validateExpiry(domainCard: DomainCard): CardValidationResult {
        // If runIfBothNonNull yields null, as when a month or year is missing, the result is a
        // single DATE_VALIDATION_ERROR.
        return runIfBothNonNull(
            domainCard.expMonth,
            domainCard.expYear,
            ExpiryDateCheck
        ) ?: CardValidationResult.CardValidationError(
            listOf(
                CardValidationErrorType.DATE_VALIDATION_ERROR
            )
        )
    }

    private object ExpiryDateCheck : (Int, Int) -> CardValidationResult {
        override fun invoke(expMonth: Int, expYear: Int): CardValidationResult {
            val currentCentury = ZonedDateTime.now().get(ChronoField.YEAR) / 100
            val currentYear = ZonedDateTime.now().get(ChronoField.YEAR) % 100
            // expYear is taken as a four-digit year, split into a century and a two-digit year
            // held in "month". With a current century of 20 and two-digit year 25, an expYear of
            // 2027 splits into 20 and 27, while 27 alone gives century 0 and fails the first
            // check.
            val year = expYear / 100
            val month = expYear % 100
            val currentMonth = ZonedDateTime.now().get(ChronoField.MONTH_OF_YEAR)
            val isValidMonth = expMonth in 1..12
            val errorResult = CardValidationErrorType.DATE_VALIDATION_ERROR
            return when {
                year != currentCentury -> {
                    CardValidationResult.CardValidationError(listOf(errorResult))
                }

                // A later year in the current century passes whenever expMonth is 1 to 12; in the
                // current year, expMonth must also be strictly greater than the current month.
                month > currentYear -> {
                    if (isValidMonth) CardValidationResult.CardValidationSuccess
                    else CardValidationResult.CardValidationError(listOf(errorResult))
                }

                currentYear == month -> {
                    if (isValidMonth && expMonth > currentMonth) CardValidationResult.CardValidationSuccess
                    else CardValidationResult.CardValidationError(listOf(errorResult))
                }

                else -> {
                    CardValidationResult.CardValidationError(listOf(errorResult))
                }
            }
        }
    }

    override suspend fun validateAddress(
        domainCard: DomainCard,
        postalCodeDescriptor: PostalCodeDescriptor
    ): CardValidationResult {
        val errorList = arrayListOf<CardValidationErrorType>()
        // An empty or missing country fails without loading the country list at all.
        if (domainCard.address?.country.isNullOrEmpty()) {
            errorList.add(CardValidationErrorType.COUNTRY_VALIDATION_ERROR)
        } else {
            // The country must equal an entry's country exactly. A failed load is also reported as
            // a country error.
            when(val result =  validatorRules.loadCountries()) {
                is Result.Success -> {
                    if (result.data.none { it.country == domainCard.address?.country}) {
                        errorList.add(CardValidationErrorType.COUNTRY_VALIDATION_ERROR)
                    }
                }
                is Result.Failure -> { errorList.add(CardValidationErrorType.COUNTRY_VALIDATION_ERROR)  }
            }
        }

        // The postal code is checked only when the descriptor says the field is shown; otherwise
        // any value, even an empty one, passes.
        if (postalCodeDescriptor.shouldShow) {
            if (domainCard.address?.postalCode.isNullOrEmpty()) {
                errorList.add(CardValidationErrorType.POSTAL_CODE_VALIDATION_ERROR)
            } else {
                domainCard.address?.postalCode?.let {
                    // The postal code must match displayFormat in full, not just contain a
                    // matching part.
                    if (!postalCodeDescriptor.displayFormat.matches(it)) {
                        errorList.add(CardValidationErrorType.POSTAL_CODE_VALIDATION_ERROR)
                    }
                }
            }
        }
        return if (errorList.size > 0) {
            CardValidationResult.CardValidationError(errorList)
        } else {
            CardValidationResult.CardValidationSuccess
        }
    }

    override fun validatePostalCode(domainCard: DomainCard): CardValidationResult {
        return if (!domainCard.name.isNullOrEmpty()) {
            CardValidationResult.CardValidationSuccess
        } else {
            CardValidationResult.CardValidationError(null)
        }
    }
}
