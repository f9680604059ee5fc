package token

import account.Account
import android.util.Base64
import com.google.gson.JsonParser

/**
 * Reads the account out of an OpenID Connect ID token: a JWT whose middle part is the
 * base64url-encoded JSON claim set, with the account id in the "sub" claim.
 */
object IdTokenParser {

    /**
     * Null for a null token, one that is not three dot-separated parts, one whose claims cannot be
     * read, or one without a "sub" claim.
     */
    fun toAccount(idToken: String?): Account? {
        val parts = idToken?.split(".") ?: return null
        if (parts.size != 3) {
            return null
        }
        val claims = try {
            val json = String(Base64.decode(parts[1], Base64.URL_SAFE), Charsets.UTF_8)
            JsonParser.parseString(json).asJsonObject
        } catch (e: RuntimeException) {
            return null
        }
        val subject = claims["sub"]?.takeUnless { it.isJsonNull }?.asString ?: return null
        return Account(subject)
    }
}
