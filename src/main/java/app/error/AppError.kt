/*
 * Carries error details between layers; every field is optional and defaults to null.
 */
package app.error

data class AppError(
    val message: String? = null,
    val code: String? = null,
    val id: String? = null,
    val details: String? = null,
    val httpStatusCode: Int? = null,
    val displayTitle: String? = null,
    val displayMessage: String? = null
)
