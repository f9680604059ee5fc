/*
 * Measures a child under an IntrinsicSizeModifier's rules and maps platform codes 1 to 6 to
 * lowercase or enum-style names. The file-level suppressions let it reach the modifier's
 * non-public members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.layout

import androidx.compose.foundation.layout.IntrinsicSizeModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.constrain

/**
 * The layout takes the child's measured width and height unchanged and places the child at offset
 * zero, which placeRelative mirrors in right-to-left layouts.
 */
fun measure(modifier: IntrinsicSizeModifier, scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
    val contentConstraints = with(modifier) { scope.calculateContentConstraints(measurable, constraints) }
    // The child is measured with the modifier's result, constrained by the incoming
    // constraints when enforcement is on.
    val placeable = measurable.measure(
        if (modifier.enforceIncoming) constraints.constrain(contentConstraints) else contentConstraints
    )
    val width = placeable.width
    val height = placeable.height
    val placementBlock: Placeable.PlacementScope.() -> Unit = { placeable.placeRelative(IntOffset.Zero) }
    return scope.layout(width, height, emptyMap(), placementBlock)
}

/**
 * Codes outside 1 to 6 throw NullPointerException rather than returning a name.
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
 * Unknown codes give the four-letter string "null", not a null reference.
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
