package app.booking3

import app.locale2.SupportedLocalesProvider
import app.payment.validation.ValidationRule
import java.util.Locale

/**
 * Tells the user profile whether a language, given as a language tag, is one the app supports:
 * its language must be that of one of the supported locales. An empty tag is never supported.
 */
class UserProfileSupport : ValidationRule {
    private val supportedLocales = SupportedLocalesProvider()

    override fun isValidCountryCode(countryCode: String): Boolean {
        if (countryCode.isEmpty()) return false
        val language = Locale.forLanguageTag(countryCode).language
        return supportedLocales.provideLocales().data.any { it.language == language }
    }
}
