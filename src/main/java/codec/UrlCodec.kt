package codec

import java.net.URLDecoder

/**
 * Decodes the URL-encoded parts of the backend's Link header (`application/x-www-form-urlencoded`,
 * UTF-8).
 */
object UrlCodec {

    /** The decoded text; null for a null part. */
    fun decode(value: String?): String? = value?.let { URLDecoder.decode(it, "UTF-8") }
}
