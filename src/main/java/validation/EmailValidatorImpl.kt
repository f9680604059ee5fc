package validation

import android.util.Patterns
import app.error.AppError
import state.Result

/**
 * Accepts a non-blank email address of the usual local@domain form; surrounding spaces are
 * dropped from the value kept.
 */
class EmailValidatorImpl : EmailValidator {

    override fun validate(value: String?): Result<String> {
        val email = value?.trim()
        return if (!email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Result.Success(email)
        } else {
            Result.Error(AppError(message = "Invalid email address"))
        }
    }
}
