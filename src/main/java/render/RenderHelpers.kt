package render

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import app.formatting.UiUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import r1.r0_2
import java.security.SecureRandom
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import androidx.compose.ui.Modifier

class RenderHelpers : vu.b_2, t3.a_2, e10.a_2 {
    override fun e(random: SecureRandom) {}

    override fun b(headLength: Int, bytes: ByteArray): Int {
        // Fill byte is the inverse of the low bit of the byte before the fill region: 0xFF when
        // that bit is 0, else 0x00, so the first fill byte always differs from the data before it.
        val invertedMask = when {
            // With no head, the current last byte decides the fill instead.
            headLength > 0 -> if (bytes[headLength - 1].toInt() and 1 == 0) -1 else 0
            else -> if (bytes[bytes.lastIndex].toInt() and 1 == 0) -1 else 0
        }.toByte()

        // Count of bytes overwritten; e.g. size 16 with head 13 fills indices 13..15 and returns
        // 3.
        val data = bytes.size - headLength
        for (i in headLength..bytes.lastIndex) {
            bytes[i] = invertedMask
        }
        return data
    }

    /**
     * Length of the trailing run, counting the final byte; e.g. [5, 7, 7, 7] gives 3. Stops at
     * index 0, so an all-equal array returns its full size.
     */
    override fun d(bytes: ByteArray): Int {
        var lastIndex = bytes.lastIndex
        val lastByte = bytes[lastIndex]
        // Walk back over the run of bytes equal to the final byte
        while (lastIndex > 0 && bytes[lastIndex - 1] == lastByte) {
            lastIndex--
        }
        return bytes.size - lastIndex
    }

    companion object {
        @JvmStatic
        fun copyArray(permutation: LongArray, state: LongArray) {
            // Exactly eight longs are copied; both arrays need at least eight elements.
            state[0] = permutation[0]
            state[1] = permutation[1]
            state[2] = permutation[2]
            state[3] = permutation[3]
            state[4] = permutation[4]
            state[5] = permutation[5]
            state[6] = permutation[6]
            state[7] = permutation[7]
        }

        @JvmStatic
        fun xorArrays(arr0: LongArray, arr1: LongArray, output: LongArray) {
            // Element-wise XOR of the first eight longs; output may be the same array as either
            // input.
            output[0] = arr0[0] xor arr1[0]
            output[1] = arr0[1] xor arr1[1]
            output[2] = arr0[2] xor arr1[2]
            output[3] = arr0[3] xor arr1[3]
            output[4] = arr0[4] xor arr1[4]
            output[5] = arr0[5] xor arr1[5]
            output[6] = arr0[6] xor arr1[6]
            output[7] = arr0[7] xor arr1[7]
        }

        @JvmStatic
        fun buildOptions(optionsBuilder: i4.f0_2.() -> Unit): i4.e0_2 {
            val builder = i4.f0_2().apply(optionsBuilder)
            return i4.e0_2(builder.b, false, builder.c, false, builder.d, builder.a.a, builder.a.b, builder.a.c, builder.a.d)
        }

        lateinit var instance: RenderInstance

        @JvmField
        val mutex = UiUtils()

        @JvmStatic
        fun <T> stateHolderOf(defaultFactory: () -> T): q1.i_2<T> = q1.i_2(defaultFactory)

        @JvmStatic
        fun wrapCanvas(image: c1.o_2): c1.m_2 = c1.m_2().apply {
            a = Canvas(c1.r.a(image))
        }

        @JvmStatic
        fun emitBoxing(methodVisitor: su.s_2, type: su.y_2) {
            val internalName: String
            val descriptor = when (type.a) {
                // Each case picks the box class and the static valueOf descriptor for one
                // primitive kind; any other kind leaves the stack untouched.
                1 -> { internalName = "java/lang/Boolean"; "(Z)Ljava/lang/Boolean;" }
                2 -> { internalName = "java/lang/Character"; "(C)Ljava/lang/Character;" }
                3 -> { internalName = "java/lang/Byte"; "(B)Ljava/lang/Byte;" }
                4 -> { internalName = "java/lang/Short"; "(S)Ljava/lang/Short;" }
                5 -> { internalName = "java/lang/Integer"; "(I)Ljava/lang/Integer;" }
                6 -> { internalName = "java/lang/Float"; "(F)Ljava/lang/Float;" }
                7 -> { internalName = "java/lang/Long"; "(J)Ljava/lang/Long;" }
                8 -> { internalName = "java/lang/Double"; "(D)Ljava/lang/Double;" }
                else -> return
            }
            // 184 is the INVOKESTATIC opcode
            methodVisitor.r(184, internalName, "valueOf", descriptor, false)
        }

        @JvmStatic
        fun getLayoutBounds(node: r1.r): b1.e_2 =
            node.E()?.D(node, true) ?: b1.e_2(0f, 0f, (node.q shr 32).toInt().toFloat(), j2.j_2.b(node.q).toFloat())

        @JvmStatic
        fun getterName(paramName: String): String {
            // Throws on an empty name because the first character is read unconditionally.
            val length = paramName.length
            val chars = CharArray(length + 3)
            chars[0] = 'g'
            chars[1] = 'e'
            chars[2] = 't'
            // Only ASCII lowercase letters are upper-cased
            var first = paramName[0]
            if (first in 'a'..'z') {
                // Subtracting 32 maps 'a'..'z' to 'A'..'Z'; e.g. "name" becomes "getName", and
                // "_x" stays "get_x".
                first -= 32
            }
            chars[3] = first
            for (i in 1 until length) {
                chars[i + 3] = paramName[i]
            }
            return String(chars)
        }

        @JvmStatic
        fun getBoundsInRoot(coordinates: p1.o_2): b1.e_2 {
            val rootNode = findRootNode(coordinates)
            return rootNode.D(coordinates, true)
        }

        @JvmStatic
        fun getBoundingBoxInRoot(coordinates: p1.o_2): b1.e_2 {
            val root = findRootNode(coordinates)
            val bounds = root.D(coordinates, true)

            val rootX = (root.a() shr 32).toFloat()
            val rootY = j2.j_2.b(root.a()).toFloat()

            // Bounds are clipped to the root size first, so a fully off-screen box collapses.
            val boundsLeft = bounds.a.coerceIn(0f, rootX)
            val boundsTop = bounds.b.coerceIn(0f, rootY)
            val boundsRight = bounds.c.coerceIn(0f, rootX)
            val boundsBottom = bounds.d.coerceIn(0f, rootY)

            // A zero-width or zero-height clip returns the shared empty rect before any corner is
            // transformed.
            if (boundsLeft == boundsRight || boundsTop == boundsBottom) return b1.e_2.e

            // All four corners are mapped because a rotation or skew can move any of them to an
            // extreme; min/max over them gives the enclosing axis-aligned box.
            val topLeftInRoot = root.k(b1.d_2.c(boundsLeft, boundsTop))
            val topRightInRoot = root.k(b1.d_2.c(boundsRight, boundsTop))
            val bottomRightInRoot = root.k(b1.d_2.c(boundsRight, boundsBottom))
            val bottomLeftInRoot = root.k(b1.d_2.c(boundsLeft, boundsBottom))

            val left: Float = minOf(
                b1.c_2.d(topLeftInRoot),
                b1.c_2.d(topRightInRoot),
                b1.c_2.d(bottomLeftInRoot),
                b1.c_2.d(bottomRightInRoot)
            )
            val top: Float = minOf(
                b1.c_2.e(topLeftInRoot),
                b1.c_2.e(topRightInRoot),
                b1.c_2.e(bottomLeftInRoot),
                b1.c_2.e(bottomRightInRoot)
            )
            val right: Float = maxOf(
                b1.c_2.d(topLeftInRoot),
                b1.c_2.d(topRightInRoot),
                b1.c_2.d(bottomLeftInRoot),
                b1.c_2.d(bottomRightInRoot)
            )
            val bottom: Float = maxOf(
                b1.c_2.e(topLeftInRoot),
                b1.c_2.e(topRightInRoot),
                b1.c_2.e(bottomLeftInRoot),
                b1.c_2.e(bottomRightInRoot)
            )
            return b1.e_2(left, top, right, bottom)
        }

        @JvmStatic
        fun findRootNode(root: p1.o_2): p1.o_2 {
            // Climbs parents to the topmost node first.
            var node: p1.o_2? = root.E()
            var result: p1.o_2 = root
            while (node != null) {
                result = node
                node = node.E()
            }

            // If that node is a coordinator, keep following B1 to the last one in the chain;
            // otherwise the top node is the root.
            var coordinator: r0_2 = result as? r0_2 ?: return result
            var next = coordinator.B1
            while (next != null) {
                coordinator = next
                next = coordinator.B1
            }
            return coordinator
        }

        @JvmStatic
        fun appendWithTransform(sb: Appendable, value: Any?, transform: ((Any?) -> CharSequence)?) {
            // A transform wins over every type check, including null values.
            if (transform != null) sb.append(transform(value))
            else if (value == null) sb.append(null as CharSequence?)
            else if (value is CharSequence) sb.append(value)
            else if (value is Char) sb.append(value)
            else sb.append(value.toString())
        }

        @JvmStatic
        fun appendSubstring(baseText: String, textToInject: String): String {
            // baseText must be equal in length or exactly one longer; e.g. "ace" and "bd" give
            // "abcde".
            val diff = baseText.length - textToInject.length
            require(diff in 0..1) { "Invalid input received" }
            val composedText = StringBuilder(baseText.length + textToInject.length)
            // Interleave the characters of both strings
            for (i in baseText.indices) {
                composedText.append(baseText[i])
                when {
                    textToInject.length > i -> composedText.append(textToInject[i])
                    else -> null
                }
            }
            return composedText.toString()
        }

        @JvmStatic
        fun getCenterOffset(coordinates: p1.o_2): Long = coordinates.S(b1.c_2.b)

        @JvmStatic
        fun createPoolArray(size: Int): Array<su.q_2?> {
            val objectArray = arrayOfNulls<su.q_2>(size)
            // Every slot is filled, so despite the nullable type no element is null on return.
            for (index in 0 until size) {
                objectArray[index] = su.q_2()
            }
            return objectArray
        }

        @JvmStatic
        fun handleUncaughtException(context: CoroutineContext, exception: Throwable) {
            var finalException = exception
            try {
                val handler = context[CoroutineExceptionHandler.Key]
                // A handler in the context consumes the exception and the fallback below is
                // skipped.
                if (handler != null) {
                    handler.handleException(context, exception)
                    return
                }
            } catch (t: Throwable) {
                // If the handler throws something new, that failure is wrapped and the original is
                // attached as suppressed; a rethrow of the same exception is passed on as is.
                if (exception !== t) {
                    finalException = RuntimeException("Exception while trying to handle coroutine exception", t).apply {
                        addSuppressed(exception)
                    }
                }
            }
            my.a0_2.a(context, finalException)
        }

        @Composable
        @JvmStatic
        fun animateOffsetState(
            enabled: Boolean,
            focused: Boolean,
            interactionSource: InteractionSource,
            truncatedOverflowDotView: TextFieldColors,
            enabledAlpha: Float,
            disabledAlpha: Float
        ): State<BorderStroke> {
            val isFocused = interactionSource.collectIsFocusedAsState()
            val disabledBackgroundAlpha = truncatedOverflowDotView.indicatorColor(enabled, focused, interactionSource)
            // The focused flag from the interaction source, not the focused parameter, chooses the
            // width.
            val alpha = if (isFocused.value) enabledAlpha else disabledAlpha
            // Enabled fields animate width changes over 150 ms; disabled ones switch immediately
            // to disabledAlpha.
            val offset: State<Dp> = if (enabled) {
                animateDpAsState(Dp(alpha), tween(durationMillis = 150))
            } else {
                rememberUpdatedState(Dp(disabledAlpha))
            }
            return rememberUpdatedState(BorderStroke(offset.value, SolidColor(disabledBackgroundAlpha.value)))
        }

        @JvmStatic
        fun applyOverscroll(modifier: Modifier, overscrollEffect: w.w2_2): Modifier = modifier.a0(overscrollEffect.b())

        @JvmStatic
        fun intersectTypes(types: ArrayList<zx.s1_2>): zx.s1_2 {
            return when (types.size) {
                // An empty list is a caller error.
                0 -> throw IllegalStateException("Expected some types".toString())
                1 -> types.first()
                else -> {
                    var hasErrorType = false
                    var hasAbbreviatedType = false
                    val baseTypes = types.map {
                        hasErrorType = hasErrorType || dm.m1_2.l(it)
                        when (it) {
                            is zx.m0_2 -> it
                            is zx.y_2 -> {
                                // Returns early with this type itself when the check passes,
                                // skipping the intersection.
                                if (zx.w_2.a(it)) return it
                                hasAbbreviatedType = true
                                it.d
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    when {
                        // Any error type makes the whole result an error type naming the inputs.
                        hasErrorType -> cy.i_2.c(cy.h_2.INTERSECTION_OF_ERROR_TYPES, types.toString())
                        !hasAbbreviatedType -> ay.r.a.b(baseTypes)
                        else -> {
                            // With abbreviations present, both the base and the expanded
                            // intersections are built and combined.
                            val expandedTypes = types.map { b1.h_2.C(it) }
                            zx.f0_2.c(ay.r.a.b(baseTypes), ay.r.a.b(expandedTypes))
                        }
                    }
                }
            }
        }

        /** Expands the 3x3 values of [matrix] into a 4x4 matrix layout in this array. */
        @JvmStatic
        fun FloatArray.setFrom(matrix: Matrix) {
            // getValues fills the first nine slots in row order; they are read out before being
            // overwritten, so the array needs at least 16 elements.
            matrix.getValues(this)
            val scaleX = this[0]
            val skewX = this[1]
            val transX = this[2]
            val skewY = this[3]
            val scaleY = this[4]
            val transY = this[5]
            val persp0 = this[6]
            val persp1 = this[7]
            val persp2 = this[8]
            // The 3x3 entries land in a column-major 4x4 with z as identity: translation goes to
            // 12 and 13, perspective to 3, 7 and 15.
            this[0] = scaleX
            this[1] = skewY
            this[2] = 0f
            this[3] = persp0
            this[4] = skewX
            this[5] = scaleY
            this[6] = 0f
            this[7] = persp1
            this[8] = 0f
            this[9] = 0f
            this[10] = 1f
            this[11] = 0f
            this[12] = transX
            this[13] = transY
            this[14] = 0f
            this[15] = persp2
        }

        @JvmStatic
        fun createFromContext(context: Context): o5.h_2 {
            val builder = o5.f_2.a_2(context)
            return o5.h_2(
                builder.a,
                builder.b,
                synchronizedLazy(o5.c_2(builder)),
                synchronizedLazy(o5.d_2(builder)),
                synchronizedLazy(o5.e_2.c),
                o5.a_2(),
                builder.c
            )
        }

        @JvmStatic
        fun isSpecialClassType(type: zx.e0_2): Boolean {
            val classifier = type.O0().a()
            // Matches either a qualifying class or a type parameter whose bound qualifies; the two
            // functions recurse through bounds.
            return (classifier != null && lx.k_2.b(classifier) && px.b_2.g(classifier as jw.e_2) != gw.o_2.g) ||
                isTypeParameterWithSpecialBound(type)
        }

        @JvmStatic
        fun isTypeParameterWithSpecialBound(type: zx.e0_2): Boolean {
            val typeParameter = type.O0().a() as? jw.x0_2 ?: return false
            return isSpecialClassType(a0.z0_2.n(typeParameter))
        }

        @JvmStatic
        fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = when (mode) {
            LazyThreadSafetyMode.SYNCHRONIZED -> hv.n_2(initializer)
            LazyThreadSafetyMode.PUBLICATION -> hv.m_2(initializer)
            LazyThreadSafetyMode.NONE -> hv.s_2(initializer)
        }

        @JvmStatic
        fun <T> synchronizedLazy(initializer: () -> T): hv.n_2<T> = hv.n_2(initializer)
    }
}
