/*
 * Holds 224-bit modular arithmetic on 7-int little-endian arrays built on Nat224. Multiply and
 * square produce a 14-word product that reduceWide folds back into 7 words. correctOverflow adds
 * 2^96 - 1 (minus one at word 0, plus one at word 3) whenever a carry leaves the top word or the
 * value is at least primeLow. The same class also acts as an ObjectFactory, keeps three static
 * cache slots, and offers a Compose shadow modifier helper that does not touch the arithmetic.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ec.field

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.inspectableWrapper
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.bouncycastle.math.raw.Nat
import assets.SharedAsset
import androidx.compose.ui.graphics.Shape as OutlineShape
import common.SharedGraphic
import common.SharedResource
import factory.ObjectFactory
import io.sentry.hints.k_2
import org.bouncycastle.math.raw.Nat224 as FieldOps
import product.FactoryProduct
import androidx.compose.ui.Modifier as UiModifier

class FieldArithmetic : ObjectFactory, k_2 {

    /**
     * Returns a new FactoryProduct on every call.
     */
    override fun create(): Any = FactoryProduct()

    companion object {
        // Mutable static slots that start as null; nothing in this file reads or writes them.
        @JvmField
        var cachedAsset: SharedAsset? = null

        @JvmField
        var cachedResource: SharedResource? = null

        @JvmField
        var cachedGraphic: SharedGraphic? = null

        // Little-endian 7-word bound. With top word -1, z[6] == -1 is a quick pre-test before
        // FieldOps.gte.
        @JvmField
        val primeLow = intArrayOf(1, 0, 0, -1, -1, -1, -1)

        @JvmField
        val primeMid = intArrayOf(1, 0, 0, -2, -1, -1, 0, 2, 0, 0, -2, -1, -1, -1)

        @JvmField
        val primeHigh = intArrayOf(-1, -1, -1, 1, 0, 0, -1, -3, -1, -1, 1)

        @JvmStatic
        fun subAndReduce(x: IntArray, y: IntArray, z: IntArray) {
            if (FieldOps.add(x, y, z) != 0 || z[6] == -1 && FieldOps.gte(z, primeLow))
                correctOverflow(z)
        }

        @JvmStatic
        fun correctOverflow(z: IntArray) {
            var xc = (z[0].toLong() and 0xffffffffL) - 1
            z[0] = xc.toInt()
            // shr is signed, so a borrow shows up as -1 and is subtracted from the next word.
            xc = xc shr 32
            if (xc != 0L) {
                xc += z[1].toLong() and 0xffffffffL
                z[1] = xc.toInt()
                xc = (xc shr 32) + (z[2].toLong() and 0xffffffffL)
                z[2] = xc.toInt()
                xc = xc shr 32
            }
            xc += (z[3].toLong() and 0xffffffffL) + 1
            z[3] = xc.toInt()
            if (xc shr 32 != 0L) {
                Nat.incAt(7, z, 4)
            }
        }

        @JvmStatic
        fun multiply(x: IntArray, y: IntArray, z: IntArray) {
            val wideProduct = IntArray(14)
            FieldOps.mul(x, y, wideProduct)
            reduceWide(wideProduct, z)
        }

        @JvmStatic
        fun reduceWide(wideProduct: IntArray, z: IntArray) {
            val t0 = wideProduct[0].toLong() and 0xffffffffL
            val t1 = wideProduct[1].toLong() and 0xffffffffL
            val t2 = wideProduct[2].toLong() and 0xffffffffL
            val t3 = wideProduct[3].toLong() and 0xffffffffL
            val t4 = wideProduct[4].toLong() and 0xffffffffL
            val t5 = wideProduct[5].toLong() and 0xffffffffL
            val t6 = wideProduct[6].toLong() and 0xffffffffL
            val t7 = wideProduct[7].toLong() and 0xffffffffL
            val t8 = wideProduct[8].toLong() and 0xffffffffL
            val t9 = wideProduct[9].toLong() and 0xffffffffL
            val t10 = wideProduct[10].toLong() and 0xffffffffL
            val t11 = wideProduct[11].toLong() and 0xffffffffL
            val t12 = wideProduct[12].toLong() and 0xffffffffL
            val t13 = wideProduct[13].toLong() and 0xffffffffL
            // The -1 here and the +1 in tc cancel across words 0 and 3, leaving the value
            // unchanged.
            val cc = t7 + t11 - 1
            val c0 = t8 + t12
            val c1 = t9 + t13
            // Words 0 and 3 stay in locals because the top carry tc must still be applied to them
            // after word 6.
            var xc = t0 - cc
            var z0 = xc and 0xffffffffL
            xc = (xc shr 32) + t1 - c0
            z[1] = xc.toInt()
            xc = (xc shr 32) + t2 - c1
            z[2] = xc.toInt()
            xc = (xc shr 32) + t3 + cc - t10
            var z3 = xc and 0xffffffffL
            xc = (xc shr 32) + t4 + c0 - t11
            z[4] = xc.toInt()
            xc = (xc shr 32) + t5 + c1 - t12
            z[5] = xc.toInt()
            xc = (xc shr 32) + t6 + t10 - t13
            z[6] = xc.toInt()
            // The top carry is folded back as tc·(2^96 - 1): added at word 3, subtracted at word
            // 0.
            val tc = (xc shr 32) + 1
            z3 += tc
            z0 -= tc
            z[0] = z0.toInt()
            xc = z0 shr 32
            // Any borrow or carry from word 0 is run through words 1–2 into word 3 before it is
            // stored.
            if (xc != 0L) {
                xc += z[1].toLong() and 0xffffffffL
                z[1] = xc.toInt()
                xc = (xc shr 32) + (z[2].toLong() and 0xffffffffL)
                z[2] = xc.toInt()
                z3 += xc shr 32
            }
            z[3] = z3.toInt()
            // A carry past word 6, or a result at or above primeLow, gets one correctOverflow.
            if (z3 shr 32 != 0L && Nat.incAt(7, z, 4) != 0 || z[6] == -1 && FieldOps.gte(z, primeLow)) {
                correctOverflow(z)
            }
        }

        @JvmStatic
        fun reduceWord(z: IntArray, x: Int) {
            val carry: Long
            if (x != 0) {
                val xl = x.toLong() and 0xffffffffL
                var xc = (z[0].toLong() and 0xffffffffL) - xl
                z[0] = xc.toInt()
                xc = xc shr 32
                if (xc != 0L) {
                    xc += z[1].toLong() and 0xffffffffL
                    z[1] = xc.toInt()
                    xc = (xc shr 32) + (z[2].toLong() and 0xffffffffL)
                    z[2] = xc.toInt()
                    xc = xc shr 32
                }
                xc += (z[3].toLong() and 0xffffffffL) + xl
                z[3] = xc.toInt()
                carry = xc shr 32
            } else {
                carry = 0L
            }
            if (carry != 0L && Nat.incAt(7, z, 4) != 0 || z[6] == -1 && FieldOps.gte(z, primeLow)) {
                correctOverflow(z)
            }
        }

        // Bits of defaultsMask mark the parameters that are left at their defaults
        @JvmStatic
        fun shadow(modifier: UiModifier, elevation: Dp, shape: OutlineShape, defaultsMask: Int): UiModifier {
            val actualShape = if ((defaultsMask and 2) != 0) RectangleShape else shape
            // Clip is true only when bit 4 is set and the elevation is positive; otherwise it is
            // false.
            val clip = (defaultsMask and 4) != 0 && elevation.compareTo(0.dp) > 0
            // A set bit picks DefaultShadowColor; a clear bit uses Color(0UL).
            val ambientColor = if ((defaultsMask and 8) != 0) DefaultShadowColor else Color(0UL)
            val spotColor = if ((defaultsMask and 0x10) != 0) DefaultShadowColor else Color(0UL)
            var result = modifier
            // With zero or negative elevation and no clip, the modifier is returned unchanged.
            // Example: mask 0x1E at 4.dp adds a rectangle-shaped, clipped layer with default
            // colours.
            if (elevation.compareTo(0.dp) > 0 || clip) {
                val inspectorInfo: InspectorInfo.() -> Unit = NoInspectorInfo
                result = result.inspectableWrapper(
                    inspectorInfo,
                    UiModifier.graphicsLayer {
                        shadowElevation = elevation.toPx()
                        this.shape = actualShape
                        this.clip = clip
                        ambientShadowColor = ambientColor
                        spotShadowColor = spotColor
                    }
                )
            }
            return result
        }

        @JvmStatic
        fun square(x: IntArray, z: IntArray) {
            val wideProduct = IntArray(14)
            FieldOps.square(x, wideProduct)
            reduceWide(wideProduct, z)
        }

        @JvmStatic
        fun reduceUnderflow(x: IntArray, y: IntArray, z: IntArray) {
            if (FieldOps.sub(x, y, z) != 0) {
                // A borrow out of the subtraction is corrected by subtracting 2^224 - p
                var xc = (z[0].toLong() and 0xffffffffL) + 1
                z[0] = xc.toInt()
                xc = xc shr 32
                if (xc != 0L) {
                    xc += z[1].toLong() and 0xffffffffL
                    z[1] = xc.toInt()
                    xc = (xc shr 32) + (z[2].toLong() and 0xffffffffL)
                    z[2] = xc.toInt()
                    xc = xc shr 32
                }
                xc += (z[3].toLong() and 0xffffffffL) - 1
                z[3] = xc.toInt()
                // A carry out of word 3 is offset by decrementing from word 4 upward.
                if (xc shr 32 != 0L) {
                    Nat.decAt(7, z, 4)
                }
            }
        }
    }
}
