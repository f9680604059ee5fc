package app.layout

import iv.a0_2
import j2.b_2
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import z.t0_2

fun measure(modifier: t0_2, scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
    val contentConstraints = modifier.D(scope, measurable, constraints)
    modifier.q0()
    // The child is measured with constraints derived from both the incoming ones and the
    // modifier's result.
    val placeable = measurable.x(b_2.d(constraints, contentConstraints))
    val width = placeable.c_4
    val height = placeable.d_4
    val placementBlock = z.s0_2(placeable)
    return scope.P(width, height, a0_2.c, placementBlock)
}

/**
 * Codes outside 1..6 throw NullPointerException instead of returning a name.
 */
public fun platformName(i: Int): String = when (i) {
    1 -> "android"
    2 -> "ios"
    3 -> "browser"
    4 -> "flutter"
    5 -> "react-native"
    6 -> "roku"
    else -> throw NullPointerException()
}


/**
 * Unlike platformName, unknown codes return the literal text "null" rather than throwing.
 */
fun platformEnumName(i: Int): String = when (i) {
    1 -> "ANDROID"
    2 -> "IOS"
    3 -> "BROWSER"
    4 -> "FLUTTER"
    5 -> "REACT_NATIVE"
    6 -> "ROKU"
    else -> "null"
}
