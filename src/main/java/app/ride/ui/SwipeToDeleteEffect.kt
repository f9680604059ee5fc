/*
 * Reports whether the swipe left its default position, then puts the state back at default.
 */
package app.ride.ui

import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class SwipeToDeleteEffect(
    private val dismissState: MutableState<DismissState>,
    private val onSwipe: (Boolean) -> Unit,
) : Function1<CoroutineScope, Unit> {
    override fun invoke(coroutineScope: CoroutineScope) {
        // Any value other than Default, such as a completed dismiss, yields true, and Default
        // yields false.
        onSwipe(dismissState.value.currentValue != DismissValue.Default)
        // Replacing the whole DismissState object gives SwipeToDismiss a fresh state at rest.
        dismissState.value = DismissState(DismissValue.Default)
    }
}
