/*
 * Gathers static helpers in the companion object of a class that also answers device-info and sync
 * callbacks with fixed values. Payment-method helpers switch on PaymentMethod2 subtypes to give
 * ids, a personal or business classification and localized labels from Android resources. The
 * picker wrappers at the end build row titles and subtitles on top of those helpers. The
 * modular-arithmetic helpers work on 256-bit numbers held as eight 32-bit limbs, least significant
 * first: multiply and square write a 16-limb product into scratch space, a reduce step folds it
 * back to eight limbs, and a conditional subtraction of the modulus finishes. The remaining
 * helpers convert values to Gson trees, query or cancel the Job in a coroutine context, name APK
 * split configs, derive property names from accessors, check byte ranges and retry a block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.payments.util

import android.content.Context
import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.animation.core.AnimationVector
import org.bouncycastle.asn1.ASN1ObjectIdentifier as AlgorithmKind
import org.bouncycastle.math.raw.Nat
import org.bouncycastle.math.raw.Nat256
import callbacks.ClientCallbacks
import casing.AsciiCase
import kotlinx.coroutines.channels.BufferOverflow
import clientinfo.ClientInfo
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.data.model.pairing.PairingIntentResponse
import com.belronex.core.domain.model.payment.DomainCard
import kotlin.coroutines.CoroutineContext as ContextElements
import descriptors.TypeRef
import device.ConnectionType
import kotlin.jvm.functions.Function0
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas as DrawCanvas
import androidx.compose.ui.graphics.ColorFilter as DrawColorFilter
import androidx.compose.ui.graphics.Paint as DrawPaint
import handlers.Handler2
import java.io.File
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject as JsonObjectBuilder
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.internal.Symbol
import app.logging.Logger
import app.booking.mapping.toDomainBooking
import kotlin.reflect.jvm.internal.impl.name.Name
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers as NistAlgorithms
import org.json.JSONArray
import org.json.JSONObject
import pairing.PairingIntent
import app.payment5.AccountType
import app.payment5.ApplePayPayment
import app.payment5.BusinessSolutionPayment
import app.payment5.CardBrand
import app.payment5.CashPayment
import app.payment5.GooglePayPayment
import app.payment5.PaymentMethod2
import strings.StringSearch
import strings.StringUtils
import androidx.compose.ui.graphics.Brush
import telemetry.Telemetry
import telemetry.Undefined
import text.DrawItem
import text.DrawItemList
import values.ValueSource

/**
 * Answers the handler, client-info and client-callback contracts with fixed values: every device,
 * OS and architecture getter returns an empty string, the connection type is always MOBILE, and
 * onStartSync and onSuccess do nothing, so onError is the only member with an effect.
 */
class PairingIntentMapper : Handler2, ClientInfo, ClientCallbacks {

    override fun getDeviceName(): String = ""

    override fun getDeviceBrand(): String = ""

    override fun onStartSync(host: String) {
    }

    override fun getDeviceModel(): String = ""

    override fun getDeviceBuildId(): String = ""

    override fun getOsName(): String = ""

    override fun getOsMajorVersion(): String = ""

    override fun getOsVersion(): String = ""

    /**
     * Reports a sync failure for host through Telemetry.logger at ERROR level in the MAINTAINER
     * category; throwable may be null and is passed on as it is.
     */
    override fun onError(host: String, throwable: Throwable?) {
        Telemetry.logger.log(
            Logger.LogLevel.ERROR,
            Logger.LogCategory.MAINTAINER,
            "Kronos onError @host:$host",
            throwable,
        )
    }

    override fun getArchitecture(): String = ""

    override fun getConnectionType(): ConnectionType = ConnectionType.MOBILE

    override fun onSuccess() {
    }

    companion object {

        // Field prime 2^255 - 19 as eight 32-bit limbs, least significant first.
        @JvmField val PRIME_LIMBS = intArrayOf(
            -19,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            Int.MAX_VALUE,
        )

        @JvmField val INTERMEDIATE_2HATCH_LIMBS = intArrayOf(
            361,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            -19,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            1073741823,
        )

        /**
         * Limbs of the modulus used by the P256-named helpers, least significant first; its top
         * limb is all ones.
         */
        @JvmField val OVERFLOW_LIMBS = intArrayOf(-1, -1, -1, 0, 0, 0, 1, -1)

        @JvmField val REDUCTION_LIMBS = intArrayOf(
            1,
            0,
            0,
            -2,
            -1,
            -1,
            -2,
            1,
            -2,
            1,
            -2,
            1,
            1,
            -2,
            2,
            -2,
        )

        @JvmField internal val NO_VALUE_MARKER = Symbol("NO_VALUE")

        @JvmStatic
        fun ContextElements.getJob(): Job {
            // Fails with IllegalStateException when the context carries no Job, unlike isActive
            // and cancel, which treat a missing Job as active or as nothing to cancel.
            return get(Job.Key) ?: throw IllegalStateException("Current context doesn't contain Job in it: $this")
        }

        @JvmStatic
        fun PaymentMethod2.getPaymentMethodId(): String {
            // Google Pay always gets the fixed id "google_pay"; a card prefers its dataSourceId
            // and falls back to id when that is null; every other subtype returns its own id.
            return when (this) {
                is GooglePayPayment -> "google_pay"
                is DomainCard -> dataSourceId ?: id
                else -> id
            }
        }

        @JvmStatic
        fun PaymentMethod2.getPaymentMethodLabel(context: Context, withName: Boolean): String? {
            // Resolves a localized label per subtype, and null means a subtype with no label,
            // which getDisplayNameOrDefault turns into an empty string. Cash, account, Google Pay
            // and Apple Pay each map to one fixed string whatever withName is.
            return when (this) {
                is CashPayment ->
                    context.resources.getString(R.string.payment_method_pay_by_cash)
                is BusinessSolutionPayment ->
                    context.resources.getString(R.string.payment_method_pay_with_account)
                is DomainCard -> {
                    val last4 = this.last4
                    // A card without last4 gets the generic card label, again whatever withName
                    // is.
                    if (last4 == null) {
                        context.resources.getString(R.string.payment_method_card_label)
                    } else {
                        // base is the credit_card_display_format resource filled with last4; it is
                        // the whole label when withName is false.
                        val base = context.resources.getString(R.string.credit_card_display_format, this.last4)
                        if (!withName) {
                            base
                        } else {
                            // Only the seven listed brands get a title; any other brand, including
                            // null, yields null here.
                            val brandTitle =
                                when (brand) {
                                    CardBrand.VISA -> context.resources.getString(R.string.credit_card_name_visa)
                                    CardBrand.AMEX -> context.resources.getString(R.string.credit_card_name_amex)
                                    CardBrand.MASTERCARD ->
                                        context.resources.getString(R.string.credit_card_name_mastercard)
                                    CardBrand.DISCOVER ->
                                        context.resources.getString(R.string.credit_card_name_discover)
                                    CardBrand.DINERS -> context.resources.getString(R.string.credit_card_name_diners)
                                    CardBrand.JCB -> context.resources.getString(R.string.credit_card_name_jcb)
                                    CardBrand.UNION_PAY -> context.resources.getString(R.string.credit_card_name_union)
                                    else -> null
                                }
                            // Example: a VISA card gives "<visa name> - <base>", while an unlisted
                            // brand gives just base, the same text as with withName false;
                            // getSubtitle relies on that equality to hide its subtitle.
                            if (brandTitle != null) "$brandTitle - $base" else base
                        }
                    }
                }
                is GooglePayPayment ->
                    context.resources.getString(com.stripe.android.R.string.stripe_google_pay)

                is ApplePayPayment ->
                    context.resources.getString(R.string.apple_pay)

                else -> null
            }
        }

        @JvmStatic
        fun TypeRef.computeTypeHash(typeParams: Array<TypeRef>): Int {
            // Combines the type name, the content hash of typeParams and two rolling hashes with
            // factor 31, one over element names and one over element kinds, where a null name or
            // kind adds 0. The same names, parameters and elements in the same order give the same
            // hash, and reordering the elements changes it.
            val baseHash = name().hashCode() * 31 + typeParams.contentHashCode()
            var remaining = elementCount()
            var namesHash = 1
            while (remaining > 0) {
                // remaining counts down from elementCount(), so elementCount() - remaining walks
                // the indices 0, 1, 2 and onward in order up to the last element.
                val element = elementAt(elementCount() - remaining)
                remaining--
                namesHash = namesHash * 31 + (element.name()?.hashCode() ?: 0)
            }
            remaining = elementCount()
            var kindsHash = 1
            while (remaining > 0) {
                val kind = elementAt(elementCount() - remaining).kind()
                remaining--
                kindsHash = kindsHash * 31 + (kind?.hashCode() ?: 0)
            }
            // Example with no elements: both rolling hashes stay 1, so the result is (baseHash *
            // 31 + 1) * 31 + 1.
            return (baseHash * 31 + namesHash) * 31 + kindsHash
        }

        @JvmStatic
        fun ContextElements.isActive(): Boolean {
            // With no Job in the context this reports true, so such a context is never seen as
            // cancelled.
            return get(Job.Key)?.isActive ?: true
        }

        @JvmStatic
        fun PaymentMethod2.isBusinessAccount(): Boolean {
            // A card is business only when its accountType is BUSINESS, and a
            // BusinessSolutionPayment always is. Cash, Google Pay, Apple Pay and any unlisted
            // subtype never are.
            return when (this) {
                is DomainCard -> accountType == AccountType.BUSINESS
                is CashPayment,
                is GooglePayPayment,
                is ApplePayPayment ->
                    false

                is BusinessSolutionPayment -> true

                else -> false
            }
        }

        @JvmStatic
        fun PaymentMethod2.isPersonalAccount(): Boolean {
            // Cash, Google Pay and Apple Pay count as personal, and a card only when its
            // accountType is PERSONAL; a BusinessSolutionPayment or any unlisted subtype does not.
            // A card whose accountType is neither value is neither personal nor business.
            return when (this) {
                is DomainCard -> accountType == AccountType.PERSONAL
                is CashPayment,
                is GooglePayPayment,
                is ApplePayPayment ->
                    true

                else -> false
            }
        }

        @JvmStatic
        fun PairingIntentResponse?.toPairingIntent(): PairingIntent? {
            return this?.pairingIntentId?.let { id ->
                val booking = this.booking?.let { it.toDomainBooking() }
                PairingIntent(
                    booking = booking,
                    pairingIntentId = id,
                )
            }
        }

        @JvmStatic
        fun multiply25519(x: IntArray, y: IntArray, z: IntArray) {
            // tt holds the full 16-limb (512-bit) product, and z is first written by reduce25519
            // after x and y have been read, so z may be the same array as x or y. A fresh tt is
            // allocated on each call.
            val tt = IntArray(16)
            Nat256.mul(x, y, tt)
            reduce25519(tt, z)
        }

        @JvmStatic
        fun multiplyP256(x: IntArray, y: IntArray, z: IntArray) {
            // Same pattern as multiply25519 but reduced with reduceP256; z may likewise be the
            // same array as x or y.
            val tt = IntArray(16)
            Nat256.mul(x, y, tt)
            reduceP256(tt, z)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : AnimationVector> T.newInstance(): T {
            // The cast is unchecked at run time because T is erased, so a vector of another type
            // would fail only where the caller uses it as T.
            return newVector() as T
        }

        /**
         * Derives a property name from an accessor name that starts with [prefix].
         * Bit 4 of [defaultsMask] enables stripping the prefix, bit 8 drops [addPrefix].
         */
        @JvmStatic
        fun propertyNameFromAccessor(methodName: Name, prefix: String, addPrefix: String?, defaultsMask: Int): Name? {
            // Example: defaultsMask 12 sets both bits, so the prefix is stripped and addPrefix is
            // ignored; with mask 0 addPrefix is kept, and when it is null methodName comes back
            // unchanged.
            val removePrefix = (defaultsMask and 4) != 0
            var newPrefix = addPrefix
            if ((defaultsMask and 8) != 0) {
                newPrefix = null
            }
            // Special names are never mapped and give null.
            if (!methodName.isSpecial) {
                val identifier = methodName.identifier
                // The identifier must be strictly longer than prefix, so an identifier equal to
                // prefix gives null.
                if (StringSearch.startsWith(identifier, prefix, false) && identifier.length != prefix.length) {
                    val next = identifier[prefix.length]
                    // A lowercase letter right after the prefix, as in "getter" for prefix "get",
                    // means no match and gives null; a capital, a digit or an underscore passes.
                    if (next !in 'a'..'z') {
                        // A replacement prefix takes precedence over removePrefix, and the rest of
                        // the identifier is appended with no case change.
                        if (newPrefix != null) {
                            return Name.identifier(newPrefix + StringUtils.removePrefix(prefix, identifier))
                        }
                        // With neither a replacement prefix nor removePrefix, the accessor name
                        // itself is the result.
                        if (!removePrefix) {
                            return methodName
                        }
                        var name = StringUtils.removePrefix(prefix, identifier)
                        // Lowers the leading capitals: a run of two or more is lowered up to but
                        // not including its last capital, and a single leading capital is lowered
                        // on its own.
                        if (name.isNotEmpty() && AsciiCase.isUpperCaseAt(name, 0)) {
                            if (name.length != 1 && AsciiCase.isUpperCaseAt(name, 1)) {
                                // Here name[0] and name[1] are both capitals, so any index found
                                // is at least 2 and end is at least 1. Example: "URLPath" has 'a'
                                // at index 4, end is 3, and the result is "url" + "Path" =
                                // "urlPath"; "URL" has no non-capital and becomes "url".
                                var firstLowerIndex: Int? = null
                                for (index in StringUtils.indices(name)) {
                                    if (!AsciiCase.isUpperCaseAt(name, index)) {
                                        firstLowerIndex = index
                                        break
                                    }
                                }
                                name = if (firstLowerIndex != null) {
                                    // Keep the last capital of a leading acronym as the start of the next word.
                                    val end = firstLowerIndex - 1
                                    AsciiCase.toLowerCaseAscii(name.substring(0, end)) + name.substring(end)
                                } else {
                                    AsciiCase.toLowerCaseAscii(name)
                                }
                            } else if (name.isNotEmpty()) {
                                // Reached when only the first character is a capital, so "Name"
                                // becomes "name"; only ASCII A to Z is lowered here.
                                val first = name[0]
                                if (first in 'A'..'Z') {
                                    name = first.lowercaseChar().toString() + name.substring(1)
                                }
                            }
                        }
                        // A result that is not a valid identifier falls through to null instead of
                        // becoming a Name.
                        if (Name.isValidIdentifier(name)) {
                            return Name.identifier(name)
                        }
                    }
                }
            }
            return null
        }

        // Reduces a 512-bit product modulo 2^255 - 19.
        @JvmStatic
        fun reduce25519(xx: IntArray, z: IntArray) {
            val xx07 = xx[7]
            var previous = xx07
            // First pass: z takes bits 255 to 510 of xx, each limb built from the top bit of one
            // limb and the low 31 bits of the next, so z holds H where xx = H * 2^255 + L.
            for (i in 0 until 8) {
                val next = xx[i + 8]
                z[i] = (previous ushr 31) or (next shl 1)
                previous = next
            }
            var c = 0L
            // Second pass folds H back using 2^255 ≡ 19: each limb becomes 19 * H[i] + xx[i] plus
            // the carry. All 32 bits of xx[7] are added, so bit 255 of xx counts both raw and as
            // bit 0 of H.
            for (i in 0 until 7) {
                c = (z[i].toLong() and 0xffffffffL) * 19L + (xx[i].toLong() and 0xffffffffL) + (c ushr 32)
                z[i] = c.toInt()
            }
            val c7 = 19L * (z[7].toLong() and 0xffffffffL) + (xx[7].toLong() and 0xffffffffL) + (c ushr 32)
            val z7 = c7.toInt()
            z[7] = z7
            // Final fold: the new bit 255 of the top limb counts 19 each, the raw copy of bit 255
            // from xx07 is taken back out so it is not folded twice, and each carry unit above
            // limb 7 is worth 2^256 = 2 * 2^255, hence the shift by one. The sum times 19 goes
            // into limbs 0 to 6, and the carry out joins the low 31 bits of the top limb.
            z[7] = Nat.addWordTo(
                7,
                ((z7 ushr 31) - (xx07 ushr 31) + ((c7 ushr 32).toInt() shl 1)) * 19,
                z,
            ) + (z7 and 0x7fffffff)
            // A value at or above the prime is brought down by one multiple through
            // subtractPrime25519.
            if (Nat256.gte(z, PRIME_LIMBS)) {
                subtractPrime25519(z)
            }
        }

        // Reduces a 512-bit product modulo the prime in OVERFLOW_LIMBS.
        @JvmStatic
        fun reduceP256(xx: IntArray, z: IntArray) {
            // Reads the eight high limbs as unsigned values; t0 to t7 are partial sums that are
            // added or subtracted at several limb positions below.
            val xx08 = xx[8].toLong() and 0xffffffffL
            val xx09 = xx[9].toLong() and 0xffffffffL
            val xx10 = xx[10].toLong() and 0xffffffffL
            val xx11 = xx[11].toLong() and 0xffffffffL
            val xx12 = xx[12].toLong() and 0xffffffffL
            val xx13 = xx[13].toLong() and 0xffffffffL
            val xx14 = xx[14].toLong() and 0xffffffffL
            val xx15 = xx[15].toLong() and 0xffffffffL
            // The 6 taken off xx08 reaches the limbs through t0 and t7 as -6 at limb 0, +6 at
            // limbs 3 and 6, and -6 at limb 7. The +6 added to the final carry is folded by
            // reduceWordP256 with the opposite signs, so the two cancel modulo the modulus.
            val t0 = xx08 - 6L
            val t1 = xx09 + xx10
            val t2 = xx10 + xx11 - xx15
            val t3 = xx11 + xx12
            val t4 = xx12 + xx13
            val t5 = xx13 + xx14
            val t6 = xx14 + xx15
            val t7 = t5 - (t0 + xx09)
            // cc carries signed values: shr 32 is an arithmetic shift, so a negative running sum
            // passes a borrow to the next limb while toInt() keeps the low 32 bits.
            var cc = (xx[0].toLong() and 0xffffffffL) - t3 - t7
            z[0] = cc.toInt()
            cc = (xx[1].toLong() and 0xffffffffL) + t1 - t4 - t6 + (cc shr 32)
            z[1] = cc.toInt()
            cc = (xx[2].toLong() and 0xffffffffL) + t2 - t5 + (cc shr 32)
            z[2] = cc.toInt()
            cc = (xx[3].toLong() and 0xffffffffL) + (t3 shl 1) + t7 - t6 + (cc shr 32)
            z[3] = cc.toInt()
            cc = (xx[4].toLong() and 0xffffffffL) + (t4 shl 1) + xx14 - t1 + (cc shr 32)
            z[4] = cc.toInt()
            cc = (xx[5].toLong() and 0xffffffffL) + (t5 shl 1) - t2 + (cc shr 32)
            z[5] = cc.toInt()
            cc = (xx[6].toLong() and 0xffffffffL) + (t6 shl 1) + t7 + (cc shr 32)
            z[6] = cc.toInt()
            cc = (xx[7].toLong() and 0xffffffffL) + (xx15 shl 1) + t0 - t2 - t4 + (cc shr 32)
            z[7] = cc.toInt()
            // The remaining carry, plus the 6 put back, counts multiples of 2^256 and is folded in
            // by reduceWordP256.
            reduceWordP256(z, ((cc shr 32) + 6L).toInt())
        }

        @JvmStatic
        fun reduceWord25519(z: IntArray, x: Int) {
            val z7 = z[7]
            // Folds x * 2^256 + z, where 2^256 counts as 2 * 19 and bit 255 of z as 19, so (x shl
            // 1 or that bit) times 19 goes into limbs 0 to 6 while the top limb keeps only its low
            // 31 bits. Example: x = 1 with bit 255 clear adds 38.
            z[7] = Nat.addWordTo(7, ((x shl 1) or (z7 ushr 31)) * 19, z) + (z7 and 0x7fffffff)
            if (Nat256.gte(z, PRIME_LIMBS)) {
                subtractPrime25519(z)
            }
        }

        @JvmStatic
        fun reduceWordP256(z: IntArray, x: Int) {
            val carry: Long
            // x = 0 needs no fold and leaves the carry at 0, so only the range check below runs.
            if (x != 0) {
                // Adds x at limb 0, subtracts it at limbs 3 and 6 and adds it at limb 7, the
                // pattern subtractPrimeP256 adds once; together this adds x * 2^256 minus x times
                // the modulus.
                val xx08 = x.toLong() and 0xffffffffL
                var c = (z[0].toLong() and 0xffffffffL) + xx08
                z[0] = c.toInt()
                c = c shr 32
                // Limbs 1 and 2 are touched only when a carry leaves limb 0, and limbs 4 and 5
                // only when one leaves limb 3.
                if (c != 0L) {
                    c += (z[1].toLong() and 0xffffffffL)
                    z[1] = c.toInt()
                    c = (c shr 32) + (z[2].toLong() and 0xffffffffL)
                    z[2] = c.toInt()
                    c = c shr 32
                }
                c = (z[3].toLong() and 0xffffffffL) - xx08 + c
                z[3] = c.toInt()
                c = c shr 32
                if (c != 0L) {
                    c += (z[4].toLong() and 0xffffffffL)
                    z[4] = c.toInt()
                    c = (c shr 32) + (z[5].toLong() and 0xffffffffL)
                    z[5] = c.toInt()
                    c = c shr 32
                }
                c = (z[6].toLong() and 0xffffffffL) - xx08 + c
                z[6] = c.toInt()
                c = (z[7].toLong() and 0xffffffffL) + xx08 + (c shr 32)
                z[7] = c.toInt()
                carry = c shr 32
            } else {
                carry = 0L
            }
            // A carry out of limb 7, or a value at or above the modulus, gets one subtraction. The
            // cheap z[7] == -1 test runs first because only a top limb of all ones can match or
            // exceed the modulus's top limb.
            if (carry != 0L || (z[7] == -1 && Nat256.gte(z, OVERFLOW_LIMBS))) {
                subtractPrimeP256(z)
            }
        }

        @JvmStatic
        fun ValueSource.getOrDefaultSentinel(originalValue: Int): Int {
            // The sentinel -1234567890 selects currentValue(); every other value, including 0 and
            // -1, is returned unchanged.
            if (originalValue == -1234567890) {
                return currentValue()
            }
            return originalValue
        }

        // Calls [block] up to three times, waiting at least [delayNanos] between attempts, until it returns true.
        @JvmStatic
        fun retrySync(delayNanos: Long, block: Function0<Boolean>) {
            // Starting lastAttempt one delay in the past lets the first attempt run at once.
            var lastAttempt = System.nanoTime() - delayNanos
            var attempt = 1
            var succeeded = false
            // The loop spins without sleeping while it waits out the delay, and it stops after
            // three attempts or the first true result; three false results end without any log.
            while (attempt <= 3 && !succeeded) {
                if (System.nanoTime() - lastAttempt >= delayNanos) {
                    try {
                        succeeded = block.invoke()
                    } catch (e: Exception) {
                        Telemetry.logger.logAll(
                            Logger.LogLevel.ERROR,
                            listOf(
                                Logger.LogCategory.MAINTAINER,
                                Logger.LogCategory.TELEMETRY,
                            ),
                            "Internal operation failed",
                            e,
                        )
                        return
                    }
                    lastAttempt = System.nanoTime()
                    attempt++
                }
            }
        }

        @JvmStatic
        fun View.setViewTreeOnBackPressedDispatcherOwner(onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {
            // Stores the owner as a view tag under the
            // R.id.view_tree_on_back_pressed_dispatcher_owner id; a later call on the same view
            // replaces it.
            setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
        }

        @JvmStatic
        fun square25519Dbl(x: IntArray, z: IntArray) {
            // Same scratch-buffer pattern as multiply25519, with Nat256.square computing x * x.
            val tt = IntArray(16)
            Nat256.square(x, tt)
            reduce25519(tt, z)
        }

        @JvmStatic
        fun squareP256(x: IntArray, z: IntArray) {
            val tt = IntArray(16)
            Nat256.square(x, tt)
            reduceP256(tt, z)
        }

        @JvmStatic
        fun squareN25519(count: Int, x: IntArray, z: IntArray) {
            // Squares count times in a row and reuses one tt, so count 3 gives x^8 modulo the
            // prime. Because the check follows the first reduction, a count of 0 or less still
            // squares once.
            var remaining = count
            val tt = IntArray(16)
            Nat256.square(x, tt)
            while (true) {
                reduce25519(tt, z)
                if (--remaining <= 0) {
                    return
                }
                Nat256.square(z, tt)
            }
        }

        @JvmStatic
        fun squareNP256(count: Int, x: IntArray, z: IntArray) {
            // Same loop with reduceP256: count 1 gives x^2 and count 2 gives x^4.
            var remaining = count
            val tt = IntArray(16)
            Nat256.square(x, tt)
            while (true) {
                reduceP256(tt, z)
                if (--remaining <= 0) {
                    return
                }
                Nat256.square(z, tt)
            }
        }

        @JvmStatic
        fun subtractPrime25519(z: IntArray) {
            // Subtracts 2^255 - 19 by adding 19 and taking 2^31 off the top limb, since 2^255 is
            // 2^31 in limb 7. The 19 reaches limbs 1 to 7 through Nat.incAt only when limb 0
            // overflows.
            var c = (z[0].toLong() and 0xffffffffL) + 19L
            z[0] = c.toInt()
            c = c shr 32
            if (c != 0L) {
                c = Nat.incAt(7, z, 1).toLong()
            }
            // The carry from the increment lands here together with the 2^31 subtraction, and the
            // arithmetic wraps modulo 2^256.
            z[7] = ((z[7].toLong() and 0xffffffffL) - 2147483648L + c).toInt()
        }

        @JvmStatic
        fun subtract25519(x: IntArray, y: IntArray, z: IntArray) {
            // Nat256.sub returns nonzero on a borrow, meaning x < y and z holds x - y + 2^256. The
            // prime is then added back as -19 at limb 0 and +2^31 at limb 7, because adding 2^255
            // equals subtracting it modulo 2^256. Example: x = 0 and y = 1 give 2^256 - 1, then
            // 2^255 - 20, which is the prime minus 1.
            if (Nat256.sub(x, y, z) != 0) {
                var c = (z[0].toLong() and 0xffffffffL) - 19L
                z[0] = c.toInt()
                c = c shr 32
                if (c != 0L) {
                    // Nat.decAt carries the borrow up from limb 1, and its result joins limb 7.
                    c = Nat.decAt(7, z, 1).toLong()
                }
                z[7] = ((z[7].toLong() and 0xffffffffL) + 2147483648L + c).toInt()
            }
        }

        @JvmStatic
        fun subtractP256(x: IntArray, y: IntArray, z: IntArray) {
            // On a borrow, adds the modulus back with the opposite of subtractPrimeP256's pattern:
            // -1 at limb 0, +1 at limbs 3 and 6, and -1 at limb 7.
            if (Nat256.sub(x, y, z) != 0) {
                var c = (z[0].toLong() and 0xffffffffL) - 1L
                z[0] = c.toInt()
                c = c shr 32
                if (c != 0L) {
                    c += (z[1].toLong() and 0xffffffffL)
                    z[1] = c.toInt()
                    c = (c shr 32) + (z[2].toLong() and 0xffffffffL)
                    z[2] = c.toInt()
                    c = c shr 32
                }
                c = (z[3].toLong() and 0xffffffffL) + 1L + c
                z[3] = c.toInt()
                c = c shr 32
                if (c != 0L) {
                    c += (z[4].toLong() and 0xffffffffL)
                    z[4] = c.toInt()
                    c = (c shr 32) + (z[5].toLong() and 0xffffffffL)
                    z[5] = c.toInt()
                    c = c shr 32
                }
                c = (z[6].toLong() and 0xffffffffL) + 1L + c
                z[6] = c.toInt()
                z[7] = ((z[7].toLong() and 0xffffffffL) - 1L + (c shr 32)).toInt()
            }
        }

        @JvmStatic
        fun Iterable<*>.toJsonArray(): JsonArray {
            // Each item goes through toJsonElement, so nested lists, maps and nulls become nested
            // arrays, objects and JsonNull.
            val array = JsonArray()
            for (item in this) {
                array.add(item.toJsonElement())
            }
            return array
        }

        @JvmStatic
        fun Any?.toJsonElement(): JsonElement {
            // Branch order matters: null-like values are matched first, and a JsonArray is caught
            // before the Iterable branch, so it is returned as it is rather than rebuilt, because
            // Gson's JsonArray is itself Iterable. A Date becomes its millisecond number, and
            // unlisted types such as Short or Char become their toString() as a JSON string.
            return when (this) {
                Undefined.value, null, JsonNull.INSTANCE -> JsonNull.INSTANCE
                is Boolean -> JsonPrimitive(this)
                is Int -> JsonPrimitive(this)
                is Long -> JsonPrimitive(this)
                is Float -> JsonPrimitive(this)
                is Double -> JsonPrimitive(this)
                is String -> JsonPrimitive(this)
                is Date -> JsonPrimitive(time)
                is JsonArray -> this
                is Iterable<*> -> toJsonArray()
                is Map<*, *> -> {
                    val jsonObject = JsonObjectBuilder()
                    for (entry in entries) {
                        // Keys become strings through toString(), so a null key turns into "null",
                        // and keys with the same string keep only the last value added.
                        jsonObject.add(entry.key.toString(), entry.value.toJsonElement())
                    }
                    jsonObject
                }
                is JsonObjectBuilder -> this
                is JsonPrimitive -> this
                is JSONObject -> {
                    val jsonObject = JsonObjectBuilder()
                    // org.json objects and arrays are copied one element at a time, and each value
                    // is converted recursively.
                    val iterator = keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        jsonObject.add(key, get(key).toJsonElement())
                    }
                    jsonObject
                }
                is JSONArray -> {
                    val array = JsonArray()
                    val length = length()
                    for (i in 0 until length) {
                        array.add(get(i).toJsonElement())
                    }
                    array
                }
                else -> JsonPrimitive(this.toString())
            }
        }

        @JvmStatic
        fun twice25519(x: IntArray, z: IntArray) {
            // Doubles x by shifting all eight limbs left one bit, and the bit shifted out of limb
            // 7 is dropped. For an input below the prime, 2x still fits in 256 bits, and one
            // conditional subtraction brings it back under the prime.
            Nat.shiftUpBit(8, x, 0, z)
            if (Nat256.gte(z, PRIME_LIMBS)) {
                subtractPrime25519(z)
            }
        }

        @JvmStatic
        fun File.getSplitConfigName(): String {
            // Throws IllegalArgumentException for any name not ending in ".apk".
            require(name.endsWith(".apk")) { "Non-apk found in splits directory." }
            // Strips an optional _<digits> suffix together with ".apk", so "base-xxhdpi_2.apk"
            // becomes "base-xxhdpi".
            val fileName = Regex("(_\\d+)?\\.apk").replaceFirst(name, "")
            // Examples: "base-master" gives ""; "base-xxhdpi" gives "config.xxhdpi"; "feature-de"
            // gives "feature.config.de"; "feature-master" becomes "feature.config.master" and then
            // "feature".
            return when {
                fileName == "base-master" || fileName == "base-main" -> ""
                fileName.startsWith("base-") -> fileName.replace("base-", "config.")
                else ->
                    fileName
                        .replace("-", ".config.")
                        .replace(".config.master", "")
                        .replace(".config.main", "")
            }
        }

        @JvmStatic
        internal fun createSharedFlow(
            replay: Int = 0,
            extraBufferCapacity: Int = 0,
            onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
        ): SharedFlowImpl<Any?> {
            // Negative sizes are rejected, and an overflow strategy other than SUSPEND needs some
            // buffer, since with replay and extraBufferCapacity both 0 there is nothing to drop.
            require(replay >= 0) { "replay cannot be negative, but was $replay" }
            require(extraBufferCapacity >= 0) { "extraBufferCapacity cannot be negative, but was $extraBufferCapacity" }
            require(replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == BufferOverflow.SUSPEND) {
                "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $onBufferOverflow"
            }
            val totalCapacity = extraBufferCapacity + replay
            // The sum wraps to a negative Int only when it exceeds Int.MAX_VALUE, for example
            // replay Int.MAX_VALUE plus 1 extra; that case is clamped to Int.MAX_VALUE.
            val bufferCapacity = if (totalCapacity < 0) Int.MAX_VALUE else totalCapacity
            return SharedFlowImpl(replay, bufferCapacity, onBufferOverflow)
        }

        @JvmStatic
        fun subtractPrimeP256(z: IntArray) {
            // Subtracts the modulus by adding 2^256 minus it, which is +1 at limb 0, -1 at limbs 3
            // and 6 and +1 at limb 7; limbs 1, 2, 4 and 5 change only when a carry reaches them.
            var c = (z[0].toLong() and 0xffffffffL) + 1L
            z[0] = c.toInt()
            c = c shr 32
            if (c != 0L) {
                c += (z[1].toLong() and 0xffffffffL)
                z[1] = c.toInt()
                c = (c shr 32) + (z[2].toLong() and 0xffffffffL)
                z[2] = c.toInt()
                c = c shr 32
            }
            c = (z[3].toLong() and 0xffffffffL) - 1L + c
            z[3] = c.toInt()
            c = c shr 32
            if (c != 0L) {
                c += (z[4].toLong() and 0xffffffffL)
                z[4] = c.toInt()
                c = (c shr 32) + (z[5].toLong() and 0xffffffffL)
                z[5] = c.toInt()
                c = c shr 32
            }
            c = (z[6].toLong() and 0xffffffffL) - 1L + c
            z[6] = c.toInt()
            z[7] = ((z[7].toLong() and 0xffffffffL) + 1L + (c shr 32)).toInt()
        }

        @JvmStatic
        fun rangeEquals(a: ByteArray, aOffset: Int, bOffset: Int, b: ByteArray, byteCount: Int): Boolean {
            // No bounds are checked up front, so a range past either array throws
            // ArrayIndexOutOfBoundsException at the first out-of-range index reached. A byteCount
            // of 0 or less returns true.
            for (i in 0 until byteCount) {
                if (a[i + aOffset] != b[i + bOffset]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun PaymentMethod2.isAccountOnly(): Boolean {
            return this is DomainCard || this is GooglePayPayment || this is BusinessSolutionPayment
        }

        @JvmStatic
        fun ContextElements.cancel(cause: CancellationException?) {
            get(Job.Key)?.cancel(cause)
        }

        @JvmStatic
        fun validateLengthOrThrow(size: Long, offset: Long, byteCount: Long) {
            // OR-ing offset and byteCount is negative when either one is, and comparing size -
            // offset with byteCount avoids computing offset + byteCount, which could overflow.
            // Example: size 10, offset 8 and byteCount 3 throw, because 2 < 3.
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException(
                    "size=" + size + " offset=" + offset + " byteCount=" + byteCount,
                )
            }
        }

        @JvmStatic
        fun <T : AnimationVector> T.copy(): T {
            // Builds a fresh vector of the same type and copies every component, so later changes
            // to the copy leave the receiver untouched.
            val vector = newInstance()
            val size = vector.size
            for (i in 0 until size) {
                vector.set(i, get(i))
            }
            return vector
        }

        @JvmStatic
        fun paintItems(
            list: DrawItemList,
            canvas: DrawCanvas,
            paint: DrawPaint,
            alpha: Float,
            colorFilter: DrawColorFilter,
            brush: Brush,
            size: Size,
            flags: Int,
        ) {
            // The translations are never undone, so after the call the canvas stays shifted down
            // by the sum of all item heights.
            val items = list.items
            val count = items.size
            for (i in 0 until count) {
                val item = items[i] as DrawItem
                item.content.paint(canvas, paint, alpha, colorFilter, brush, size, flags)
                // Each item is drawn below the previous one.
                canvas.translate(0.0f, item.content.getHeight())
            }
        }

        @JvmStatic
        @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
        fun ContextElements.ensureActive() {
            // Throws the job's own cancellation exception so that its cause is kept; with no Job
            // in the context nothing happens.
            val job = get(Job.Key)
            if (job != null && !job.isActive) {
                throw job.getCancellationException()
            }
        }

        @JvmStatic
        fun PaymentMethod2.getBusinessAccountId2(): String? {
            // Only business methods yield an id, so a card whose accountType is not BUSINESS
            // returns null even when it has a businessAccountId.
            if (isBusinessAccount()) {
                if (this is DomainCard) {
                    return businessAccountId
                }
                if (this is BusinessSolutionPayment) {
                    return businessAccountId
                }
            }
            return null
        }

        @JvmStatic
        fun PaymentMethod2?.getInvalidCardError(context: Context): String? {
            // Only an invalid card yields the missing-details message; a null receiver, a valid
            // card or any other subtype gives null.
            return if (this is DomainCard && !isValid) {
                context.resources.getString(R.string.update_card_details_missing_details_error)
            } else {
                null
            }
        }

        // Returns the payment method label only when a display name is set.
        @JvmStatic
        fun PaymentMethod2?.getNonBlankDisplayName(context: Context): String? {
            val name =
                when (this) {
                    is DomainCard -> displayName
                    is BusinessSolutionPayment -> displayName
                    else -> null
                }
            // An empty display name counts as absent here. The receiver is non-null whenever name
            // is non-empty, because a name is only read from a card or an account payment, and the
            // text returned is the label without the brand, not the name itself.
            return if (!name.isNullOrEmpty()) {
                this!!.getPaymentMethodLabel(context, false)
            } else {
                null
            }
        }

        @JvmStatic
        fun PaymentMethod2.getDisplayNameOrDefault(context: Context): String {
            val name =
                when (this) {
                    is DomainCard -> displayName
                    is BusinessSolutionPayment -> displayName
                    else -> null
                }
            // Unlike getNonBlankDisplayName, this returns an empty display name as it is, since
            // only null falls back to the label; an empty string ends the chain for subtypes
            // without a label.
            return name ?: getPaymentMethodLabel(context, false) ?: ""
        }

        @JvmStatic
        fun PaymentMethod2?.getAccessibilityLabel(context: Context): String {
            return when (this) {
                is CashPayment -> context.resources.getString(R.string.payment_method_pay_by_cash)
                is GooglePayPayment ->
                    context.resources.getString(com.stripe.android.R.string.stripe_google_pay)

                is ApplePayPayment -> context.resources.getString(R.string.apple_pay)
                is DomainCard -> {
                    // Requires a card with a brand, since a null brand throws NullPointerException
                    // at the !! operator.
                    val cardBrand = brand!!
                    val brandString: Any =
                        when (cardBrand.ordinal) {
                            0, 1, 2, 4 ->
                                cardBrand

                            else ->
                                context.resources.getString(R.string.payment_method_generic_card_accessibility)
                        }

                    // A display name is followed by one space, and no name adds nothing.
                    val cardNameString = displayName?.let { "$it " } ?: ""

                    // last4 is spelled out with commas between its characters, so "4242" becomes
                    // "4,2,4,2". Without last4 the generic card label is used and the brand string
                    // is not shown.
                    val lastFourString =
                        last4?.run {
                            context.resources.getString(
                                R.string.payment_method_card_ending_with_accessibility,
                                brandString,
                                toList().joinToString(","),
                            )
                        } ?: context.resources.getString(R.string.payment_method_card_label)
                    "$cardNameString$lastFourString"
                }
                is BusinessSolutionPayment ->
                    context.resources.getString(R.string.payment_method_pay_with_account)
                else -> ""
            }
        }

        @JvmStatic
        fun sha3(algorithm: String): AlgorithmKind {
            // Accepts exactly these four names, matched case-sensitively; any other string, such
            // as "sha-256", throws IllegalArgumentException.
            return when (algorithm) {
                "SHA-256" -> NistAlgorithms.id_sha256
                "SHA-512" -> NistAlgorithms.id_sha512
                "SHAKE128" -> NistAlgorithms.id_shake128
                "SHAKE256" -> NistAlgorithms.id_shake256
                else -> throw IllegalArgumentException("unrecognized digest: $algorithm")
            }
        }

        /** [getAccessibilityLabel] in the two-argument form that callers naming the mapper use. */
        @JvmStatic
        @JvmName("accessibilityLabelOf")
        fun getAccessibilityLabel(paymentMethod: PaymentMethod2?, context: Context): String =
            paymentMethod.getAccessibilityLabel(context)

        /** [getInvalidCardError] in the two-argument form that callers naming the mapper use. */
        @JvmStatic
        @JvmName("invalidCardErrorOf")
        fun getInvalidCardError(paymentMethod: PaymentMethod2?, context: Context): String? =
            paymentMethod.getInvalidCardError(context)

        /** Whether the payment picker lists [paymentMethod] among the personal methods. */
        @JvmStatic
        fun isPersonal(paymentMethod: PaymentMethod2): Boolean = paymentMethod.isPersonalAccount()

        /** Whether the payment picker lists [paymentMethod] among the business methods. */
        @JvmStatic
        fun isBusiness(paymentMethod: PaymentMethod2): Boolean = paymentMethod.isBusinessAccount()

        /** The title of [paymentMethod]'s row in the payment picker: its own name, else its label. */
        @JvmStatic
        fun getTitle(paymentMethod: PaymentMethod2, context: Context): String =
            paymentMethod.getDisplayNameOrDefault(context)

        /**
         * The subtitle of [paymentMethod]'s row in the payment picker: its label with the card
         * brand and last four digits, or null when that is already the title.
         */
        @JvmStatic
        fun getSubtitle(paymentMethod: PaymentMethod2, context: Context): String? =
            paymentMethod.getPaymentMethodLabel(context, true)
                ?.takeIf { it != getTitle(paymentMethod, context) }
    }
}
