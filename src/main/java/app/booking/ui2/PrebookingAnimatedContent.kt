/*
 * Shows the payment picker for one method, never marked as selected, with callbacks built from the
 * shared visibility flag.
 */
package app.booking.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.payment5.PaymentMethod2
import app.booking.ui2.PaymentMethodPicker as PaymentPickerDialog

@Composable
fun AnimatedVisibilityScope.PrebookingAnimatedContent(
    item: PaymentMethod2,
    visibleState: MutableState<Boolean>,
    onDismiss: (PaymentMethod2) -> Unit,
) {

    // The remember keys keep the same callback instances across recompositions until visibleState
    // or onDismiss change, and selecting sets the flag to false.
    PaymentPickerDialog(
        item = item,
        isSelected = false,
        onDismiss = remember(visibleState, onDismiss) { DismissCallback(visibleState, onDismiss) },
        onSelect = remember(visibleState) { ResetFlagAction(visibleState) },
    )
}
