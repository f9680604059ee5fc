package app.passenger.theme

import androidx.compose.runtime.Composable
import app.ride.ui.CellColors

/**
 * The default colours of a cell: the light neutral slot 08 behind, the main text slot 02 for its
 * title (and so its subtitle and details), as the check-mark, summary and placeholder cards use.
 */
@Composable
fun paintAll(): CellColors = CellColors(
    PassengerAppTheme.colors.getColorState08(),
    PassengerAppTheme.colors.colorState02.value
)
