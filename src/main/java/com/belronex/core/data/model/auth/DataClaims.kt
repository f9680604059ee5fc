package com.belronex.core.data.model.auth

/**
 * The claims of an ID token's payload, under their JWT names; a claim missing from the token is
 * null.
 */
data class DataClaims(
    val acr: String?,
    val at_hash: String?,
    val aud: List<String>?,
    val auth_time: Long?,
    val exp: Long?,
    val iat: Long?,
    val iss: String?,
    val jti: String?,
    val nonce: String?,
    val rat: Long?,
    val sid: String?,
    val sub: String?,
    val name: String?,
    val family_name: String?,
    val given_name: String?,
    val phone_number: String?,
    val email: String?,
    val email_verified: Boolean?
)
