/*
 * Computes min and max intrinsic widths and heights for a MeasurePolicy by running its ordinary
 * measure pass on wrapped children. Each child becomes a DefaultIntrinsicMeasurable that measures
 * as its min or max intrinsic size in the asked dimension. The policy measures those inside an
 * IntrinsicsMeasureScope, and the layout's width or height is the answer. The file-level
 * suppression lets these Compose internal types be referenced. Two more functions name booking
 * type and address source codes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package booking.model

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints

/**
 * The width is only a max: minWidth is 0 and height is unbounded. Children are measured at their
 * max intrinsic heights, and the returned height is the total the policy reports.
 */
fun MeasurePolicy.maxIntrinsicHeight(
    scope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    width: Int,
): Int {
    return IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(
        measurables.map { measurable ->
            DefaultIntrinsicMeasurable(
                measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height,
            )
        },
        Constraints(maxWidth = width),
    ).height
}

fun MeasurePolicy.maxIntrinsicWidth(
    scope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    height: Int,
): Int {
    return IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(
        measurables.map { measurable ->
            DefaultIntrinsicMeasurable(
                measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width,
            )
        },
        Constraints(maxHeight = height),
    ).width
}

fun MeasurePolicy.minIntrinsicHeight(
    scope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    width: Int,
): Int {
    return IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(
        measurables.map { measurable ->
            DefaultIntrinsicMeasurable(
                measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height,
            )
        },
        Constraints(maxWidth = width),
    ).height
}

/**
 * Only the given height bounds the pass; width stays open, so the width the policy reports from
 * min-intrinsic children is the answer.
 */
fun MeasurePolicy.minIntrinsicWidth(
    scope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    height: Int,
): Int {
    return IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(
        measurables.map { measurable ->
            DefaultIntrinsicMeasurable(
                measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width,
            )
        },
        Constraints(maxHeight = height),
    ).width
}

/**
 * Codes other than 1 and 2 give the text "null", not a Kotlin null; e.g. bookingTypeName(2) is
 * "PREBOOKING" and bookingTypeName(0) is "null".
 */
fun bookingTypeName(type: Int): String {
    return when (type) {
        1 -> "ASAP"
        2 -> "PREBOOKING"
        else -> "null"
    }
}

/**
 * Same scheme for codes 1 to 3: addressSourceName(4) returns the text "null".
 */
fun addressSourceName(source: Int): String {
    return when (source) {
        1 -> "SUGGESTIONS"
        2 -> "FAVOURITES"
        3 -> "RECENTS"
        else -> "null"
    }
}
