/*
 * Gathers unrelated helpers in one class whose instance methods act as a storage that writes,
 * reads and confirms nothing, and as a constructor that returns a new empty TreeSet per call. The
 * companion holds stateless functions: a binary search over anchors, which findAnchorIndex turns
 * into an insertion index; read and write accessors for a flat int table of five-int groups; thin
 * wrappers over Flow, Duration and FqName calls; a drawable-to-bitmap conversion sized by a coil
 * Size and Scale; and a mapping from an API error response to AppError. No state is shared, so
 * each call works only on its arguments.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import com.belronex.core.data.model.BelroNexApiErrorResponse
import androidx.recyclerview.R
import app.error.AppError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import java.util.TreeSet
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.Colors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import coil.decode.DecodeUtils
import coil.size.Dimension
import coil.size.Scale
import coil.size.Size
import coil.size.isOriginal
import coil.size.pxOrElse
import com.datadog.android.api.context.DatadogContext
import com.datadog.android.api.storage.EventBatchWriter
import com.datadog.android.core.internal.persistence.BatchId
import com.datadog.android.core.internal.persistence.Storage
import com.google.gson.internal.ObjectConstructor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.name.Name

class ErrorMapper : Storage, ObjectConstructor<Any> {

    // No-op: nothing is written.
    override fun writeCurrentBatch(datadogContext: DatadogContext, forceNewBatch: Boolean, callback: EventBatchWriter.Callback?) {
    }

    // No-op: there is never a batch to read.
    override fun readNextBatch(noBatchCallback: Function0<*>?, batchCallback: Function2<*, *, *>?) {
    }

    // No-op: nothing to confirm.
    override fun confirmBatchRead(batchId: BatchId, callback: Function1<*, *>?) {
    }

    /**
     * Each call returns a new empty TreeSet; no comparator is given, so elements added later must
     * be mutually comparable.
     */
    override fun construct(): Any {
        return TreeSet<Any>()
    }

    companion object {

        /**
         * Attribute ids in a fixed order, framework attributes first and then RecyclerView ones; a
         * TypedArray obtained with this array holds each value at that attribute's position here.
         */
        @JvmField
        val RECYCLER_VIEW_ATTRS = intArrayOf(
            android.R.attr.orientation,
            android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability,
            R.attr.fastScrollEnabled,
            R.attr.fastScrollHorizontalThumbDrawable,
            R.attr.fastScrollHorizontalTrackDrawable,
            R.attr.fastScrollVerticalThumbDrawable,
            R.attr.fastScrollVerticalTrackDrawable,
            R.attr.layoutManager,
            R.attr.reverseLayout,
            R.attr.spanCount,
            R.attr.stackFromEnd
        )

        /**
         * Binary search over anchors sorted by location. Negative locations are
         * counted from the end and are shifted by [effectiveSize] first.
         * Returns the index if found, otherwise -(insertionPoint + 1).
         */
        @JvmStatic
        fun searchAnchors(anchors: ArrayList<*>, location: Int, effectiveSize: Int): Int {
            // Requires anchors sorted by their adjusted location; an empty list skips the loop and
            // returns -1.
            var low = 0
            var high = anchors.size - 1
            while (low <= high) {
                // ushr 1 halves the sum as unsigned, so a sum past Int.MAX_VALUE still gives the
                // right midpoint.
                val mid = (low + high) ushr 1
                // A null element throws here through !!.
                var midLocation = ComposeInternals.anchorLocation(anchors[mid]!!)
                if (midLocation < 0) {
                    // Example: with effectiveSize 10, a stored location of -3 compares as 7.
                    midLocation += effectiveSize
                }
                val cmp = midLocation.compareTo(location)
                when {
                    cmp < 0 -> low = mid + 1
                    cmp > 0 -> high = mid - 1
                    else -> return mid
                }
            }
            // Example: anchors at 2, 5 and 9, location 6. Mid 1 (5) moves low to 2, then mid 2 (9)
            // moves high to 1, so the result is -3, meaning insertion point 2.
            return -(low + 1)
        }

        @JvmStatic
        fun toStateFlow(
            flow: Flow<Float?>,
            scope: CoroutineScope,
            started: SharingStarted,
            initialValue: Float?
        ): StateFlow<Float?> {
            // The StateFlow holds initialValue until upstream emits; scope bounds the sharing
            // coroutine's lifetime and started decides when it runs.
            return flow.stateIn(scope, started, initialValue)
        }

        @JvmStatic
        fun durationOf(value: Long, unit: DurationUnit): Duration {
            return value.toDuration(unit)
        }

        @OptIn(ExperimentalCoroutinesApi::class)
        @JvmStatic
        fun <T, R> transformLatestFlow(
            flow: Flow<T>,
            transform: suspend FlowCollector<R>.(T) -> Unit
        ): Flow<R> {
            // When a new value arrives, the transform still running for the previous value is
            // cancelled.
            return flow.transformLatest(transform)
        }

        @JvmStatic
        fun childQualifiedName(parent: FqName, name: String): FqNameUnsafe {
            // Example: parent a.b and name c give a.b.c, returned in unsafe form.
            return parent.child(Name.identifier(name)).toUnsafe()
        }

        // Groups are stored as five ints each; the int at offset 1 holds flag bits and the node count.

        @JvmStatic
        fun groupContainsMark(groups: IntArray, address: Int): Boolean {
            // The mark flag is bit 26 of the flags int, just above the 26-bit node count.
            return (groups[address * 5 + 1] and 0x4000000) != 0
        }

        @JvmStatic
        fun groupParentAnchor(groups: IntArray, address: Int): Int {
            return groups[address * 5 + 3]
        }

        @JvmStatic
        fun groupHasAux(groups: IntArray, address: Int): Boolean {
            // The aux flag is bit 28.
            return (groups[address * 5 + 1] and 0x10000000) != 0
        }

        @JvmStatic
        fun groupIsNode(groups: IntArray, address: Int): Boolean {
            // The node flag is bit 30; example: flags 0x40000005 mean a node group with a count of
            // 5.
            return (groups[address * 5 + 1] and 0x40000000) != 0
        }

        @JvmStatic
        fun findAnchorIndex(anchors: ArrayList<*>, location: Int, effectiveSize: Int): Int {
            val index = searchAnchors(anchors, location, effectiveSize)
            // A miss decodes -(p + 1) back to p, so the caller gets the index where location would
            // be inserted; example: -3 becomes 2.
            return if (index >= 0) index else -(index + 1)
        }

        @JvmStatic
        fun groupNodeCount(groups: IntArray, address: Int): Int {
            // The low 26 bits hold the count, so it ranges from 0 to 67108863.
            return groups[address * 5 + 1] and 0x3ffffff
        }

        @JvmStatic
        fun groupSlotAnchor(groups: IntArray, address: Int): Int {
            val base = address * 5
            // shr 28 moves flag bits 28 to 30 down, and each set one adds one to the offset stored
            // at position 4. Example: flags 0x50000000 give 5, which has two set bits, so the
            // result is the stored offset plus 2.
            return groups[base + 4] + countOneBits(groups[base + 1] shr 28)
        }

        @JvmStatic
        fun setGroupParentAnchor(address: Int, value: Int, groups: IntArray) {
            // Only a non-negative anchor passes the check before the write.
            ComposeInternals.runtimeCheck(value >= 0)
            groups[address * 5 + 3] = value
        }

        @JvmStatic
        fun setGroupNodeCount(address: Int, value: Int, groups: IntArray) {
            // The bounds keep the value inside the 26-bit field; the largest accepted is 67108862.
            ComposeInternals.runtimeCheck(value >= 0 && value < 67108863)
            val index = address * 5 + 1
            // The mask 0xfc000000 keeps bits 26 to 31, the flags, and only the count is replaced;
            // example: 0x40000005 set to 9 becomes 0x40000009.
            groups[index] = value or (groups[index] and 0xfc000000.toInt())
        }

        @JvmStatic
        fun <T> bufferFlow(flow: Flow<T>, capacity: Int): Flow<T> {
            // Emitter and collector run concurrently, with up to capacity values queued between
            // them.
            return flow.buffer(capacity)
        }

        @JvmStatic
        fun toBitmap(
            drawable: Drawable,
            config: Bitmap.Config?,
            size: Size,
            scale: Scale,
            allowInexactSize: Boolean
        ): Bitmap {
            // A bitmap drawable's own bitmap is returned as is when its config equals the target
            // one and its size needs no scaling, or when an inexact size is allowed.
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // A null config, or HARDWARE from API 26, becomes ARGB_8888 because a Canvas
                // cannot draw into a hardware bitmap; the same mapping picks the result's config
                // below.
                if (bitmap.config == (if (config != null && !(Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE)) config else Bitmap.Config.ARGB_8888) &&
                    (allowInexactSize || DecodeUtils.computeSizeMultiplier(
                        bitmap.width,
                        bitmap.height,
                        if (size.isOriginal) bitmap.width else size.width.toPx(scale),
                        if (size.isOriginal) bitmap.height else size.height.toPx(scale),
                        scale
                    ) == 1.0)
                ) {
                    return bitmap
                }
            }

            val mutableDrawable = drawable.mutate()
            // Fall back to 512 px when the drawable reports no usable size.
            val sourceWidth = (mutableDrawable as? BitmapDrawable)?.bitmap?.width ?: mutableDrawable.intrinsicWidth
            val width = if (sourceWidth > 0) sourceWidth else 512
            val sourceHeight = (mutableDrawable as? BitmapDrawable)?.bitmap?.height ?: mutableDrawable.intrinsicHeight
            val height = if (sourceHeight > 0) sourceHeight else 512

            // FIT takes the smaller of the width and height ratios and FILL the larger. Example:
            // 1000x500 into 200x200 gives 0.2 with FIT and 0.4 with FILL.
            val multiplier = DecodeUtils.computeSizeMultiplier(
                width,
                height,
                if (size.isOriginal) width else size.width.toPx(scale),
                if (size.isOriginal) height else size.height.toPx(scale),
                scale
            )
            // Example continued: FIT yields 200x100 and FILL yields 400x200.
            val bitmapWidth = (width * multiplier).roundToInt()
            val bitmapHeight = (multiplier * height).roundToInt()

            val result = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight,
                if (config == null || (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE)) Bitmap.Config.ARGB_8888 else config
            )
            // The current bounds are saved so that drawing at the bitmap size leaves the caller's
            // drawable bounds as they were.
            val bounds: Rect = mutableDrawable.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            mutableDrawable.setBounds(0, 0, bitmapWidth, bitmapHeight)
            // The drawable is drawn stretched over the whole new bitmap.
            mutableDrawable.draw(Canvas(result))
            mutableDrawable.setBounds(left, top, right, bottom)
            return result
        }

        /**
         * A pixel dimension as it is; an undefined one becomes the extreme that the scale ignores
         * when sizing: the smallest int for FILL, the largest for FIT.
         */
        private fun Dimension.toPx(scale: Scale): Int =
            pxOrElse {
                // Example: size 200 wide with undefined height, FIT, on 1000x500: the height ratio
                // is huge, so the width ratio 0.2 wins.
                when (scale) {
                    Scale.FILL -> Int.MIN_VALUE
                    Scale.FIT -> Int.MAX_VALUE
                }
            }

        /** Number of set bits in a value of at most three bits. */
        @JvmStatic
        fun countOneBits(value: Int): Int {
            // Example: 6 is binary 110, giving 2; 7 and any value outside 0 to 6, negatives
            // included, fall to 3.
            return when (value) {
                0 -> 0
                1, 2, 4 -> 1
                3, 5, 6 -> 2
                else -> 3
            }
        }

        @JvmStatic
        fun <T> distinctFlow(flow: Flow<T>): Flow<T> {
            // A value is dropped only when it equals the one just emitted; equal values separated
            // by another value are all kept.
            return flow.distinctUntilChanged()
        }

        @JvmStatic
        suspend fun <T> emitAllFrom(collector: FlowCollector<T>, flow: Flow<T>) {
            // Suspends until flow completes, forwarding each of its values to collector.
            collector.emitAll(flow)
        }

        @JvmStatic
        suspend fun <T> firstValue(flow: Flow<T>): T {
            // Collection stops after the first value; if flow completes without emitting,
            // NoSuchElementException is thrown.
            return flow.first()
        }

        @JvmStatic
        suspend fun <T> firstMatching(flow: Flow<T>, predicate: suspend (T) -> Boolean): T {
            // Throws NoSuchElementException if no value matches before flow completes.
            return flow.first(predicate)
        }

        @JvmStatic
        suspend fun <T> firstValueOrNull(flow: Flow<T>): T? {
            // Returns null instead of throwing when flow is empty, so an empty flow and a null
            // first value look the same.
            return flow.firstOrNull()
        }

        @JvmStatic
        suspend fun <T> firstMatchingOrNull(flow: Flow<T>, predicate: suspend (T) -> Boolean): T? {
            return flow.firstOrNull(predicate)
        }

        @OptIn(InternalComposeApi::class)
        @JvmStatic
        fun currentLocalValue(composer: Composer): Colors {
            // Reads the value current at this point of composition for the local that
            // ComposeInternals.localColors() returns.
            return composer.consume(ComposeInternals.localColors())
        }

        @JvmStatic
        fun withIntrinsicSize(modifier: Modifier): Modifier {
            // IntrinsicSize declares Min before Max, so Min.ordinal is 0 and the width is always
            // set to IntrinsicSize.Min.
            return when (IntrinsicSize.Min.ordinal) {
                0 -> modifier.width(IntrinsicSize.Min)
                1 -> modifier.width(IntrinsicSize.Max)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun toAppError(belroNexApiErrorResponse: BelroNexApiErrorResponse): AppError {
            // Only the first error is mapped; any further entries are ignored.
            val error = belroNexApiErrorResponse.errors?.getOrNull(0)
            if (error != null) {
                return AppError(
                    error.message,
                    error.code,
                    error.id,
                    error.details,
                    error.httpStatusCode,
                    error.displayTitle,
                    error.displayMessage
                )
            }
            // Reached when errors is null or empty, or when its first entry is null.
            return AppError("Failed to map BelroNexApiErrorResponse to AppError")
        }
    }
}
