/*
 * Holds access, refresh and ID token strings as a value type, and each of them may be null.
 */
package auth.token

data class DomainTokens(
    val accessToken: String?,
    val refreshToken: String?,
    val idToken: String?
)
