/*
 * Collects unrelated static helpers in one companion object, next to a stateless class that
 * implements DSAEncoding and h_2. The class packs two values below p into a fixed-width byte array
 * and splits such arrays back into values. It also turns an IBinder into a b0_2. The largest group
 * is carry-less arithmetic on four-word binary polynomials. multiply or expand64To128 builds an
 * eight-word product, and reduce folds it back to four words. The other helpers cover Kotlin type
 * bounds, Longs holding two packed halves, coroutine suspension, character-break lookup, okio
 * segment search and view elevation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.support

import android.app.Application
import android.os.IBinder
import android.view.View
import android.view.ViewParent
import androidx.core.view.ViewCompat
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.emoji2.text.EmojiCompat
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import formatting.TextFormats
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.SegmentedByteString
import org.bouncycastle.crypto.signers.DSAEncoding
import org.bouncycastle.math.raw.Interleave
import org.bouncycastle.util.BigIntegers
import qa.b0_2
import qa.h_2
import qa.z_2
import resources.TextResource
import resources.TextResourceResolver
import java.math.BigInteger
import java.text.BreakIterator
import java.util.Arrays
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.math.max
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType

class SharedHelpers : DSAEncoding, h_2 {
    /**
     * Returns null for a null binder. If queryLocalInterface with the descriptor string yields a
     * b0_2, that local object is returned. In every other case, including a null lookup, the
     * binder is wrapped in z_2.
     */
    override fun b(binder: IBinder?): Any? {
        var proxy: b0_2? = null
        if (binder != null) {
            val iInterfaceQueryLocalInterface =
                binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService")
            if (iInterfaceQueryLocalInterface is b0_2) {
                proxy = iInterfaceQueryLocalInterface
            } else {
                proxy = z_2(binder)
            }
        }
        return proxy
    }

    override fun encode(p: BigInteger, x: BigInteger, y: BigInteger): ByteArray? {
        // Writes x, then y, as unsigned big-endian numbers, each left-padded with zeros to p's
        // byte length, so the result always has twice that length. Example: with a 2-byte p and x
        // = 5, xBytes is [0x05] and xLen is 1, so buf[0] is zeroed and 0x05 goes to buf[1].
        val size = BigIntegers.getUnsignedByteLength(p)
        val buf = ByteArray(size * 2)

        val xBytes = x.toByteArray()
        // An out-of-range x throws IllegalArgumentException before buf is filled. Since 0 ≤ x < p,
        // the magnitude fits in size bytes, so the only extra leading byte toByteArray can add is
        // the zero sign byte, which xStart skips. Example: x = 0x80 with size 1 gives [0x00,
        // 0x80], and xStart is 1.
        require(!(x.signum() < 0 || x >= p)) { "Value out of range" }
        val xStart = max(0, xBytes.size - size)
        val xLen = xBytes.size - xStart
        Arrays.fill(buf, 0, size - xLen, 0.toByte())
        System.arraycopy(xBytes, xStart, buf, size - xLen, xLen)

        val yBytes = y.toByteArray()
        require(!(y.signum() < 0 || y >= p)) { "Value out of range" }
        val yStart = max(0, yBytes.size - size)
        val yLen = yBytes.size - yStart
        // The y half starts at offset size and is padded so that its last byte lands at the end of
        // buf.
        Arrays.fill(buf, size, (size + size - yLen), 0.toByte())
        System.arraycopy(yBytes, yStart, buf, size + size - yLen, yLen)

        return buf
    }

    /**
     * Reverses encode. It rejects any length other than twice p's byte length, reads each half as
     * an unsigned big-endian magnitude, and throws unless both values are below p.
     */
    override fun decode(p: BigInteger, encoded: ByteArray): Array<BigInteger?> {
        val size = BigIntegers.getUnsignedByteLength(p)
        require(encoded.size == size * 2) { "Encoding has incorrect length" }

        val xs = arrayOfNulls<BigInteger>(2)
        val xBytes = encoded.copyOfRange(0, size)
        xs[0] = BigInteger(1, xBytes)
        // BigInteger(1, …) is never negative, so only the upper bound can fail here.
        require(!(xs[0]!!.signum() < 0 || xs[0]!! >= p)) { "Value out of range" }

        val xBytes2 = encoded.copyOfRange(size, (size + size))
        xs[1] = BigInteger(1, xBytes2)
        require(!(xs[1]!!.signum() < 0 || xs[1]!! >= p)) { "Value out of range" }

        return xs
    }

    companion object {
        @JvmField
        val INSTANCE: SharedHelpers = SharedHelpers()

        /**
         * Spreading each bit to every other position with expand64To128 gives the carry-less
         * square as eight words; reduce then folds it into output.
         */
        @JvmStatic
        fun square(x: LongArray, output: LongArray) {
            val wide = LongArray(4 * 2)
            Interleave.expand64To128(x, 0, 4, wide, 0)
            reduce(wide, output)
        }

        @JvmStatic
        fun squareTimes(x: LongArray, n: Int, output: LongArray) {
            var n = n
            val wide = LongArray(4 * 2)
            Interleave.expand64To128(x, 0, 4, wide, 0)
            reduce(wide, output)
            while (--n > 0) {
                Interleave.expand64To128(output, 0, 4, wide, 0)
                reduce(wide, output)
            }
        }

        @JvmStatic
        fun multiplyReduce(x: LongArray, y: LongArray, z: LongArray) {
            val wide = LongArray(4 * 2)
            multiply(x, y, wide)
            reduce(wide, z)
        }

        @JvmStatic
        fun xor(x: LongArray, y: LongArray, z: LongArray) {
            z[0] = x[0] xor y[0]
            z[1] = x[1] xor y[1]
            z[2] = x[2] xor y[2]
            z[3] = x[3] xor y[3]
            z[4] = x[4] xor y[4]
            z[5] = x[5] xor y[5]
            z[6] = x[6] xor y[6]
            z[7] = x[7] xor y[7]
        }

        // Splits four 64-bit words into 60-bit limbs
        @JvmStatic
        fun shiftDown(z: LongArray, output: LongArray) {
            // Limb 0 takes bits 0–59, limb 1 bits 60–119, limb 2 bits 120–179, and limb 3 the rest
            // from bit 180. Limb 3 is unmasked; when z[3] has at most 47 bits, as reduce leaves
            // it, limb 3 holds at most 59 bits.
            val z0 = z[0]
            val z1 = z[1]
            val z2 = z[2]
            val z3 = z[3]

            output[0] = (z0 and 1152921504606846975L)
            output[1] = (((z0 ushr 60) xor (z1 shl 4)) and 1152921504606846975L)
            output[2] = (((z1 ushr 56) xor (z2 shl 8)) and 1152921504606846975L)
            output[3] = (z2 ushr 52) xor (z3 shl 12)
        }

        @JvmStatic
        fun multiply(u: LongArray, v: LongArray, wide: LongArray) {
            val uParts = LongArray(4)
            val vParts = LongArray(4)
            shiftDown(u, uParts)
            shiftDown(v, vParts)

            // mulStep never writes slot 0, and it must stay zero because it is the product for an
            // all-zero bit group.
            val t0 = LongArray(8)

            // t0h:t0l = u0v0
            mulStep(t0, uParts[0], vParts[0], wide, 0)

            // t1h:t1l = u1v1
            mulStep(t0, uParts[1], vParts[1], wide, 1)

            // t2h:t2l = u2v2
            mulStep(t0, uParts[2], vParts[2], wide, 2)

            // t3h:t3l = u3v3
            mulStep(t0, uParts[3], vParts[3], wide, 3)

            // Running downward makes each slot xor the value its lower neighbour had before the
            // loop. Running upward would chain into a prefix xor instead.
            var i = 5
            while (i > 0) {
                wide[i] = wide[i] xor wide[(i - 1)]
                --i
            }

            // t4h:t4l = (u0 + u1)(v0 + v1)
            mulStep(
                t0, (uParts[0] xor uParts[1]), (vParts[0] xor vParts[1]),
                wide, 1
            )

            // t6h:t6l = (u2 + u3)(v2 + v3)
            mulStep(
                t0, (uParts[2] xor uParts[3]), (vParts[2] xor vParts[3]),
                wide, 3
            )

            // Runs downward for the same reason, here pairing each slot with the one two below it.
            i = 7
            while (i >= 2) {
                wide[i] = wide[i] xor wide[(i - 2)]
                --i
            }

            val u0u2 = uParts[0] xor uParts[2]
            val u1u3 = uParts[1] xor uParts[3]
            val v0v2 = vParts[0] xor vParts[2]
            val v1v3 = vParts[1] xor vParts[3]

            // t5h:t5l = (u0 + u1 + u2 + u3)(v0 + v1 + v2 + v3)
            mulStep(t0, (u0u2 xor u1u3), (v0v2 xor v1v3), wide, 3)

            // Three zeroed slots are needed because the products at indices 0 and 1 overlap in
            // slot 1.
            val t7 = LongArray(3)
            // t7h:t7l = (u0 + u2)(v0 + v2)
            mulStep(t0, u0u2, v0v2, t7, 0)

            // t8h:t8l = (u1 + u3)(v1 + v3)
            mulStep(t0, u1u3, v1v3, t7, 1)

            val t70 = t7[0]
            val t71 = t7[1]
            val t72 = t7[2]

            // Adds the middle term, built from t7's overlapping pairs, into wide starting at slot
            // 2.
            wide[2] = wide[2] xor t70
            wide[3] = wide[3] xor (t70 xor t71)
            wide[4] = wide[4] xor (t71 xor t72)
            wide[5] = wide[5] xor t72

            val iz = wide[0]
            val iu = wide[1]
            val iv = wide[2]
            val iw = wide[3]
            val ix = wide[4]
            val iy = wide[5]
            val iht = wide[6]
            val ihtt = wide[7]

            // Repack the 60-bit limbs into 64-bit words
            wide[0] = iz xor (iu shl 60)
            // Limb k starts at bit 60k. So word j takes limb j shifted down by 4j and the next
            // limb shifted up by 60 − 4j.
            wide[1] = (iu ushr 4) xor (iv shl 56)
            wide[2] = (iv ushr 8) xor (iw shl 52)
            wide[3] = (iw ushr 12) xor (ix shl 48)
            wide[4] = (ix ushr 16) xor (iy shl 44)
            wide[5] = (iy ushr 20) xor (iht shl 40)
            wide[6] = (iht ushr 24) xor (ihtt shl 36)
            wide[7] = (ihtt ushr 28)
        }

        @JvmStatic
        fun squareWide(u: LongArray, wide: LongArray) {
            Interleave.expand64To128(u, 0, 4, wide, 0)
        }

        // Folds the eight-word product back into four words
        @JvmStatic
        fun reduce(xx: LongArray, z: LongArray) {
            // Folds words 4–7 into words 0–3 with shifted xors, top word first, so bits that r6
            // and r5 push downward get folded again by later rows. The carry above bit 47 of r3
            // goes into z[0] and z[2], and z[3] keeps only its low 47 bits. All of xx is read
            // before z is written, so z may alias xx.
            val x0 = xx[0]
            val x1 = xx[1]
            val x2 = xx[2]
            val x3 = xx[3]
            val x4 = xx[4]
            val x5 = xx[5]
            val x6 = xx[6]
            val x7 = xx[7]

            val r6 = x6 xor (x7 ushr 17)
            val r5 = x5 xor (x7 shl 47) xor (r6 ushr 17)
            val r4 = x4 xor (x7 ushr 47) xor (r6 shl 47) xor (r5 ushr 17)
            val r3 = x3 xor (x7 shl 17) xor (r6 ushr 47) xor (r5 shl 47) xor (r4 ushr 17)
            val carry = r3 ushr 47

            z[0] = x0 xor (r4 shl 17) xor carry
            z[1] = x1 xor (r5 shl 17) xor (r4 ushr 47)
            z[2] = (carry shl 30) xor (x2 xor (r6 shl 17) xor (r5 ushr 47) xor (r4 shl 47))
            z[3] = 0x7FFFFFFFFFFFL and r3
        }

        @JvmStatic
        fun mulStep(
            t: LongArray,
            u: Long,
            v: Long,
            wide: LongArray,
            index: Int
        ) {
            // Table of v times every 3-bit value
            t[1] = v
            // t[k] is v times the 3-bit value k without carries. For example, t[3] = (v shl 1) xor
            // v and t[6] = t[3] shl 1.
            val v2 = v shl 1
            t[2] = v2
            val v3 = v2 xor v
            t[3] = v3
            val v4 = v2 shl 1
            t[4] = v4
            t[5] = v4 xor v
            val v6 = v3 shl 1
            t[6] = v6
            t[7] = v6 xor v

            // Consume u six bits at a time
            val low = u.toInt()
            // Starts from the low six bits of u. Each round then takes the next six bits, from
            // shift 54 down to 6, so all of bits 0–59 are used.
            var lo = (t[(low ushr 3) and 7] shl 3) xor t[low and 7]
            var hi = 0L
            var shift = 54
            do {
                val bits = (u ushr shift).toInt()
                val g = t[bits and 7] xor (t[(bits ushr 3) and 7] shl 3)
                lo = lo xor (g shl shift)
                // Kotlin uses only the low six bits of a Long shift count, so ushr -shift means
                // ushr (64 − shift), such as ushr 10 at shift 54. This catches the bits that g shl
                // shift pushed past bit 63.
                hi = hi xor (g ushr -shift)
                shift -= 6
            } while (shift > 0)

            // The low 60 bits go into slot index and the rest into index + 1, both by xor so
            // products accumulate. index + 1 must lie inside wide.
            wide[index] = wide[index] xor (0x0FFFFFFFFFFFFFFFL and lo)
            val next = index + 1
            // (v shl 4) shr 63 copies bit 59 of v into every bit, so the u-dependent term is xored
            // in only when that bit is set.
            wide[next] =
                ((((u and 0x0820820820820820L and ((v shl 4) shr 63)) ushr 5) xor hi) shl 4) xor (lo ushr 60) xor wide[next]
        }

        @JvmStatic
        fun upperIfFlexible(type: KotlinType): SimpleType {
            val unwrapped = type.unwrap()
            return when (unwrapped) {
                is FlexibleType -> unwrapped.upperBound
                is SimpleType -> unwrapped
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun lowerIfFlexible(type: KotlinType): SimpleType {
            val unwrapped = type.unwrap()
            return when (unwrapped) {
                is FlexibleType -> unwrapped.lowerBound
                is SimpleType -> unwrapped
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun asFlexibleType(type: KotlinType): FlexibleType {
            return type.unwrap() as FlexibleType
        }

        @JvmStatic
        fun isFlexible(type: KotlinType): Boolean {
            return type.unwrap() is FlexibleType
        }

        @JvmStatic
        fun packSize(width: Float, height: Float): Long {
            // The width goes in the upper 32 bits. The mask is needed because toLong sign-extends:
            // -0.0f's bits become 0xFFFFFFFF80000000, which would otherwise overwrite the width
            // half.
            val high = width.toBits().toLong()
            return (height.toBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun packPair(first: Float, second: Float): Long {
            // Uses the same layout as packSize, with first in the upper half.
            val high = first.toBits().toLong()
            return (second.toBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun packTextRange(start: Int, end: Int): Long {
            // Only negative values throw IllegalArgumentException; start may exceed end.
            require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
            require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }
            return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
        }

        @JvmStatic
        fun constrainTextRange(maxValue: Int, range: Long): Long {
            // Clamps both ends to 0..maxValue and returns the same Long when nothing changed. For
            // example, maxValue 5 turns (2, 9) into (2, 5). A negative maxValue makes coerceIn
            // throw.
            val start = (range shr 32).toInt()
            val end = (range and 0xffffffffL).toInt()
            val newStart = start.coerceIn(0, maxValue)
            val newEnd = end.coerceIn(0, maxValue)
            if (newStart == start && newEnd == end) {
                return range
            }
            return packTextRange(newStart, newEnd)
        }

        @JvmStatic
        fun center(size: Long): Long {
            // Halves both packed dimensions, so a 100 × 40 size gives (50, 20).
            return Offset(Size(size).width / 2.0f, Size(size).height / 2.0f).packedValue
        }

        @JvmStatic
        fun createCornerTreatment(cornerFamily: Int): CornerTreatment {
            // Every value other than 1, including unknown ones, gives rounded corners.
            return when (cornerFamily) {
                0 -> RoundedCornerTreatment()
                1 -> CutCornerTreatment()
                else -> RoundedCornerTreatment()
            }
        }

        @JvmStatic
        suspend fun awaitCancellation(): Nothing = suspendCancellableCoroutine { }

        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        suspend fun delay(timeMillis: Long) {
            // A delay of zero or less returns without suspending at all.
            if (timeMillis <= 0L) {
                return
            }
            return suspendCancellableCoroutine { continuation: CancellableContinuation<Unit> ->
                // Long.MAX_VALUE means waiting forever, so nothing is scheduled
                if (timeMillis < Long.MAX_VALUE) {
                    // Uses the dispatcher's own Delay when its interceptor implements one, and
                    // DefaultDelay otherwise.
                    val interceptorDelay = continuation.context[ContinuationInterceptor] as? Delay
                    (interceptorDelay ?: DefaultDelay).scheduleResumeAfterDelay(timeMillis, continuation)
                }
            }
        }

        @JvmStatic
        fun findFollowingBreak(index: Int, text: String): Int {
            // EmojiCompat is used only when it is configured and fully loaded. Otherwise, or when
            // getEmojiEnd returns -1, a character BreakIterator decides.
            val emojiCompat = if (EmojiCompat.isConfigured()) {
                EmojiCompat.get().takeIf { it.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED }
            } else {
                null
            }
            val emojiBreak = emojiCompat?.getEmojiEnd(text, index)?.takeUnless { it == -1 }
            if (emojiBreak != null) {
                return emojiBreak
            }
            val characterInstance = BreakIterator.getCharacterInstance()
            characterInstance.setText(text)
            // Returns BreakIterator.DONE when index is already the last boundary, and throws
            // IllegalArgumentException for an index outside the text.
            return characterInstance.following(index)
        }

        @JvmStatic
        fun findPrecedingBreak(index: Int, text: String): Int {
            val emojiCompat = if (EmojiCompat.isConfigured()) {
                EmojiCompat.get().takeIf { it.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED }
            } else {
                null
            }
            // Asks for the emoji holding the character before index; clamping to 0 makes index 0
            // query position 0 itself.
            val emojiBreak = emojiCompat?.getEmojiStart(text, max(0, index - 1))?.takeUnless { it == -1 }
            if (emojiBreak != null) {
                return emojiBreak
            }
            val characterInstance = BreakIterator.getCharacterInstance()
            characterInstance.setText(text)
            // preceding(0) returns BreakIterator.DONE.
            return characterInstance.preceding(index)
        }

        @JvmStatic
        fun resolveText(text: TextResource, context: Application): String {
            // Formats text.primary with text.secondary through a resolver built from text and
            // context.
            val resolver = TextResourceResolver(text, context)
            return TextFormats.resolve(text.primary, text.secondary, resolver)
        }

        // Index of the segment that holds the given byte position
        @JvmStatic
        fun segmentIndex(bytes: SegmentedByteString, pos: Int): Int {
            // Treats directory[i] as the end offset of segment i and looks for the first end of at
            // least pos + 1. With ends [3, 7, 10], pos 2 (target 3) matches index 0. pos 3 (target
            // 4) misses with low 1, giving -2, which becomes 1.
            val target = pos + 1
            val directory = bytes.directory
            val result = run search@{
                var low = 0
                // The search is bounded by segments.size, not by directory's length.
                var high = bytes.segments.size - 1
                while (low <= high) {
                    val mid = (low + high) ushr 1
                    val midValue = directory[mid]
                    when {
                        midValue < target -> low = mid + 1
                        midValue > target -> high = mid - 1
                        else -> return@search mid
                    }
                }
                -low - 1
            }
            // For a miss, inverting -low - 1 gives back low, the insertion point.
            return if (result < 0) result.inv() else result
        }

        @JvmStatic
        fun setParentAbsoluteElevation(view: View, drawable: MaterialShapeDrawable) {
            // With the overlay disabled, the drawable is left unchanged.
            if (drawable.isElevationOverlayEnabled) {
                var elevation = 0.0f
                var parent: ViewParent? = view.parent
                // Adds up the elevation of each View ancestor and stops at the first parent that
                // is not a View.
                while (parent is View) {
                    elevation += ViewCompat.getElevation(parent)
                    parent = parent.parent
                }
                drawable.setParentAbsoluteElevation(elevation)
            }
        }

        /**
         * This class holds no state, so ALT_INSTANCE and INSTANCE behave identically.
         */
        @JvmField
        val ALT_INSTANCE = SharedHelpers()

        @JvmField
        val EMPTY_CONTINUATIONS = arrayOf<Continuation<*>>()

        @JvmField
        val HEX_DIGITS = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        )
    }

}
