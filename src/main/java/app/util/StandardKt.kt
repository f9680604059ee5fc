package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.error.AppError
import java.io.IOException
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import state.Result
import state.Status

@SuppressLint("QueryPermissionsNeeded")
fun Context.canHandleIntent(intent: Intent): Boolean {
    return intent.resolveActivity(packageManager) != null
}

suspend fun <T, V, R> invokeWithNonNullPair(
    item: T?,
    secondItem: V?,
    block: suspend (T, V) -> R
): R? {
    return if (item != null && secondItem != null) {
        block(item, secondItem)
    } else {
        null
    }
}

/**
 * Despite its name, delay is a timeout: block starts at once and is cancelled if it runs longer
 * than delay milliseconds.
 */
suspend fun <T> executeWithDelay(
    delay: Long,
    block: suspend () -> Result<T>
): Result<T> {
    // Wait for [delay] ms to finish [block]. Otherwise, timeout
    val result = withTimeoutOrNull(delay) {
        block()
    }

    // If result is Result return value
    // else return AppError State
    return result ?: Result.Failure(AppError("Failed to execute block within specified delay"))
}

fun getCapitalizedLanguageName(locale: Locale): String {
    // For a French locale the display name "français" becomes "Français", since the name is given
    // in the locale's own language.
    return locale.getDisplayLanguage(locale).lowercase()
        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
}

fun Locale.toLowerCaseLanguageTag(): String {
    return this.toLanguageTag().lowercase()
}

fun Uri.getQueryParameterMap(): Map<String, String> {
    // A repeated key maps to its first value, e.g. "?a=1&a=2" yields a to "1", and null values are
    // dropped.
    return this.queryParameterNames
        .associateWith { key -> this.getQueryParameter(key) }
        .filterValues { it != null } as Map<String, String>
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}


/**
 * Keeps only digits and slashes, e.g. "12 / 25a" becomes "12/25".
 */
fun String.retainDigitsAndSlashes() = Pattern.compile("[^\\/0-9]")
    .matcher(this)
    .replaceAll("")

fun String.retainDigitsAndWhitespace() = Pattern.compile("[^\\s0-9]")
    .matcher(this)
    .replaceAll("")

fun String.removeWhitespaceAndDashes() = Pattern.compile("\\s|-")
    .matcher(this)
    .replaceAll("")

/**
 * Calls block up to maxAttempts times. An Empty status ends it early, while any other status or an
 * IOException leads to a wait and another try. The last call's result or exception is passed on
 * unchanged.
 */
suspend fun retry(
    maxAttempts: Int,
    initialDelay: Long,
    maxDelay: Long,
    factor: Double,
    block: suspend () -> Status
): Status {
    var currentDelay = initialDelay
    repeat(maxAttempts - 1) {
        try {
            val result = block()
            if (result is Status.Empty) return result
        } catch (ex: IOException) {
            // I/O failures are retried after the delay
        }
        delay(currentDelay)
        // With the settings of retryWithDefaults, the waits are 250, 500, 1000, 2000, 4000 and
        // 8000 ms, each capped at maxDelay.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    return block()
}

suspend fun retryWithDefaults(maxDelay: Long, block: suspend () -> Status) = retry(
    maxAttempts = 7,
    initialDelay = 250,
    maxDelay = maxDelay,
    factor = 2.0,
    block = block
)

fun <A, B, R> runIfBothNonNull(a: A?, b: B?, block: (A, B) -> R) =
    if (a != null && b != null) block(a, b) else null


fun ZonedDateTime.toLegacyDate(): Date {
    // Copies the wall-clock fields, down to seconds, into a Calendar in the default time zone. The
    // receiver's own zone is not applied.
    return Calendar.getInstance().apply {
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, monthValue - 1)
        set(Calendar.DAY_OF_MONTH, dayOfMonth)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, second)
    }.time
}

fun Date.toZonedDateTime(zonedId: String?): ZonedDateTime {
    // Convert the date to an Instant
    val instant = this.toInstant()

    // Specify the timezone
    val zoneId: ZoneId =
        if (zonedId == null) {
            ZoneId.of("UTC")
        } else {
            ZoneId.of(zonedId)
        }
    return ZonedDateTime.ofInstant(instant, zoneId)
}
