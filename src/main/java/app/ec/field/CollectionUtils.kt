/*
 * A grab bag of static helpers, grouped by what they serve. The first group is list factories, a
 * binary search and range checks. The second is reflection helpers that wrap annotations and let a
 * depth-first search walk overridden descriptors. The third is a Compose animation time conversion
 * and a LayoutNode owner lookup. The rest is 256-bit modular arithmetic on 8-int little-endian
 * arrays. multiplyFieldMod, squareFieldMod and squareRepeated build a 16-word product with Nat256,
 * and reduceWideProduct folds it into 8 words, ending with one conditional add of 2^32 + 977 when
 * the result is at least primeLow. All of this lives in the companion, which shares only the
 * lazily looked-up field, the constant arrays and one instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.ec.field

import androidx.compose.animation.core.AnimationVector as AnimVector
import androidx.compose.animation.core.VectorizedAnimationSpec as VectorizedSpec
import org.bouncycastle.math.raw.Nat
import org.bouncycastle.math.raw.Nat256
import builders.ListBuilder
import kotlin.collections.asList
import kotlin.collections.emptyList
import kotlin.comparisons.compareValues
import kotlin.jvm.annotationClass
import kotlin.reflect.jvm.internal.impl.utils.DFS as DepthFirstSearch
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer as NodeProperties
import androidx.compose.ui.node.LayoutNode as UiNode
import androidx.compose.ui.node.Owner as NodeOwner
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor as GraphNode
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation as AnnotationWrapper
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt as ClassIds
import java.util.Collections

/**
 * Implements DepthFirstSearch.Neighbors so a search can step from a descriptor to the descriptors
 * it overrides; the class itself has no state.
 */
open class CollectionUtils : DepthFirstSearch.Neighbors<Any?> {

    /**
     * Casts current to GraphNode, so any other value, null included, makes the cast throw. The
     * neighbours are the overridden descriptors of the node's original, so a search climbs the
     * override chain.
     */
    override fun getNeighbors(current: Any?): Iterable<*> {
        val node = current as GraphNode
        val properties = delegatedPropertiesField.get(null)
        return node.getOriginal().getOverriddenDescriptors() as Iterable<*>
    }

    companion object {
        /**
         * The reflection library's package-private delegated-properties field, looked up once,
         * on the first search, rather than on every neighbour lookup.
         */
        private val delegatedPropertiesField by lazy {
            NodeProperties::class.java.getDeclaredField("\$\$delegatedProperties").apply { isAccessible = true }
        }

        /**
         * Little-endian 8-word bound that reduceWideProduct and mulSmallReduce compare against
         * with Nat256.gte. Its top word is -1, so z[7] == -1 is a cheap pre-test: no value with
         * any other top word can reach it.
         */
        @JvmField
        val primeLow = intArrayOf(-977, -2, -1, -1, -1, -1, -1, -1)

        @JvmField
        val primeMid = intArrayOf(954529, 1954, 1, 0, 0, 0, 0, 0, -1954, -3, -1, -1, -1, -1, -1, -1)

        @JvmField
        val primeHigh = intArrayOf(-954529, -1955, -2, -1, -1, -1, -1, -1, 1953, 2)

        /**
         * One shared Neighbors object; since the class has no fields, a single instance can serve
         * every search.
         */
        @JvmField
        val instance = CollectionUtils()

        /**
         * Returns a new ArrayList, empty for no arguments, otherwise holding the elements in
         * argument order.
         */
        @JvmStatic
        fun arrayListOf(vararg elements: Any?): ArrayList<Any?> =
            if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())

        /**
         * The list must be sorted ascending by compareValues, which puts null before any non-null
         * value. The result is the index of a matching element (any one of them if there are
         * duplicates), else -(insertion point + 1). Example: [1, 3, 5] with key 4 gives mid 1 (3 <
         * 4, so low = 2), then mid 2 (5 > 4, so high = 1), returning -3.
         */
        @JvmStatic
        fun binarySearch(list: ArrayList<*>, key: Comparable<*>?): Int {
            val size = list.size
            // Called with 0 and size, so this check cannot fail here.
            checkRangeBounds(list.size, 0, size)
            var low = 0
            var high = size - 1

            while (low <= high) {
                // ushr keeps the midpoint non-negative even if low + high overflows Int.
                val mid = (low + high).ushr(1)
                val midVal = list[mid] as Comparable<*>?
                val cmp = compareValues(midVal, key)

                if (cmp < 0)
                    low = mid + 1
                else if (cmp > 0)
                    high = mid - 1
                else
                    return mid // key found
            }
            return -(low + 1) // key not found
        }

        @JvmStatic
        fun build(builder: ListBuilder): ListBuilder {
            // A builder that still has a backing is rejected. checkIsMutable runs before the
            // read-only flag is set, and the same builder is returned.
            if (builder.backing != null) {
                throw IllegalStateException()
            }
            builder.checkIsMutable()
            builder.isReadOnly = true
            return builder
        }

        @JvmStatic
        fun findAnnotation(annotations: Array<Annotation>, fqName: FqName): AnnotationWrapper? {
            var match: Annotation? = null
            for (annotation in annotations) {
                if (ClassIds.getClassId(annotation.annotationClass.java).asSingleFqName() == fqName) {
                    match = annotation
                    break
                }
            }
            return if (match != null) AnnotationWrapper(match) else null
        }

        @JvmStatic
        fun toAnnotationWrappers(annotations: Array<Annotation>): ArrayList<AnnotationWrapper> {
            val list = ArrayList<AnnotationWrapper>(annotations.size)
            for (annotation in annotations) {
                list.add(AnnotationWrapper(annotation))
            }
            return list
        }

        /**
         * The elements of [array] as a read-only list, in array order.
         */
        @JvmStatic
        fun <T> toList(array: Array<out T>): List<T> = array.toList()

        /**
         * Gives -1 for an empty list.
         */
        @JvmStatic
        fun lastIndex(list: List<*>): Int = list.size - 1

        /**
         * Converts milliseconds to nanoseconds by multiplying by 1,000,000 before asking the spec,
         * so 16 ms becomes 16,000,000 ns.
         */
        @JvmStatic
        fun getValueFromMillis(
            spec: VectorizedSpec<AnimVector>,
            playTimeMillis: Long,
            start: AnimVector,
            end: AnimVector,
            startVelocity: AnimVector
        ): AnimVector = spec.getValueFromNanos(playTimeMillis * 1000000L, start, end, startVelocity)

        /**
         * Returns a one-element list, which may hold null.
         */
        @JvmStatic
        fun listOf(element: Any?): List<Any?> = Collections.singletonList(element)

        /**
         * No arguments gives emptyList; otherwise the vararg array is returned as a list in order.
         */
        @JvmStatic
        fun listOf(vararg elements: Any?): List<*> =
            if (elements.size > 0) elements.asList() else emptyList<Any?>()

        /**
         * A non-null element goes through the single-element overload; null gives an empty list.
         */
        @JvmStatic
        fun listOfNotNull(element: Any?): List<*> =
            if (element != null) listOf(element) else emptyList<Any?>()

        /**
         * Computes z = x·y folded into 8 words. Both inputs are consumed into the 16-word product
         * before z is written, so z may be the same array as x or y.
         */
        @JvmStatic
        fun multiplyFieldMod(x: IntArray, y: IntArray, z: IntArray) {
            val wideProduct = IntArray(16)
            Nat256.mul(x, y, wideProduct)
            reduceWideProduct(wideProduct, z)
        }

        /**
         * Behaves exactly like arrayListOf.
         */
        @JvmStatic
        fun mutableListOf(vararg elements: Any?): ArrayList<Any?> =
            if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())

        @JvmStatic
        fun optimizeReadOnlyList(list: List<*>): List<*> = when (list.size) {
            0 -> emptyList<Any?>()
            1 -> listOf(list[0])
            else -> list
        }

        /**
         * Checks that [fromIndex] is not negative, that [toIndex] is not greater than [endIndex] and that [fromIndex] is not greater than [toIndex].
         *
         * @throws IllegalArgumentException if [fromIndex] is greater than [toIndex].
         * @throws IndexOutOfBoundsException if [fromIndex] is less than zero or [toIndex] is greater than [endIndex].
         */
        @JvmStatic
        fun checkRangeBounds(endIndex: Int, fromIndex: Int, toIndex: Int) {
            // The order of checks decides the exception: fromIndex -1 with toIndex -2 raises
            // IllegalArgumentException, not IndexOutOfBoundsException.
            if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex ($fromIndex) is greater than toIndex ($toIndex).")

            if (fromIndex < 0) throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than zero.")

            if (toIndex > endIndex) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($endIndex).")
        }

        @JvmStatic
        fun reduceWideProduct(wideProduct: IntArray, z: IntArray) {
            // Unsigned 977. Every step sums at most 977·(2^32-1) plus three 32-bit values, which
            // fits in a Long.
            val xs = 977L and 0xffffffffL

            val w8 = wideProduct[8].toLong() and 0xffffffffL
            var c = xs * w8 + (wideProduct[0].toLong() and 0xffffffffL)
            val z0 = c.toInt()
            z[0] = z0
            val w9 = wideProduct[9].toLong() and 0xffffffffL
            c = xs * w9 + w8 + (wideProduct[1].toLong() and 0xffffffffL) + (c ushr 32)
            val z1 = c.toInt()
            z[1] = z1
            val w10 = wideProduct[10].toLong() and 0xffffffffL
            c = xs * w10 + w9 + (wideProduct[2].toLong() and 0xffffffffL) + (c ushr 32)
            val z2 = c.toInt()
            z[2] = z2
            val w11 = wideProduct[11].toLong() and 0xffffffffL
            c = xs * w11 + w10 + (wideProduct[3].toLong() and 0xffffffffL) + (c ushr 32)
            val z3 = c.toInt()
            z[3] = z3
            val w12 = wideProduct[12].toLong() and 0xffffffffL
            c = xs * w12 + w11 + (wideProduct[4].toLong() and 0xffffffffL) + (c ushr 32)
            z[4] = c.toInt()
            val w13 = wideProduct[13].toLong() and 0xffffffffL
            c = xs * w13 + w12 + (wideProduct[5].toLong() and 0xffffffffL) + (c ushr 32)
            z[5] = c.toInt()
            val w14 = wideProduct[14].toLong() and 0xffffffffL
            c = xs * w14 + w13 + (wideProduct[6].toLong() and 0xffffffffL) + (c ushr 32)
            z[6] = c.toInt()
            val w15 = wideProduct[15].toLong() and 0xffffffffL
            c = xs * w15 + w14 + (wideProduct[7].toLong() and 0xffffffffL) + (c ushr 32)
            z[7] = c.toInt()

            // Fold the remaining high part back in once more
            val extra = (c ushr 32) + w15
            // The leftover can exceed 32 bits, so it is split. Folding it as extraLow·977 at word
            // 0, (extraLow + extraHigh·977) at word 1 and extraHigh at word 2 again multiplies by
            // 2^32 + 977.
            val extraLow = extra and 0xffffffffL
            c = xs * extraLow + (z0.toLong() and 0xffffffffL)
            z[0] = c.toInt()
            val extraHigh = extra ushr 32
            c = xs * extraHigh + extraLow + (z1.toLong() and 0xffffffffL) + (c ushr 32)
            z[1] = c.toInt()
            c = extraHigh + (z2.toLong() and 0xffffffffL) + (c ushr 32)
            z[2] = c.toInt()
            // From word 3 on only the carry is propagated; incAt below carries it further up if
            // needed.
            c = (c ushr 32) + (z3.toLong() and 0xffffffffL)
            z[3] = c.toInt()

            // A carry out of all eight words, or a value at or above primeLow, triggers one more
            // add of 2^32 + 977 modulo 2^256.
            if ((if (c ushr 32 != 0L) Nat.incAt(8, z, 4) else 0) != 0 || z[7] == -1 && Nat256.gte(z, primeLow)) {
                Nat.add33To(8, 977, z)
            }
        }

        @JvmStatic
        fun mulSmallReduce(x: IntArray, y: Int) {
            if (y != 0) {
                val yl = y.toLong() and 0xffffffffL
                var xc = 977L and 0xffffffffL
                xc *= yl
                xc += x[0].toLong() and 0xffffffffL
                x[0] = xc.toInt()
                xc = (xc ushr 32) + yl
                xc += x[1].toLong() and 0xffffffffL
                x[1] = xc.toInt()
                xc = (xc ushr 32) + (x[2].toLong() and 0xffffffffL)
                x[2] = xc.toInt()
                // A carry out of word 2 is pushed up by incAt. If it spills past word 7, the wrap
                // is corrected with add33To and the bound check is skipped.
                if (xc ushr 32 != 0L) {
                    val res = Nat.incAt(8, x, 3)
                    if (res != 0) {
                        Nat.add33To(8, 977, x)
                        return
                    }
                }
            }
            if (x[7] == -1 && Nat256.gte(x, primeLow)) {
                Nat.add33To(8, 977, x)
            }
        }

        @JvmStatic
        fun UiNode.getOwnerOrThrow(): NodeOwner = owner ?: throw IllegalStateException("LayoutNode should be attached to an owner")

        @JvmStatic
        fun squareFieldMod(x: IntArray, z: IntArray) {
            val wideProduct = IntArray(16)
            Nat256.square(x, wideProduct)
            reduceWideProduct(wideProduct, z)
        }

        @JvmStatic
        fun squareRepeated(count: Int, z: IntArray, zs: IntArray) {
            val wideProduct = IntArray(16)
            Nat256.square(z, wideProduct)
            var count = count
            while (true) {
                reduceWideProduct(wideProduct, zs)
                if (--count <= 0)
                    break
                Nat256.square(zs, wideProduct)
            }
        }

        @JvmStatic
        fun multiplyAndReduce(x: IntArray, y: IntArray, z: IntArray) {
            if (Nat256.sub(x, y, z) != 0)
                Nat.sub33From(8, 977, z)
        }

        @JvmStatic
        fun throwIndexOverflow(): Nothing {
            throw ArithmeticException("Index overflow has happened.")
        }
    }
}
