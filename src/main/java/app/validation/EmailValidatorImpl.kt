package app.validation

import app.error.AppError
import state.Result
import validation.EmailValidator

/**
 * Validates the name of a favourite: it must not be blank and, once trimmed, may hold at most
 * [MAX_NAME_LENGTH] characters (the limit the favourite screens show in their error text).
 */
class EmailValidatorImpl : EmailValidator {

    override fun validate(value: String?): Result<String> {
        val name = value?.trim()
        return when {
            name.isNullOrEmpty() -> Result.Error(AppError(message = "The name is empty"))
            name.length > MAX_NAME_LENGTH ->
                Result.Error(AppError(message = "The name is longer than $MAX_NAME_LENGTH characters"))
            else -> Result.Success(name)
        }
    }

    companion object {
        const val MAX_NAME_LENGTH = 30
    }
}
