/*
 * Accepts a name only when both the given and family parts pass the same rule's isValidCountryCode
 * check. The && skips the family check once the given name fails.
 */
package profile.name

import app.di.NonBlankValidator
import app.payment.validation.ValidationRule

class DefaultNameValidator(
    nameRules: NonBlankValidator,
) : NameValidator {
    private val nameRules: ValidationRule = nameRules

    override fun isValidName(givenName: String, familyName: String): Boolean {
        return nameRules.isValidCountryCode(givenName)
                && nameRules.isValidCountryCode(familyName)
    }
}
