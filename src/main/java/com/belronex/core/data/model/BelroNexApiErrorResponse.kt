package com.belronex.core.data.model

/**
 * The backend's error body: the errors it reports for a failed call; the app maps the first one.
 */
data class BelroNexApiErrorResponse(
    val errors: List<BelroNexApiError>? = null
)

/**
 * One error of a [BelroNexApiErrorResponse], with the text the app may show for it.
 */
data class BelroNexApiError(
    val message: String? = null,
    val code: String? = null,
    val id: String? = null,
    val details: String? = null,
    val httpStatusCode: Int? = null,
    val displayTitle: String? = null,
    val displayMessage: String? = null
)
