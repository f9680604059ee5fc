/*
 * Collects unrelated static helpers: a single-element modifier predicate, a cache-directory check
 * that logs when no path is set, and merging of text foreground styles. It also holds a
 * property-reference factory, parcel size writing and a state-name lookup.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tasks

import android.os.Parcel
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.BrushStyle
import androidx.compose.ui.text.style.TextForegroundStyle
import io.sentry.SentryLevel
import io.sentry.ILogger
import kotlin.jvm.internal.Reflection

object SharedHelpers {

    @JvmStatic
    fun all(element: Modifier.Element, predicate: (Modifier.Element) -> Boolean): Boolean {
        // A single element has nothing else to test, so all reduces to the predicate on that
        // element.
        return predicate(element)
    }

    @JvmStatic
    fun hasCacheDirPath(path: String?, logger: ILogger): Boolean {
        // A null path and an empty path both count as undefined and are logged at INFO.
        if (path != null && path.isNotEmpty()) {
            return true
        }
        logger.log(SentryLevel.INFO, "No cached dir path is defined in options.")
        return false
    }

    @JvmStatic
    internal fun merge(style: TextForegroundStyle, other: TextForegroundStyle): TextForegroundStyle {
        var result = style
        val otherIsBrush = other is BrushStyle
        // When both styles are brushes, the other's brush is kept; for example, other alpha NaN
        // with style alpha 0.5 gives the other's brush at alpha 0.5.
        if (otherIsBrush && result is BrushStyle) {
            val otherAlpha = other.alpha
            // A missing alpha falls back to the current style's alpha.
            val alpha = if (otherAlpha.isNaN()) style.alpha else otherAlpha
            result = BrushStyle((other as BrushStyle).value, alpha)
        } else if (otherIsBrush && result !is BrushStyle) {
            result = other
        } else if (otherIsBrush || result !is BrushStyle) {
            // Reached only when neither style is a brush, so an unspecified other keeps the
            // current style. When only the current style is a brush, no branch runs and it is
            // returned as is.
            result = other.takeOrElse { style }
        }
        return result
    }

    @JvmStatic
    internal fun takeOrElse(style: TextForegroundStyle, other: () -> TextForegroundStyle): TextForegroundStyle {
        return if (style == TextForegroundStyle.Unspecified) other() else style
    }

    @JvmStatic
    fun propertyReference(owner: Class<*>, name: String, signature: String, flags: Int): kotlin.reflect.KProperty0<*> {
        return Reflection.property0(kotlin.jvm.internal.PropertyReference0Impl(owner, name, signature, flags))
    }

    @JvmStatic
    fun writeSizeAndIterate(set: Set<*>, parcel: Parcel): Iterator<*> {
        // The size is written before any element, and the caller writes the elements using the
        // returned iterator.
        parcel.writeInt(set.size)
        return set.iterator()
    }

    @JvmStatic
    fun stateName(state: Int): String {
        if (state == 1) {
            return "IDLE"
        }
        if (state == 2) {
            return "QUEUING"
        }
        if (state == 3) {
            return "QUEUED"
        }
        if (state == 4) {
            return "RUNNING"
        }
        // Any state outside 1 to 4 yields the string "null", not a null reference.
        return "null"
    }
}
