package velrivio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.payment5.PaymentMethod2
import caltarix.ui.PaymentSelectionComposables

/**
 * Payment picker that hides itself before reporting the chosen card.
 */
@Composable
fun AnimatedVisibilityContent(
    destination: PaymentMethod2,
    visibleState: MutableState<Boolean>,
    onSelected: (PaymentMethod2) -> Unit,
) {
    // Both exits set the visible state to false first, so the dialog closes whether a card is
    // picked or a new one requested.
    PaymentSelectionComposables.PaymentPickerDialog(
        currentCard = destination,
        false,
        onDismiss = { it ->
            visibleState.value = false
            onSelected(it)
        },
        onCreateNewCardRequested = { visibleState.value = false },
    )
}
