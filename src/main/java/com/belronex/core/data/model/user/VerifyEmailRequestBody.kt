/*
 * Wraps a single optional language string that defaults to null.
 */
package com.belronex.core.data.model.user

data class VerifyEmailRequestBody(
    val lang: String? = null
)
