package app.payment.validation

import state.Result
import validation.EmailValidatorImpl

/**
 * The e-mail rule of onboarding: a value passes when it is an e-mail address of the usual
 * local@domain form, as [EmailValidatorImpl] accepts it (surrounding spaces ignored).
 */
class ValidationRuleImpl : ValidationRule {
    private val emailValidator = EmailValidatorImpl()

    override fun isValidCountryCode(countryCode: String): Boolean =
        emailValidator.validate(countryCode) is Result.Success
}
