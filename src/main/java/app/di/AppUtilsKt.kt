// The lifecycle library keeps ViewModel's tag store and CloseableCoroutineScope non-public
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.luminance
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import androidx.lifecycle.ViewModel
import com.belronex.passengerapp.BookingErrorMapper
import java.util.Locale
import java.util.Timer
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Rounds up before converting, so any fraction costs a whole pixel: 2.1f becomes 3.0f and only
 * then reaches BookingErrorMapper.roundFloatToInt, while 4.0f stays 4.0f.
 */
fun Float.ceilToPixels(): Int = BookingErrorMapper.roundFloatToInt(ceil(this))

/**
 * Returns onLightMode when the content colour contrasts with the theme, meaning luminance above
 * 0.5 on a light theme or below 0.5 on a dark one; otherwise, including luminance of exactly 0.5,
 * it returns onDarkMode. Black content (luminance 0) on a light theme therefore gets onDarkMode.
 */
@Composable
fun selectByTheme(onLightMode: Float, onDarkMode: Float): Float {
    val luminance = LocalContentColor.current.luminance()
    return when {
        MaterialTheme.colors.isLight -> if (luminance > 0.5) onLightMode else onDarkMode
        else -> if (luminance < 0.5) onLightMode else onDarkMode
    }
}

@Composable
fun highContentAlpha(): Float = selectByTheme(onLightMode = 1f, onDarkMode = 0.87f)

@Composable
fun mediumEmphasisAlpha(): Float = selectByTheme(onLightMode = 0.74f, onDarkMode = 0.60f)

/**
 * Both arguments are 0.38, so the theme check never changes this result.
 */
@Composable
fun disabledContentAlpha(): Float = selectByTheme(onLightMode = 0.38f, onDarkMode = 0.38f)

/**
 * Key shared by the lookup and the store below, so a scope added once is found again on every
 * later read.
 */
private const val VIEW_MODEL_SCOPE_TAG = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY"

/**
 * Built on first read and reused after that, with a lock-free check first. addCloseable ties the
 * scope to the ViewModel, which closes it when the ViewModel is cleared. SupervisorJob keeps one
 * failed child from cancelling the others.
 */
val ViewModel.viewModelScope: CoroutineScope
    get() {
        val scope: CloseableCoroutineScope? = this.getCloseable(VIEW_MODEL_SCOPE_TAG)
        if (scope != null) {
            return scope
        }
        // Under the lock, whichever scope was stored first is kept and returned, so racing callers
        // still end up with a single scope. The scope runs on the main thread, immediately when
        // already there.
        return synchronized(this) {
            this.getCloseable(VIEW_MODEL_SCOPE_TAG)
                ?: CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
                    .also { this.addCloseable(VIEW_MODEL_SCOPE_TAG, it) }
        }
    }

/**
 * The battery-friendly branch prefers the first candidate found in the set, but a value already
 * applied wins over it.
 */
fun <T> Set<T>.firstPresentOrNull(
    batteryFriendlyFirst: T,
    batteryFriendlySecond: T,
    currentlyApplied: T?,
    isBatteryFriendly: Boolean
): T? {
    if (isBatteryFriendly) {
        val present = if (batteryFriendlyFirst in this) batteryFriendlyFirst
        else if (batteryFriendlySecond in this) batteryFriendlySecond
        else null
        // If both candidates are present and the second is applied, the result is null. Otherwise
        // the applied value is returned even when it is not in the set, so an empty set with C
        // applied gives C.
        return if (present == batteryFriendlyFirst && currentlyApplied == batteryFriendlySecond) null
        else currentlyApplied ?: present
    }
    // Only a value that all entries agree on survives; none or several give null
    val effectiveSet = if (currentlyApplied != null) (this + currentlyApplied).toSet() else this
    // For example, {X} with X applied gives X, {X} with Y applied gives null, and an empty set
    // with nothing applied gives null.
    return effectiveSet.singleOrNull()
}

/**
 * Timer(false) runs its task thread as a non-daemon thread, which keeps running until cancel is
 * called.
 */
fun newTimer(): Timer = Timer(false)

private val whitespaceRegex = Regex("\\s+")

/**
 * Only the first character of the whole string is raised, not each word: "HELLO WORLD" becomes
 * "Hello world", while a single word such as "hELLO" comes back unchanged. Locale.ROOT keeps the
 * result independent of the device locale.
 */
fun String.capitalizeWords(): String {
    return if (this.split(whitespaceRegex).size > 1) {
        this.lowercase(Locale.ROOT)
            .replaceFirstChar { it.uppercase(Locale.ROOT) }
    } else {
        this
    }
}
