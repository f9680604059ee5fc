/*
 * Stacks an edit button above an add-to-calendar button, both full width and spaced by
 * Dimens.dimension65; the caller's modifier applies only to the Column. Each button is drawn by a
 * different composable, primaryButtonColors first and then primaryButtonDefault.
 */
package addcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.passenger.theme.Dimens
import app.ride.ui.primaryButtonDefault
import app.ride.ui.primaryButtonColors
import app.toolbar.PrimaryButtonModel

@Composable
fun TripActionButtons(
    modifier: Modifier = Modifier,
    editButton: PrimaryButtonModel,
    addToCalendarButton: PrimaryButtonModel,
  ) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.dimension65),
    ) {
      primaryButtonColors(
          modifier = Modifier.fillMaxWidth(),
          model = editButton
      )

      primaryButtonDefault(
          modifier = Modifier.fillMaxWidth(),
          model = addToCalendarButton
      )
    }
}
