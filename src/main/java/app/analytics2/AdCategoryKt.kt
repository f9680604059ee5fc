/*
 * Converts small integer codes into names and values: categories 1 to 14 into display or constant
 * names, levels 1 to 3 into millisecond intervals, and sizes 1 to 3 into names, plus helpers for
 * animation length, string joining and parcel writes. The functions share no state. Unknown codes
 * throw NullPointerException in categoryName and intervalMillis but return the text "null" in the
 * other name functions.
 */
package app.analytics2

import android.os.Parcel
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec
import org.bouncycastle.asn1.ASN1ObjectIdentifier

/**
 * The category codes, 1 to 14, in order.
 */
fun _values(): IntArray {
    return IntArray(14) { it + 1 }
}

// Sum of the spec's two millisecond values, converted to nanoseconds.
fun durationNanos(
    spec: VectorizedDurationBasedAnimationSpec<AnimationVector>,
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector?
): Long {
    val millis = spec.durationMillis
    // Example: a duration of 200 and a delay of 100 give 300 ms, stored as 300000000 ns.
    return (spec.delayMillis + millis) * 1000000L
}

fun categoryName(cat: Int): String {
    // Any code outside 1 to 14 throws instead of returning a default.
    return when (cat) {
        1 -> "ad"
        2 -> "advertising"
        3 -> "analytics"
        4 -> "cdn"
        5 -> "content"
        6 -> "customer-success"
        7 -> "first party"
        8 -> "hosting"
        9 -> "marketing"
        10 -> "other"
        11 -> "social"
        12 -> "tag-manager"
        13 -> "utility"
        14 -> "video"
        else -> throw NullPointerException()
    }
}

fun intervalMillis(level: Int): Long {
    // Levels 1, 2 and 3 map to 5, 15 and 60 seconds.
    return when (level) {
        1 -> 5000L
        2 -> 15000L
        3 -> 60000L
        else -> throw NullPointerException()
    }
}

fun concat(prefix: String, value: ASN1ObjectIdentifier?, suffix: String?): String {
    // A null value or suffix appends the text "null".
    return StringBuilder(prefix).append(value).append(suffix).toString()
}

fun writeInts(parcel: Parcel, first: Int, second: Int?) {
    // Code that reads these back must call readInt twice, in the same order.
    parcel.writeInt(first)
    parcel.writeInt(second!!)
}

fun sizeName(size: Int): String {
    return when (size) {
        1 -> "SMALL"
        2 -> "MEDIUM"
        3 -> "LARGE"
        else -> "null"
    }
}

fun categoryConstantName(cat: Int): String {
    // Same code order as categoryName, upper-cased and with underscores.
    return when (cat) {
        1 -> "AD"
        2 -> "ADVERTISING"
        3 -> "ANALYTICS"
        4 -> "CDN"
        5 -> "CONTENT"
        6 -> "CUSTOMER_SUCCESS"
        7 -> "FIRST_PARTY"
        8 -> "HOSTING"
        9 -> "MARKETING"
        10 -> "OTHER"
        11 -> "SOCIAL"
        12 -> "TAG_MANAGER"
        13 -> "UTILITY"
        14 -> "VIDEO"
        else -> "null"
    }
}
