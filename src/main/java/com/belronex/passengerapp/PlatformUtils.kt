/*
 * Standalone helpers for animation sampling, platform codes, dependency providers, security
 * algorithm registration and JSON writing; they keep no shared state.
 */
package com.belronex.passengerapp

import dagger.internal.DoubleCheck as Memoizer
import javax.inject.Provider as RetryProvider
import io.sentry.ILogger
import java.io.IOException
import io.sentry.ObjectWriter as JsonWriter
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import org.bouncycastle.asn1.ASN1ObjectIdentifier as ObjectIdentifier
import androidx.compose.animation.core.VectorizedAnimationSpec as AnimationSpec
import androidx.compose.animation.core.AnimationVector

/**
 * Samples the spec at its own duration, giving the value reached when the animation ends from this
 * start value and velocity.
 */
fun interpolate(
    spec: AnimationSpec<AnimationVector>,
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector,
): AnimationVector = with(spec) {
    val durationNanos = getDurationNanos(initialValue, targetValue, initialVelocity)
    getValueFromNanos(durationNanos, initialValue, targetValue, initialVelocity)
}

// Maps a platform code (1..6) to its lowercase identifier.
fun platformValue(platform: Int): String = when (platform) {
    // Codes outside 1 to 6 throw NullPointerException instead of returning a name.
    1 -> "android"
    2 -> "ios"
    3 -> "browser"
    4 -> "flutter"
    5 -> "react-native"
    6 -> "roku"
    else -> throw NullPointerException()
}

/**
 * DoubleCheck wraps the indexed component provider so its instance is created once and then
 * reused.
 */
fun memoizedProvider(graph: ApplicationComponent, index: Int): RetryProvider<Any?> =
    Memoizer.provider(ApplicationComponent.ComponentProvider<Any?>(graph, index))

fun appendAlgorithm(
    builder: StringBuilder,
    identifier: ObjectIdentifier,
    provider: ConfigurableProvider,
    className: String,
    nextPrefix: String,
): StringBuilder {
    // Appends the identifier to the prefix already in builder, registers that text as an algorithm
    // name for className, then returns a new builder starting with nextPrefix.
    builder.append(identifier)
    provider.addAlgorithm(builder.toString(), className)
    return StringBuilder(nextPrefix)
}

@Suppress("UNUSED_PARAMETER")
fun throwNullPointer(first: Int, second: Int, type: Class<*>) {
    throw NullPointerException()
}

@Throws(IOException::class)
fun writeMapEntry(
    map: Map<String, Any?>,
    key: String,
    writer: JsonWriter,
    name: String,
    logger: ILogger,
) {
    // A missing key and a key mapped to null both give the writer null.
    val value = map[key]
    writer.name(name)
    writer.value(logger, value)
}

// Maps a platform code (1..6) to its constant name, "null" for anything else.
fun platformName(platform: Int): String = when (platform) {
    1 -> "ANDROID"
    2 -> "IOS"
    3 -> "BROWSER"
    4 -> "FLUTTER"
    5 -> "REACT_NATIVE"
    6 -> "ROKU"
    else -> "null"
}
