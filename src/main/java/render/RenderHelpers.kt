/*
 * Groups two unrelated kinds of helper around one class. The class is a block-cipher padding that
 * fills the tail of a block with a single byte chosen from the last data bit. It also counts that
 * run of bytes back off when unpadding. The companion holds static helpers for several areas:
 * Compose layout bounds and root lookup, canvas and matrix conversion, ASM boxing and labels,
 * Kotlin type checks from the reflection internals, coroutine exception routing, lazy factories
 * and Coil loader creation. The file-wide suppression of visibility checks is what lets several of
 * these helpers reach members that their libraries mark internal. The only shared mutable state is
 * the lateinit loader, which must be assigned before anything reads it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import coil.ImageLoader
import kotlinx.coroutines.internal.handleUncaughtCoroutineException
import org.bouncycastle.crypto.paddings.BlockCipherPadding
import org.objectweb.asm.Label
import org.objectweb.asm.MethodVisitor
import org.objectweb.asm.Type
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlin.reflect.jvm.internal.impl.types.DynamicTypesKt
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt
import java.security.SecureRandom
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import androidx.compose.ui.Modifier

class RenderHelpers : BlockCipherPadding {
    /**
     * The padding keeps no state, so the supplied random source is ignored.
     */
    override fun init(random: SecureRandom) {}

    /** The padding's name: trailing-bit complement. */
    override fun getPaddingName(): String = "TBC"

    /**
     * Fills bytes from headLength to the end with one value and returns how many bytes were
     * filled. For example, an 8-byte block with headLength 5 whose byte 4 is 0x02 has bytes 5 to 7
     * set to 0xFF, and the method returns 3.
     */
    override fun addPadding(bytes: ByteArray, headLength: Int): Int {
        // The pad byte is the bitwise complement of the low bit of the last data byte: 0xFF when
        // that bit is 0, and 0x00 when it is 1. This lets padCount stop at the data. With
        // headLength 0 there is no data byte, so the block's existing last byte is inspected
        // instead.
        val invertedMask = when {
            headLength > 0 -> if (bytes[headLength - 1].toInt() and 1 == 0) -1 else 0
            else -> if (bytes[bytes.lastIndex].toInt() and 1 == 0) -1 else 0
        }.toByte()

        val data = bytes.size - headLength
        for (i in headLength..bytes.lastIndex) {
            bytes[i] = invertedMask
        }
        return data
    }

    /**
     * Returns the length of the trailing run of identical bytes. For [0x41, 0x02, 0xFF, 0xFF,
     * 0xFF] the index stops at 2 and the result is 3. A block made entirely of one value yields
     * its full size.
     */
    override fun padCount(bytes: ByteArray): Int {
        var lastIndex = bytes.lastIndex
        val lastByte = bytes[lastIndex]
        // Walk back over the run of bytes equal to the final byte
        while (lastIndex > 0 && bytes[lastIndex - 1] == lastByte) {
            lastIndex--
        }
        return bytes.size - lastIndex
    }

    companion object {
        /**
         * Copies the first eight longs from one array to the other. Both arrays need at least
         * eight elements, or an index exception is thrown.
         */
        @JvmStatic
        fun copyArray(permutation: LongArray, state: LongArray) {
            state[0] = permutation[0]
            state[1] = permutation[1]
            state[2] = permutation[2]
            state[3] = permutation[3]
            state[4] = permutation[4]
            state[5] = permutation[5]
            state[6] = permutation[6]
            state[7] = permutation[7]
        }

        /**
         * XORs eight longs element by element. Each index is read before it is written, so output
         * may be the same array as either input.
         */
        @JvmStatic
        fun xorArrays(arr0: LongArray, arr1: LongArray, output: LongArray) {
            output[0] = arr0[0] xor arr1[0]
            output[1] = arr0[1] xor arr1[1]
            output[2] = arr0[2] xor arr1[2]
            output[3] = arr0[3] xor arr1[3]
            output[4] = arr0[4] xor arr1[4]
            output[5] = arr0[5] xor arr1[5]
            output[6] = arr0[6] xor arr1[6]
            output[7] = arr0[7] xor arr1[7]
        }

        /**
         * Runs the configuration lambda on a fresh builder and returns the options it produces.
         * Nothing is kept between calls.
         */
        @JvmStatic
        fun buildOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions {
            val builder = NavOptionsBuilder().apply(optionsBuilder)
            return builder.build()
        }

        /**
         * Reading this before it has been assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: ImageLoader

        @JvmField
        val mutex = UiUtils

        /**
         * Creates a static composition local whose default value comes from defaultFactory. Reads
         * of a static local are not tracked, so providing a new value recomposes all of the
         * content beneath it.
         */
        @JvmStatic
        fun <T> stateHolderOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = StaticProvidableCompositionLocal(defaultFactory)

        /**
         * Returns a Compose canvas whose drawing lands in the image's backing Android bitmap.
         * Android's Canvas constructor rejects an immutable bitmap.
         */
        @JvmStatic
        fun wrapCanvas(image: ImageBitmap): androidx.compose.ui.graphics.Canvas = AndroidCanvas().apply {
            internalCanvas = Canvas(image.asAndroidBitmap())
        }

        /**
         * Emits a static valueOf call that boxes the primitive on top of the operand stack into
         * its wrapper. For an INT type (sort 5) this emits Integer.valueOf with descriptor
         * (I)Ljava/lang/Integer;.
         */
        @JvmStatic
        fun emitBoxing(methodVisitor: MethodVisitor, type: Type) {
            val internalName: String
            // Sorts 1 to 8 are ASM's primitive sorts. Void, array, object and method types hit the
            // else branch and return without emitting anything, which leaves the stack value as it
            // was.
            val descriptor = when (type.sort) {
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
            methodVisitor.visitMethodInsn(184, internalName, "valueOf", descriptor, false)
        }

        /**
         * Gives the clipped bounds in the parent's coordinate space. A node with no parent falls
         * back to its own size placed at the origin.
         */
        @JvmStatic
        fun getLayoutBounds(node: LayoutCoordinates): Rect =
            node.parentLayoutCoordinates?.localBoundingBoxOf(node, true) ?: Rect(0f, 0f, node.size.width.toFloat(), node.size.height.toFloat())

        /**
         * Builds a getter name by prefixing "get" and capitalising the first character, so "name"
         * becomes "getName". An empty string throws, because character 0 is read unconditionally.
         */
        @JvmStatic
        fun getterName(paramName: String): String {
            val length = paramName.length
            val chars = CharArray(length + 3)
            chars[0] = 'g'
            chars[1] = 'e'
            chars[2] = 't'
            // Only ASCII lowercase letters are upper-cased
            var first = paramName[0]
            if (first in 'a'..'z') {
                // Subtracting 32 shifts an ASCII lowercase letter to its uppercase form, for
                // example 'n' (110) to 'N' (78).
                first -= 32
            }
            chars[3] = first
            for (i in 1 until length) {
                chars[i + 3] = paramName[i]
            }
            return String(chars)
        }

        /**
         * Measures the clipped bounds relative to the outermost coordinates that findRootNode
         * returns.
         */
        @JvmStatic
        fun getBoundsInRoot(coordinates: LayoutCoordinates): Rect {
            val rootNode = findRootNode(coordinates)
            return rootNode.localBoundingBoxOf(coordinates, true)
        }

        /**
         * Clamps the clipped bounds to the root's size, then maps the box into window coordinates.
         */
        @JvmStatic
        fun getBoundingBoxInRoot(coordinates: LayoutCoordinates): Rect {
            val root = findRootNode(coordinates)
            val bounds = root.localBoundingBoxOf(coordinates, true)

            val rootX = root.size.width.toFloat()
            val rootY = root.size.height.toFloat()

            val boundsLeft = bounds.left.coerceIn(0f, rootX)
            val boundsTop = bounds.top.coerceIn(0f, rootY)
            val boundsRight = bounds.right.coerceIn(0f, rootX)
            val boundsBottom = bounds.bottom.coerceIn(0f, rootY)

            // A box that clamps to zero width or zero height returns Rect.Zero without any
            // mapping. For example, bounds from -10 to 0 on the x axis clamp to 0..0.
            if (boundsLeft == boundsRight || boundsTop == boundsBottom) return Rect.Zero

            // All four corners are mapped, and the min and max are taken afterwards, because a
            // rotation or flip in the transform can move any corner to any side. The result is the
            // axis-aligned box around them.
            val topLeftInRoot = root.localToWindow(Offset(boundsLeft, boundsTop))
            val topRightInRoot = root.localToWindow(Offset(boundsRight, boundsTop))
            val bottomRightInRoot = root.localToWindow(Offset(boundsRight, boundsBottom))
            val bottomLeftInRoot = root.localToWindow(Offset(boundsLeft, boundsBottom))

            val left: Float = minOf(
                topLeftInRoot.x,
                topRightInRoot.x,
                bottomLeftInRoot.x,
                bottomRightInRoot.x
            )
            val top: Float = minOf(
                topLeftInRoot.y,
                topRightInRoot.y,
                bottomLeftInRoot.y,
                bottomRightInRoot.y
            )
            val right: Float = maxOf(
                topLeftInRoot.x,
                topRightInRoot.x,
                bottomLeftInRoot.x,
                bottomRightInRoot.x
            )
            val bottom: Float = maxOf(
                topLeftInRoot.y,
                topRightInRoot.y,
                bottomLeftInRoot.y,
                bottomRightInRoot.y
            )
            return Rect(left, top, right, bottom)
        }

        /**
         * First climbs parentLayoutCoordinates to the topmost layout. If that layout is a
         * NodeCoordinator, it then follows wrappedBy to the last coordinator in that chain.
         * Otherwise the topmost layout itself is returned.
         */
        @JvmStatic
        fun findRootNode(root: LayoutCoordinates): LayoutCoordinates {
            var node: LayoutCoordinates? = root.parentLayoutCoordinates
            var result: LayoutCoordinates = root
            while (node != null) {
                result = node
                node = node.parentLayoutCoordinates
            }

            var coordinator: NodeCoordinator = result as? NodeCoordinator ?: return result
            var next = coordinator.wrappedBy
            while (next != null) {
                coordinator = next
                next = coordinator.wrappedBy
            }
            return coordinator
        }

        /**
         * Appends one value using the transform when one is given. Otherwise a null goes through
         * the CharSequence overload, which appends "null". CharSequence and Char use their own
         * overloads, and anything else is appended via toString.
         */
        @JvmStatic
        fun appendWithTransform(sb: Appendable, value: Any?, transform: ((Any?) -> CharSequence)?) {
            if (transform != null) sb.append(transform(value))
            else if (value == null) sb.append(null as CharSequence?)
            else if (value is CharSequence) sb.append(value)
            else if (value is Char) sb.append(value)
            else sb.append(value.toString())
        }

        /**
         * Interleaves the two strings character by character, starting with baseText. For example,
         * "ace" and "bd" give "abcde".
         */
        @JvmStatic
        fun appendSubstring(baseText: String, textToInject: String): String {
            val diff = baseText.length - textToInject.length
            // baseText must be the same length as textToInject or exactly one character longer.
            // Any other difference throws IllegalArgumentException.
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

        /**
         * Returns where the local origin, the top-left corner, falls in root coordinates.
         */
        @JvmStatic
        fun getCenterOffset(coordinates: LayoutCoordinates): Offset = coordinates.localToRoot(Offset.Zero)

        /**
         * Every slot is filled with a fresh Label, so no entry stays null despite the nullable
         * element type. A negative size throws.
         */
        @JvmStatic
        fun createPoolArray(size: Int): Array<Label?> {
            val objectArray = arrayOfNulls<Label>(size)
            for (index in 0 until size) {
                objectArray[index] = Label()
            }
            return objectArray
        }

        /**
         * Delegates to the context's CoroutineExceptionHandler when there is one, and returns
         * after a successful call. With no handler, or when the handler itself throws, the
         * exception goes to the global uncaught-exception path.
         */
        @JvmStatic
        fun handleUncaughtException(context: CoroutineContext, exception: Throwable) {
            var finalException = exception
            try {
                val handler = context[CoroutineExceptionHandler.Key]
                if (handler != null) {
                    handler.handleException(context, exception)
                    return
                }
            } catch (t: Throwable) {
                // If the handler threw a different throwable, that throwable is wrapped with the
                // original attached as suppressed, so neither is lost. If the handler rethrew the
                // same instance, it is passed on unwrapped.
                if (exception !== t) {
                    finalException = RuntimeException("Exception while trying to handle coroutine exception", t).apply {
                        addSuppressed(exception)
                    }
                }
            }
            handleUncaughtCoroutineException(context, finalException)
        }

        /**
         * Builds a border whose width is chosen from the interaction source's focus state. The
         * color comes from the text field colors' indicatorColor, which is driven by the focused
         * argument rather than by that focus state.
         */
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
            val alpha = if (isFocused.value) enabledAlpha else disabledAlpha
            // When enabled, the width animates to the new value over 150 ms. When disabled, it
            // snaps to disabledAlpha without animating. Either float is used directly as a Dp
            // value.
            val offset: State<Dp> = if (enabled) {
                animateDpAsState(Dp(alpha), tween(durationMillis = 150))
            } else {
                rememberUpdatedState(Dp(disabledAlpha))
            }
            return rememberUpdatedState(BorderStroke(offset.value, SolidColor(disabledBackgroundAlpha.value)))
        }

        /**
         * Chains the overscroll effect's modifier after the existing modifiers, so it takes effect
         * after the modifiers already on the chain.
         */
        @OptIn(ExperimentalFoundationApi::class)
        @JvmStatic
        fun applyOverscroll(modifier: Modifier, overscrollEffect: OverscrollEffect): Modifier = modifier.then(overscrollEffect.effectModifier)

        /**
         * An empty list throws and a single type is returned as is. Otherwise the types are
         * intersected. A dynamic type anywhere short-circuits and is returned from the whole
         * function, because map is inline. Any error type produces an error type named after the
         * list.
         */
        @JvmStatic
        fun intersectTypes(types: ArrayList<UnwrappedType>): UnwrappedType {
            return when (types.size) {
                0 -> throw IllegalStateException("Expected some types".toString())
                1 -> types.first()
                else -> {
                    var hasErrorType = false
                    var hasAbbreviatedType = false
                    val baseTypes = types.map {
                        hasErrorType = hasErrorType || KotlinTypeKt.isError(it)
                        when (it) {
                            is SimpleType -> it
                            is FlexibleType -> {
                                // hasAbbreviatedType is set for every flexible entry, and that
                                // entry's lower bound joins the simple types.
                                if (DynamicTypesKt.isDynamic(it)) return it
                                hasAbbreviatedType = true
                                it.lowerBound
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    when {
                        hasErrorType -> ErrorUtils.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
                        // With only simple types, the result is a single intersection.
                        !hasAbbreviatedType -> TypeIntersector.INSTANCE.`intersectTypes$descriptors`(baseTypes)
                        else -> {
                            // With any flexible entry, the result is a flexible type. Its lower
                            // bound intersects the lower bounds, and its upper bound intersects
                            // each entry's upper bound. For A! and B, that gives lower A & B and
                            // upper A? & B.
                            val expandedTypes = types.map { FlexibleTypesKt.upperIfFlexible(it) }
                            KotlinTypeFactory.flexibleType(TypeIntersector.INSTANCE.`intersectTypes$descriptors`(baseTypes), TypeIntersector.INSTANCE.`intersectTypes$descriptors`(expandedTypes))
                        }
                    }
                }
            }
        }

        /** Expands the 3x3 values of [matrix] into a 4x4 matrix layout in this array. */
        @JvmStatic
        fun FloatArray.setFrom(matrix: Matrix) {
            // getValues writes nine row-major entries, so this array needs at least 16 slots. All
            // nine are read into locals first, because the writes below overwrite those same
            // slots.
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
            // Each group of four entries forms one column: x, y, z, then translation with the
            // perspective terms in the fourth row. The z column stays identity.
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
        fun createFromContext(context: Context): ImageLoader {
            // Coil's builder keeps its parts private: its build() makes the loader from the
            // application context, the default request options, lazily made memory and disk caches
            // and call factory, no event listener, an empty component registry and the options.
            val builder = ImageLoader.Builder(context)
            return builder.build()
        }

        /**
         * A type is special if its classifier is a value class other than kotlin.Result. It is
         * also special if it is a type parameter whose bound leads to such a class.
         */
        @JvmStatic
        fun isSpecialClassType(type: KotlinType): Boolean {
            val classifier = type.constructor.declarationDescriptor
            return (classifier != null && InlineClassesUtilsKt.isValueClass(classifier) && DescriptorUtilsKt.getFqNameSafe(classifier as ClassDescriptor) != StandardNames.RESULT_FQ_NAME) ||
                isTypeParameterWithSpecialBound(type)
        }

        /**
         * Recurses into isSpecialClassType through the parameter's representative upper bound, so
         * chains such as T : U, U : SomeValueClass are followed. Any non-parameter type returns
         * false here.
         */
        @JvmStatic
        fun isTypeParameterWithSpecialBound(type: KotlinType): Boolean {
            val typeParameter = type.constructor.declarationDescriptor as? TypeParameterDescriptor ?: return false
            return isSpecialClassType(TypeUtilsKt.getRepresentativeUpperBound(typeParameter))
        }

        /**
         * Maps each mode to its standard implementation. SYNCHRONIZED locks during initialization.
         * PUBLICATION may run the initializer on several threads, but only the first value is
         * kept. NONE has no synchronization.
         */
        @JvmStatic
        fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = when (mode) {
            LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
            LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazyImpl(initializer)
            LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
        }

        /**
         * Equivalent to createLazy with SYNCHRONIZED.
         */
        @JvmStatic
        fun <T> synchronizedLazy(initializer: () -> T): Lazy<T> = SynchronizedLazyImpl(initializer)

        /** The app's shared image loader, built from [context] with Coil's defaults. */
        @JvmStatic
        fun createImageLoader(context: Context): ImageLoader = createFromContext(context)
    }
}
