package app.rides

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

class CustomBottomSheetContentLambda(
    private val title: String,
    private val text: AnnotatedString,
    private val actions: List<CustomBottomSheetAction>,
    private val changedFlags: Int,
) {
    /**
     * Forwards to showPaymentMethodRows; in source form Compose passes the changed flags itself.
     */
    @Composable
    operator fun invoke() {
        showPaymentMethodRows(title, text, actions)
    }
}
