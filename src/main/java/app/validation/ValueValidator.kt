/*
 * A single-method check of a nullable float value against a form string, so it can be written as a
 * lambda.
 */
package app.validation

fun interface ValueValidator {
    fun isValid(form: String, value: Float?): Boolean
}
