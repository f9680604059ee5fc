/*
 * Collects small helpers: reading a comma-separated property as a list, building a layout result
 * from a measure scope, and naming vehicle type codes.
 */
package booking.model

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import io.sentry.config.PropertiesProvider
import java.util.regex.Pattern

// Splits like Java's String.split, so trailing empty entries are dropped.
fun PropertiesProvider.getListProperty(key: String): List<String> =
    getProperty(key)?.let { Pattern.compile(",").split(it).asList() } ?: emptyList()

/**
 * Forwards unchanged to scope.layout, so size and alignment lines are reported as given and
 * placementBlock runs at placement.
 */
fun createLayoutResult(
    width: Int,
    height: Int,
    scope: MeasureScope,
    alignmentLines: Map<AlignmentLine, Int>,
    placementBlock: Placeable.PlacementScope.() -> Unit,
): MeasureResult = scope.layout(width, height, alignmentLines, placementBlock)

/**
 * Codes other than 1 and 2 give the text "null"; e.g. vehicleTypeName(0) returns "null", which
 * DomainFleet.toString then prints.
 */
fun vehicleTypeName(type: Int): String {
    return when (type) {
        1 -> "STANDARD"
        2 -> "PARTNER"
        else -> "null"
    }
}
