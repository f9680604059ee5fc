package validation

import state.Result

/**
 * Checks a text a user typed into a form field. Success carries the value to keep (trimmed);
 * Error means the value is not accepted.
 */
interface EmailValidator {
    fun validate(value: String?): Result<String>
}
