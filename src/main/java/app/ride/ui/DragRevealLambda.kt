package app.ride.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class DragRevealLambda(
  private val modifier: Modifier,
  private val onAction: () -> Unit,
  private val changedFlags: Int
) : (Composer, Int) -> Unit {
  override fun invoke(
    composer: Composer,
    changed: Int
  ) {
    // This always passes changedFlags with its lowest bit set, whatever changed value it receives.
    chevronAction(modifier, onAction, composer, changedFlags or 1)
  }
}
