/*
 * Gathers network and UI helpers into one stateless singleton. These helpers canonicalize host
 * strings, decode the middle part of a three-part token into claims and user info, wrap sockets
 * and streams as okio sources and sinks, and read Compose string resources. toCanonicalHost drives
 * host handling: any string with a colon goes to decodeIpv6, and the resulting 16 bytes are
 * re-encoded in shortest form. Other hosts go through IDN conversion and a character check.
 * userInfoFromToken builds on parseClaims, and the remaining members are independent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.net

import android.content.Context
import android.util.Base64
import androidx.compose.runtime.Composable
import com.google.gson.JsonParser
import androidx.compose.ui.res.resources
import com.belronex.core.data.model.auth.DataClaims
import okhttp3.internal.parseHexDigit
import kotlinx.coroutines.flow.internal.NULL
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.flow.StateFlowImpl
import kotlinx.coroutines.internal.Symbol
import okio.Buffer
import okio.InputStreamSource
import okio.OutputStreamSink
import okio.RealBufferedSink
import okio.RealBufferedSource
import okio.Sink
import okio.SocketAsyncTimeout
import okio.Source
import okio.Timeout
import vu.Handler2
import y7.Targetable
import yd.UserInfo
import java.io.InputStream
import java.net.IDN
import java.net.InetAddress
import java.net.Socket
import java.util.Locale

object NetUtils : Handler2, Targetable {
    /**
     * Distinct Symbol instances that can only be told apart by identity.
     */
    @JvmField
    internal val NONE = Symbol("NONE")

    @JvmField
    internal val PENDING = Symbol("PENDING")

    /**
     * Pairs the screen density with the user's font scale, so converting sp to px reflects both
     * settings.
     */
    fun Context.displayScale(): Density {
        val displayScale: Float = this.resources.displayMetrics.density
        val fontScale: Float = this.resources.configuration.fontScale
        return Density(displayScale, fontScale)
    }

    /**
     * Storing NULL instead of null lets the flow tell "holds null" apart from an empty state.
     */
    private fun Any?.stateFlowOf(): StateFlowImpl<Any?> {
        // A null value is stored as a sentinel.
        return StateFlowImpl<Any?>(this ?: NULL)
    }

    internal fun Source.bufferSource(): RealBufferedSource {
        return RealBufferedSource(this)
    }

    internal fun Sink.bufferSink(): RealBufferedSink {
        return RealBufferedSink(this)
    }

    /**
     * Parses host[start, limit) into 16 bytes, or returns null on any syntax error. For example,
     * "1::2" parses group 1 into bytes 0..1. The "::" reserves bytes 2..3 and sets compress=4, and
     * group 2 lands in bytes 4..5, so b=6. The final shift then moves bytes 4..5 to 14..15 and
     * zero-fills bytes 4..13.
     */
    fun decodeIpv6(start: Int, limit: Int, host: String): InetAddress? {
        val address = ByteArray(16)
        var b = 0
        var pos = start
        // compress is the byte index just after a "::", or -1 if none was seen; groupOffset is
        // where the current group's text began.
        var compress = -1
        var groupOffset = -1
        loop@ while (pos < limit) {
            if (b == address.size) {
                return null // too many groups
            }
            if (pos + 2 <= limit && host.startsWith("::", pos)) {
                if (compress != -1) {
                    return null // multiple :: separators
                }
                pos += 2
                b += 2
                // The "::" always stands for at least one zero group, so two bytes are reserved
                // before compress is recorded; a leading "::" reserves bytes 0..1.
                compress = b
                if (pos == limit) {
                    break
                }
            } else {
                // The first group has no separator before it, so separator checks apply only once
                // b is past zero.
                if (b != 0) {
                    if (host.startsWith(":", pos)) {
                        pos++
                    } else {
                        if (host.startsWith(".", pos)) {
                            // The last group is the start of an embedded IPv4 address.
                            val end: Int = b - 2
                            var dest: Int = end
                            var ipv4Success = false
                            pos = groupOffset
                            ipv4@ while (true) {
                                if (pos >= limit) {
                                    ipv4Success = dest == end + 4
                                    break@ipv4
                                }
                                if (dest == address.size) {
                                    break@ipv4
                                }
                                if (dest != end) {
                                    if (host[pos] != '.') break@ipv4
                                    pos++
                                }
                                var byteValue = 0
                                val groupStart = pos
                                while (pos < limit) {
                                    val c = host[pos]
                                    if (c !in '0'..'9') break
                                    // A digit after an initial 0 is rejected, so "0" is allowed
                                    // but "01" is not.
                                    if (byteValue == 0 && groupStart != pos) break@ipv4 // leading zero
                                    byteValue = byteValue * 10 + (c - '0')
                                    if (byteValue > 255) break@ipv4
                                    pos++
                                }
                                val length = pos - groupStart
                                if (length == 0) break@ipv4
                                address[dest++] = byteValue.toByte()
                            }
                            if (!ipv4Success) return null // invalid IPv4 mapped address
                            b += 2 // the IPv4 part fills two more bytes than the group it replaces
                            break@loop
                        }
                        return null // unexpected character
                    }
                }
            }
            groupOffset = pos
            var groupValue = 0
            while (pos < limit) {
                val c = host[pos].parseHexDigit()
                if (c == -1) {
                    break
                }
                groupValue = (groupValue shl 4) + c
                pos++
            }
            val groupLength: Int = pos - groupOffset
            // More than four digits is rejected before groupValue's extra high bits could matter.
            if (groupLength == 0 || groupLength > 4) {
                return null // 1-4 hex digits
            }
            address[b++] = (groupValue.ushr(8) and 0xff).toByte()
            address[b++] = (groupValue and 0xff).toByte()
        }
        // A short address is valid only if a "::" can absorb the missing bytes. Bytes written
        // after compress are moved to the end, and the gap is zeroed from compress up to where the
        // moved bytes now start.
        if (b != address.size) {
            if (compress == -1) return null
            val compressedBytes = b - compress
            System.arraycopy(address, compress, address, address.size - compressedBytes, compressedBytes)
            address.fill(0, compress, address.size - b + compress)
        }
        return InetAddress.getByAddress(address)
    }

    fun isAndroidGetsocknameError(e: AssertionError): Boolean {
        val cause = e.cause
        // This is true only when a cause exists and the message contains the text; a null message
        // gives false.
        return cause != null && (e.message?.contains("getsockname failed") ?: false)
    }

    /**
     * Returns null unless the token splits into exactly three dot-separated parts. The middle part
     * is URL-safe Base64 JSON, and absent keys become null fields. Exceptions from decoding or
     * parsing are not caught here and reach the caller.
     */
    fun parseClaims(token: String?): DataClaims? {
        var parts: List<String>? = null
        if (token != null) {
            parts = token.split(".")
        }

        return if (parts != null && parts.size == 3) {
            val decoded = Base64.decode(parts[1], Base64.URL_SAFE)
            val jsonString = String(decoded, Charsets.UTF_8)
            val jsonElement = JsonParser.parseString(jsonString)
            val jsonObject = jsonElement.asJsonObject

            fun getStringOrNull(key: String): String? {
                return jsonObject[key]?.asString
            }

            val acr = getStringOrNull("acr")
            val atHash = getStringOrNull("at_hash")
            val aud = jsonObject["aud"]?.asJsonArray?.map { it.asString }
            val authTime = jsonObject["auth_time"]?.asLong
            val exp = jsonObject["exp"]?.asLong
            val iat = jsonObject["iat"]?.asLong
            val iss = getStringOrNull("iss")
            val jti = getStringOrNull("jti")
            val nonce = getStringOrNull("nonce")
            val rat = jsonObject["rat"]?.asLong
            val sid = getStringOrNull("sid")
            val sub = getStringOrNull("sub")
            val name = getStringOrNull("name")
            val familyName = getStringOrNull("family_name")
            val givenName = getStringOrNull("given_name")
            val phoneNumber = getStringOrNull("phone_number")
            val email = getStringOrNull("email")
            val emailVerified = jsonObject["email_verified"]?.asBoolean

            DataClaims(
                acr = acr,
                at_hash = atHash,
                aud = aud,
                auth_time = authTime,
                exp = exp,
                iat = iat,
                iss = iss,
                jti = jti,
                nonce = nonce,
                rat = rat,
                sid = sid,
                sub = sub,
                name = name,
                family_name = familyName,
                given_name = givenName,
                phone_number = phoneNumber,
                email = email,
                email_verified = emailVerified
            )
        } else {
            null
        }
    }

    /**
     * Returns null when the token yields no claims or the claims lack a subject; the phone number
     * and name may still be null.
     */
    fun userInfoFromToken(token: String?): UserInfo? {
        val claims = parseClaims(token)
        if (claims != null) {
            val sub = claims.sub
            if (sub != null) {
                return UserInfo(sub, claims.phone_number, claims.name)
            }
        }
        return null
    }

    fun Socket.sink(): Sink {
        // The same timeout object both wraps and watches the stream, so blocking writes are
        // subject to the socket's timeout.
        val timeout = SocketAsyncTimeout(this)
        val sink = OutputStreamSink(getOutputStream(), timeout)
        return timeout.sink(sink)
    }

    fun Socket.source(): Source {
        val timeout = SocketAsyncTimeout(this)
        val source = InputStreamSource(getInputStream(), timeout)
        return timeout.source(source)
    }

    private fun InputStream.source(): InputStreamSource {
        // Timeout() imposes no deadline, unlike the socket variants above.
        return InputStreamSource(this, Timeout())
    }

    @Composable
    fun getStringResource(id: Int): String {
        val resource = resources().getString(id)
        return resource
    }

    @Composable
    fun getFormattedString(
        id: Int,
        formatArgs: Array<out Any>
    ): String {
        val resource = resources().getString(id, *formatArgs)
        return resource
    }

    /**
     * Returns the lowercase canonical form of a host, or null if it is not valid. IPv6 literals
     * may be bracketed or bare, and ASCII or IDN names are converted to ASCII.
     */
    fun String.toCanonicalHost(): String? {
        if (contains(":")) {
            val inetAddress = (if (startsWith("[") && endsWith("]")) {
                decodeIpv6(1, length - 1, this)
            } else {
                decodeIpv6(0, length, this)
            }) ?: return null
            val address = inetAddress.address
            if (address.size == 16) {
                // Find the longest run of zero groups to compress as "::".
                var longestRunOffset = -1
                var longestRunLength = 0
                var i = 0
                while (i < address.size) {
                    val currentRunOffset = i
                    // Zero runs are counted in whole two-byte groups, starting only at even
                    // offsets.
                    while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                        i += 2
                    }
                    val currentRunLength = i - currentRunOffset
                    // Only runs of two or more zero groups (four or more bytes) are compressed,
                    // and the first longest run wins ties.
                    if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                        longestRunOffset = currentRunOffset
                        longestRunLength = currentRunLength
                    }
                    // Skips the nonzero group that ended the run, which is scanned no further.
                    i += 2
                }
                val result = Buffer()
                i = 0
                while (i < address.size) {
                    // For 0:0:0:0:0:0:0:1 the run starts at 0, so ":" is written and the next
                    // group adds its own ":" to give "::1". For 1:0:0:0:0:0:0:0 the run reaches
                    // 16, so a second ":" is written to give "1::".
                    if (i == longestRunOffset) {
                        result.writeByte(':'.code)
                        i += longestRunLength
                        if (i == 16) {
                            result.writeByte(':'.code)
                        }
                    } else {
                        if (i > 0) {
                            result.writeByte(':'.code)
                        }
                        val group = (address[i].toInt() and 0xff) shl 8 or (address[i + 1].toInt() and 0xff)
                        // Writes hex without leading zeros, so group 0x00ab becomes "ab".
                        result.writeHexadecimalUnsignedLong(group.toLong())
                        i += 2
                    }
                }
                return result.readUtf8()
            }
            if (address.size != 4) {
                throw AssertionError("Invalid IPv6 address: '$this'")
            }
            return inetAddress.hostAddress
        }
        return try {
            // Locale.US keeps lowercasing independent of the device locale, for example with the
            // Turkish dotted and dotless i.
            val result = IDN.toASCII(this).lowercase(Locale.US)
            if (result.isEmpty()) {
                return null
            }
            var invalid = false
            for (c in result) {
                // This rejects control characters, DEL and anything non-ASCII, plus characters
                // that delimit URL parts or are not allowed in a host.
                if (c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c) != -1) {
                    invalid = true
                    break
                }
            }
            if (invalid) null else result
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Binding has no effect here, since the object keeps no per-target state.
     */
    override fun bind(target: Any) {
        // Nothing to do.
    }
}
