/*
 * Carries authorization request parameters; response type defaults to "code" and prompt defaults
 * to "login".
 */
package domain.auth

data class DomainAuthRequest(
    val responseType: String = "code",
    val prompt: String? = "login",
    val scopes: List<String>?,
    val additionalParams: Map<String, String>? = null,
)
