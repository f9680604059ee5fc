package app.locale

import app.domain.PostalCodeDescriptor
import java.util.Locale

/**
 * Postal code rules of the countries whose card billing addresses carry a postal code: the United
 * States (ZIP or ZIP+4), Canada (A1A 1A1) and the United Kingdom (outward and inward code). Other
 * countries get a descriptor that hides the field, so any value passes.
 */
class PostalCodeLookupUseCaseImpl : PostalCodeLookupUseCase {

    override fun forLocale(locale: Locale): PostalCodeDescriptor =
        when (locale.country) {
            Locale.US.country -> PostalCodeDescriptor(shouldShow = true, displayFormat = US_ZIP)
            Locale.CANADA.country -> PostalCodeDescriptor(shouldShow = true, displayFormat = CANADA_POSTAL_CODE)
            Locale.UK.country -> PostalCodeDescriptor(shouldShow = true, displayFormat = UK_POSTCODE)
            else -> PostalCodeDescriptor()
        }

    private companion object {
        val US_ZIP = Regex("\\d{5}(-\\d{4})?")
        val CANADA_POSTAL_CODE = Regex("[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d")
        val UK_POSTCODE = Regex("[A-Za-z]{1,2}\\d[A-Za-z\\d]? ?\\d[A-Za-z]{2}")
    }
}
