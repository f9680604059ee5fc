/*
 * Shows the how-fees-work messages from the current screen state as title and text blocks inside a
 * full-size column.
 */
package app.tip

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.norvatix.TitleTextBlock

class TipSummaryContent(
    private val tipStateRef: State<TipScreenState>,
) {
    @Composable
    operator fun invoke() {
        val uiState = tipStateRef.value
        Column(modifier = Modifier.fillMaxSize()) {
            // A null howFeesWork list leaves the column empty, and the messages appear in list
            // order.
            uiState.howFeesWork?.forEach { feeMessage ->
                TitleTextBlock(title = feeMessage.title, text = feeMessage.description)
            }
        }
    }
}
