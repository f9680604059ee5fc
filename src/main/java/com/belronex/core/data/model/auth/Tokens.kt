package com.belronex.core.data.model.auth

/**
 * The OAuth tokens of a session as they are stored; any of them may be missing from what was
 * stored or received.
 */
data class Tokens(
    val accessToken: String?,
    val refreshToken: String?,
    val idToken: String?
)
