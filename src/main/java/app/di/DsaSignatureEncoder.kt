package app.di

import app.payment.validation.ValidationRule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException
import java.math.BigInteger
import java.util.Arrays
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Encodes and decodes signature pairs (r, s) as a two-element DER sequence and also validates
 * locale tags.
 */
object DsaSignatureEncoder : ValidationRule, io.sentry.hints.l_2, j10.a_2 {
    @Suppress("unused")
    @JvmStatic
    fun packFloatPair(x: Float, y: Float): Long {
        // Packs x into the high 32 bits and y into the low 32 bits; for example 1f and 2f give
        // 0x3F80000040000000.
        val high = x.toBits().toLong()
        // Masking keeps the sign bits of y from overwriting the high half.
        val packed = (y.toBits().toLong() and 0xffffffffL) or (high shl 32)
        p1.x0_2.b
        return packed
    }

    @JvmStatic
    fun combineFlows(
        continuation: Continuation<Unit>,
        arrayFactory: Function0<*>,
        transform: Function3<*, *, *, *>,
        collector: FlowCollector<*>,
        flows: Array<Flow<*>>
    ): Any? {
        val block = py.k_2(null, arrayFactory, transform, collector, flows)
        val coroutine = py.m_2<Any?>(continuation, continuation.context)
        val result = bz.b_2.H(coroutine, coroutine, block)
        // A suspended result must be returned as is so the caller resumes later; otherwise
        // completion is reported as Unit.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    @JvmStatic
    fun scaleByFactor(size: Long, scaleFactor: Long): Long {
        val width = b1.g_2.d(size)
        val unspecified = p1.x0_2.a
        // Both halves of scaleFactor are read as floats, so the unspecified marker must be
        // rejected before any scaling.
        if (scaleFactor == unspecified) throw IllegalStateException("ScaleFactor is unspecified")
        // The high 32 bits scale the width, and the low 32 bits scale the height.
        val scaledWidth = Float.fromBits((scaleFactor shr 32).toInt()) * width
        val height = b1.g_2.b(size)
        if (scaleFactor == unspecified) throw IllegalStateException("ScaleFactor is unspecified")
        return b1.h_2.c(scaledWidth, Float.fromBits((scaleFactor and 0xffffffffL).toInt()) * height)
    }

    @Throws(IOException::class)
    override fun a(n: BigInteger?, encoding: ByteArray): Array<BigInteger> {
        val parsedResponse = rz.s_2.p(encoding) as rz.u_2

        // Anything other than exactly two elements is rejected as malformed.
        if (parsedResponse.size() == 2) {
            val r = (parsedResponse.z(0) as rz.l_2).A()
            // Each value must lie in [0, n); with n null only negatives are rejected.
            if (r.signum() < 0 || (n != null && r >= n)) throw IllegalArgumentException("Value out of range")

            val s = (parsedResponse.z(1) as rz.l_2).A()
            if (s.signum() < 0 || (n != null && s >= n)) throw IllegalArgumentException("Value out of range")

            // Re-encoding and comparing bytes rejects non-canonical encodings, such as padded
            // integers or trailing data.
            val expectedEncoding = d(n, r, s)
            if (Arrays.equals(expectedEncoding, encoding)) {
                return arrayOf(r, s)
            }
        }
        throw IllegalArgumentException("Malformed signature")
    }

    override fun isValidCountryCode(m: String?): Boolean {
        // Null or empty input is never valid.
        if (!m.isNullOrEmpty()) {
            // A tag counts as valid only if it exactly matches an available locale on this
            // runtime.
            if (Locale.getAvailableLocales().contains(Locale.forLanguageTag(m))) {
                return true
            }
        }

        return false
    }

    @Throws(IOException::class)
    override fun d(n: BigInteger?, r: BigInteger, s: BigInteger): ByteArray {
        val vector = rz.f_2()

        // r is checked before s, so an out-of-range r is reported first.
        if (r.signum() < 0 || (n != null && r >= n)) throw IllegalArgumentException("Value out of range")
        val newDataPart = rz.l_2(r)
        vector.a(newDataPart)

        if (s.signum() < 0 || (n != null && s >= n)) throw IllegalArgumentException("Value out of range")
        val newDataPart2 = rz.l_2(s)
        vector.a(newDataPart2)

        // DER output is deterministic, which the byte comparison in a() depends on.
        return rz.f1_2(vector).i("DER")
    }
}
