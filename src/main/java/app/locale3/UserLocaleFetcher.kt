/*
 * Reads the user's profile and returns its locale only when one is set and its language code
 * passes the validation rule. A missing locale or a rejected code becomes a Failure carrying an
 * AppError, and a failed profile fetch is returned unchanged.
 */
package app.locale3

import app.error.AppError
import app.payment.validation.ValidationRule
import app.profile.ProfileRepository
import java.util.Locale
import state.Result

class UserLocaleFetcher(
    private val userRepository: ProfileRepository,
    private val localeValidator: ValidationRule
) : LocaleFetcher {
    override suspend fun fetchLocale(): Result<Locale> =
        when (val result = userRepository.getProfile(false)) {
            is Result.Success -> {
                val locale = result.data.locale
                if (locale != null) {
                    val languageCode = locale.language
                    // The rule is applied to the locale's language code, not to its country.
                    val isValid = localeValidator.isValidCountryCode(languageCode ?: "")
                    if (isValid) {
                        Result.Success(locale)
                    } else {
                        Result.Failure(AppError("Unable to map $locale to a locale"))
                    }
                } else {
                    Result.Failure(AppError("no locale specified for user"))
                }
            }

            is Result.Failure -> result
        }
}
