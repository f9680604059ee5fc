/*
 * Stateless helpers gathered in one singleton: booking-status checks, a child-view search, bitmap
 * memory sizing, logging of failed tasks, bit and search routines, and reflective application of
 * animated values to views. No fields are held, so calls can come in any order.
 * applyAnimatedValues relies on clampToByte to pack colour channels, and formatTime simply
 * delegates to formatDate. The object also serves as a DateFormatter that yields short localized
 * times, and as a ViewPropertyHolder whose helper is a new ViewState on each call.
 */
package app.formatting

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import booking.model.BookingStatus2
import booking.model.DomainBooking
import androidx.constraintlayout.motion.widget.Debug as ViewDescriptions
import app.logging.Logger
import androidx.constraintlayout.widget.ConstraintAttribute as AnimatedProperty
import androidx.constraintlayout.motion.utils.ViewState
import app.locale3.ViewPropertyHolder
import app.ec.field.CollectionUtils
import java.lang.reflect.InvocationTargetException
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

object UiUtils : DateFormatter, ViewPropertyHolder {

    /**
     * True for five statuses, from waiting for a driver through dropping off, plus paused; a null
     * status gives false.
     */
    fun isInProgress(booking: DomainBooking): Boolean {
        return booking.status != null && booking.status in listOf(
            BookingStatus2.ASSIGNING_DRIVER,
            BookingStatus2.PICKING_UP,
            BookingStatus2.ARRIVED_AT_PICKUP,
            BookingStatus2.DROPPING_OFF,
            BookingStatus2.PAUSED
        )
    }

    /**
     * Needs a driver or a vehicle attached plus one of three statuses; ASSIGNING_DRIVER and PAUSED
     * count as in progress but not as an active trip.
     */
    fun isActiveTrip(booking: DomainBooking): Boolean {
        return (booking.driver != null || booking.vehicle != null) && booking.status != null &&
                booking.status in listOf(
            BookingStatus2.PICKING_UP,
            BookingStatus2.ARRIVED_AT_PICKUP,
            BookingStatus2.DROPPING_OFF
        )
    }

    /** Matches the statuses declared 8th, 9th and 11th in [BookingStatus2]. */
    fun isOnTheWayStatus(status: BookingStatus2): Boolean {
        // Ordinals are zero-based and follow declaration order, so adding or reordering
        // BookingStatus2 constants changes which statuses match.
        return when (status.ordinal) {
            7, 8, 10 -> true
            else     -> false
        }
    }

    fun isCompleted(booking: DomainBooking): Boolean {
        return booking.status == BookingStatus2.COMPLETED
    }

    /** Returns the first match in the subtrees of [v]'s children, or null. [v] itself is not checked. */
    fun findViewByIdRecursive(id: Int, v: View): View? {
        // A plain View has no children, so there is nothing to search.
        if (v !is ViewGroup) {
            return null
        }
        for (i in 0 until v.childCount) {
            val child = v.getChildAt(i)
            // findViewById also checks the child itself, so the first child in index order whose
            // subtree holds the id wins.
            val result = child.findViewById<View>(id)

            if (result != null) {
                return result
            }
        }
        return null
    }

    fun getBitmapByteCount(bitmap: Bitmap): Int {
        // A recycled bitmap makes check throw IllegalStateException, with its size and config in
        // the message.
        check(!bitmap.isRecycled) {
            "Cannot obtain size for recycled bitmap: $bitmap [" +
                    bitmap.width + " x " + bitmap.height + "] + " + bitmap.config
        }

        // Try calling Bitmap#getAllocationByteCount(), but fall through if it fails.
        try {
            // This is the memory backing the bitmap, which can exceed width × height × bytes per
            // pixel when a larger buffer is reused.
            return bitmap.allocationByteCount
        } catch (e: Exception) {
        }

        // Estimate bytes used by the bitmap without re-allocating
        val bytesPerPixel =
            when (bitmap.config) {
                Bitmap.Config.ALPHA_8                      -> 1
                Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                // 8 bytes per pixel when running on O or later, otherwise 4.
                Bitmap.Config.RGBA_F16                     ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        8
                    } else {
                        4
                    }
                else                                       ->
                    //ARGB 8888 default
                    4
            }

        // Example: a 100 × 50 RGB_565 bitmap estimates 100 × 50 × 2 = 10000 bytes.
        return bitmap.width * bitmap.height * bytesPerPixel
    }

    fun logUncaughtException(
        r: Runnable?,
        exception: Throwable?,
        logger: Logger
    ) {
        val level = Logger.LogLevel.ERROR
        var error: Throwable? = exception
        // With no exception given, a finished Future may still hold a failure, so its outcome is
        // fetched; a successful result leaves error null and nothing is logged.
        if (error == null && r is Future<*> && r.isDone) {
            try {
                r.get()
            } catch (e: CancellationException) {
                error = e
            } catch (e: ExecutionException) {
                // Unwrapping logs the task's own exception; if the cause is null, nothing is
                // logged.
                error = e.cause
            } catch (e: InterruptedException) {
                // Should not be possible to get here, but in case we do, reset the interruption flag.
                try {
                    // Catching InterruptedException clears the thread's flag, so it is set again
                    // for code further up the stack.
                    Thread.currentThread().interrupt()
                } catch (noPermission: SecurityException) {
                    logger.logToCategory(
                        level,
                        Logger.LogCategory.MAINTAINER,
                        "Thread was unable to set its own interrupted state",
                        noPermission
                    )
                }
            }
        }
        if (error != null) {
            // Task failures go to USER and TELEMETRY, whereas the interrupt-flag failure above
            // goes only to MAINTAINER.
            val categoriesTo = CollectionUtils.toList(
                arrayOf(
                    Logger.LogCategory.USER,
                    Logger.LogCategory.TELEMETRY
                )
            )
            logger.log(
                level,
                categoriesTo,
                "Uncaught exception during the task execution",
                error
            )
        }
    }

    fun <T> asCollection(array: Array<T>): Iterator<T> {
        return array.iterator()
    }

    /**
     * Counts the trailing zero bits of [x] when represented as binary, or returns -1 when [x] is 0.
     */
    fun countTrailingZeros(x: Long): Int {
        var x = x
        var n: Int
        // Each stage checks whether the low half of the remaining window is all zero, adds its
        // width to n and shifts it away, narrowing the search from 32 to 16, 8 and then 4 bits.
        if (x and 0xffffffffL == 0L) {
            n = 32
            x = x shr 32
        } else {
            n = 0
        }
        if (x and 0xffffL == 0L) {
            n += 16
            x = x shr 16
        }
        if (x and 0xffL == 0L) {
            n += 8
            x = x shr 8
        }
        if (x and 0xfL == 0L) {
            n += 4
            x = x shr 4
        }
        if (x and 1L == 0L) {
            // Finishes within the last nibble. Example: for 40 (binary 101000), no stage matches,
            // bit 0 is clear, bits 1 and 2 are clear, bit 3 is set, so n = 3; for 0, n reaches 60
            // and then becomes -1.
            n = when {
                x and 2L != 0L -> n + 1
                x and 4L != 0L -> n + 2
                x and 8L != 0L -> n + 3
                else           -> -1
            }
        }
        return n
    }

    /**
     * Applies interpolated [values] to [view] through the setter named after [property].
     */
    fun applyAnimatedValues(property: AnimatedProperty, view: View, values: FloatArray) {
        val cls: Class<*> = view.javaClass
        val setterName = "set" + property.name
        try {
            // The type ordinal picks the setter's parameter type, and values holds one element, or
            // four for colours as red, green, blue and alpha; an ordinal above 6 does nothing.
            when (property.type.ordinal) {
                0 -> {
                    val setter = cls.getMethod(setterName, Int::class.javaPrimitiveType)
                    setter.invoke(view, values[0].toInt())
                }
                1 -> {
                    val setter = cls.getMethod(setterName, Float::class.javaPrimitiveType)
                    setter.invoke(view, values[0])
                }
                2 -> {
                    val setter = cls.getMethod(setterName, Int::class.javaPrimitiveType)
                    // Red, green and blue are each raised to the power 0.4545… and scaled to
                    // 0–255, alpha is scaled linearly, and all four are packed as ARGB; values (1,
                    // 0, 0, 1) give 0xFFFF0000.
                    val red = clampToByte((Math.pow(values[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val green = clampToByte((Math.pow(values[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val blue = clampToByte((Math.pow(values[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val `val` = (red shl 16) or
                            (clampToByte((values[3] * 255.0f).toInt()) shl 24) or
                            (green shl 8) or
                            blue
                    setter.invoke(view, `val`)
                }
                3 -> {
                    val setter = cls.getMethod(setterName, Drawable::class.java)
                    val red = clampToByte((Math.pow(values[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val green = clampToByte((Math.pow(values[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val blue = clampToByte((Math.pow(values[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val `val` = (red shl 16) or
                            (clampToByte((values[3] * 255.0f).toInt()) shl 24) or
                            (green shl 8) or
                            blue
                    val drwable = ColorDrawable()
                    drwable.color = `val`
                    setter.invoke(view, drwable)
                }
                // RuntimeException is not among the caught types, so it reaches the caller.
                4 -> throw RuntimeException("unable to interpolate strings " + property.name)
                5 -> {
                    val setter = cls.getMethod(setterName, Boolean::class.javaPrimitiveType)
                    // Anything above 0.5 counts as true, so 0.5 itself gives false.
                    setter.invoke(view, values[0] > 0.5f)
                }
                6 -> {
                    val setter = cls.getMethod(setterName, Float::class.javaPrimitiveType)
                    setter.invoke(view, values[0])
                }
            }
        } catch (e: NoSuchMethodException) {
            Log.e("CustomSupport", "no method $setterName on View \"" + ViewDescriptions.getName(view) + "\"")
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            Log.e("CustomSupport", "cannot access method $setterName on View \"" + ViewDescriptions.getName(view) + "\"")
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }

    /**
     * Clamps [val] to the range of a byte.
     *
     * @return A value that is no lower then 0 and no higher the 255
     */
    fun clampToByte(`val`: Int): Int {
        var `val` = `val`
        // For a negative value, shr 31 gives -1, whose inversion is 0, so the value is cleared to
        // 0; otherwise it is kept.
        `val` = `val` and (`val` shr 31).inv()
        // Above 255 the masked term is 0, giving 255; otherwise it is val - 255, giving val back.
        // Example: 300 gives 255, -7 gives 0, 100 gives 100.
        return (`val` - 255 and (`val` - 255 shr 31)) + 255
    }

    /**
     * binary search for int values
     *
     * @return the index of [key], or -(insertion point + 1) when it is missing
     */
    fun binarySearch(arr: IntArray?, key: Int): Int {
        var low = 0
        // A null array throws here, and arr must be sorted ascending; with duplicates, any
        // matching index may be returned.
        var high = arr!!.size - 1
        var middle: Int
        while (low <= high) {
            // An unsigned shift keeps the midpoint right even if low + high overflows Int.
            middle = (low + high).ushr(1)
            val middleVal = arr[middle]
            if (key > middleVal) low = middle + 1 else if (key < middleVal) high =
                middle - 1 else return middle
        }
        // Example: for [1, 3, 5] and key 4, low ends at 2, so the result is -3, meaning insertion
        // point 2.
        return -(low + 1)
    }

    override fun formatDate(date: ZonedDateTime): String {
        // Only the time of day is shown, in the date's own zone and the default locale's short
        // style, for example 2:05 PM.
        return DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(date)
    }

    override fun createHelper(): Any {
        return ViewState()
    }

    /** The time of [date] alone, in the default locale's short style, as the history lists show it. */
    fun formatTime(date: ZonedDateTime): String = formatDate(date)
}
