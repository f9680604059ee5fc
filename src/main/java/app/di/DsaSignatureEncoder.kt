/*
 * Holds a DSA signature codec, packed-float helpers, a flow combiner and a locale check, with no
 * mutable state. encode writes r and s as a DER SEQUENCE of two INTEGERs after checking each lies
 * in 0 until n, with no upper bound when n is null. decode parses such bytes, repeats the checks,
 * and accepts them only when encode reproduces them byte for byte. scaleByFactor unpacks two
 * Floats from each Long, multiplies them half by half, and repacks the result through
 * packFloatPair.
 */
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
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.emitAll
import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.ASN1Primitive
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.crypto.signers.DSAEncoding

object DsaSignatureEncoder : ValidationRule, io.sentry.hints.SessionEnd, DSAEncoding {
    @Suppress("unused")
    @JvmStatic
    fun packFloatPair(x: Float, y: Float): Long {
        // x's bits fill the high 32 bits, and y's are masked to the low 32 so that a negative y
        // cannot sign-extend over them. Example: 1f (0x3F800000) and 2f (0x40000000) pack to
        // 0x3F80000040000000.
        val high = x.toBits().toLong()
        val packed = (y.toBits().toLong() and 0xffffffffL) or (high shl 32)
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
        // Each combined array is made by arrayFactory, one slot a flow, so the transform gets the
        // array type it was written for.
        @Suppress("UNCHECKED_CAST")
        val block: suspend () -> Unit = {
            val combined = combineTransform<Any?, Any?>(flows.asIterable() as Iterable<Flow<Any?>>) { values ->
                val array = arrayFactory() as Array<Any?>
                // copyInto throws IndexOutOfBoundsException if arrayFactory's array is shorter
                // than the number of flows.
                values.copyInto(array)
                // transform receives this collector, the filled array and the continuation; if it
                // returns COROUTINE_SUSPENDED, the combine waits until it resumes.
                suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                    (transform as Function3<Any?, Any?, Any?, Any?>).invoke(this, array, cont)
                }
            }
            (collector as FlowCollector<Any?>).emitAll(combined)
        }
        val result = block.startCoroutineUninterceptedOrReturn(continuation)
        // COROUTINE_SUSPENDED is passed up unchanged; a run that finishes returns Unit instead.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    @JvmStatic
    fun scaleByFactor(size: Long, scaleFactor: Long): Long {
        // A size packs its width into the high 32 bits and its height into the low 32 bits.
        val width = Float.fromBits((size shr 32).toInt())
        val unspecified = SCALE_FACTOR_UNSPECIFIED
        // The comparison is on the whole Long, so the only factor rejected is one whose two halves
        // both hold this exact NaN pattern.
        if (scaleFactor == unspecified) throw IllegalStateException("ScaleFactor is unspecified")
        val scaledWidth = Float.fromBits((scaleFactor shr 32).toInt()) * width
        val height = Float.fromBits((size and 0xffffffffL).toInt())
        if (scaleFactor == unspecified) throw IllegalStateException("ScaleFactor is unspecified")
        // Example: a size packing 10f and 20f with a factor of 2f and 0.5f yields the packing of
        // 20f and 10f.
        return packFloatPair(scaledWidth, Float.fromBits((scaleFactor and 0xffffffffL).toInt()) * height)
    }

    @Throws(IOException::class)
    override fun decode(n: BigInteger?, encoding: ByteArray): Array<BigInteger> {
        val parsedResponse = ASN1Primitive.fromByteArray(encoding) as ASN1Sequence

        if (parsedResponse.size() == 2) {
            val r = (parsedResponse.getObjectAt(0) as ASN1Integer).value
            if (r.signum() < 0 || (n != null && r >= n)) throw IllegalArgumentException("Value out of range")

            val s = (parsedResponse.getObjectAt(1) as ASN1Integer).value
            if (s.signum() < 0 || (n != null && s >= n)) throw IllegalArgumentException("Value out of range")

            val expectedEncoding = encode(n, r, s)
            // Comparing against a fresh encoding rejects bytes that parse but are not this exact
            // DER form, such as an INTEGER with a redundant leading zero byte.
            if (Arrays.equals(expectedEncoding, encoding)) {
                return arrayOf(r, s)
            }
        }
        throw IllegalArgumentException("Malformed signature")
    }

    override fun isValidCountryCode(m: String): Boolean {
        if (!m.isNullOrEmpty()) {
            // Matches only when the parsed tag equals an installed locale exactly, so the result
            // depends on the runtime's locale list.
            if (Locale.getAvailableLocales().contains(Locale.forLanguageTag(m))) {
                return true
            }
        }

        return false
    }

    @Throws(IOException::class)
    override fun encode(n: BigInteger?, r: BigInteger, s: BigInteger): ByteArray {
        val vector = ASN1EncodableVector()

        if (r.signum() < 0 || (n != null && r >= n)) throw IllegalArgumentException("Value out of range")
        val newDataPart = ASN1Integer(r)
        vector.add(newDataPart)

        if (s.signum() < 0 || (n != null && s >= n)) throw IllegalArgumentException("Value out of range")
        val newDataPart2 = ASN1Integer(s)
        vector.add(newDataPart2)

        // Returns the DER bytes of a two-element SEQUENCE, with r first and s second.
        return DERSequence(vector).getEncoded("DER")
    }

    /**
     * The packed value of an unspecified scale factor: both halves are NaN.
     */
    private const val SCALE_FACTOR_UNSPECIFIED: Long = 0x7fc000007fc00000L
}
