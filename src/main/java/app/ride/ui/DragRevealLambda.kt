package app.ride.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class DragRevealLambda(
  private val modifier: Modifier,
  private val onAction: () -> Unit,
  private val changedFlags: Int
) {
  @Composable
  operator fun invoke(
    composer: Composer,
    changed: Int
  ) {
    // The source form of the call: the composer passes its own flags.
    chevronAction(modifier, onAction)
  }
}
