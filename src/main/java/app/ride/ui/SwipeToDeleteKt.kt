/*
 * Wraps content so that it can be swiped from end to start to reveal a delete background,
 * reporting the outcome through onSwipe. When the wrapper is disabled, the content is shown with
 * no swipe. The swipe state lives in a remembered MutableState that SwipeToDeleteEffect reads and
 * then replaces.
 */
package app.ride.ui

import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeToDelete(
    enabled: Boolean,
    onSwipe: (Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    val dismissState: MutableState<DismissState> = remember {
        mutableStateOf(DismissState(DismissValue.Default))
    }
    // Reports every change of the swipe state and resets it afterwards.
    LaunchedEffect(dismissState.value.currentValue) {
        SwipeToDeleteEffect(dismissState, onSwipe).invoke(this)
    }

    // When disabled, the state and effect still exist, so onSwipe(false) still fires at first
    // composition.
    if (enabled) {
        // Only EndToStart is allowed, so swiping the other way does nothing.
        SwipeToDismiss(
            state = dismissState.value,
            directions = setOf(DismissDirection.EndToStart),
            background = {
                DeleteButton()
            },
            dismissContent = {
                content()
            },
        )
    } else {
        content()
    }
}
