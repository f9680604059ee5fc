/*
 * Turns the stored screen state into a composable function object that renders FormBody. The plain
 * String callback is wrapped in TipTextChangeHandler, so FormBody gets a TextFieldValue handler
 * that passes on only the text. The first three arguments are not passed in constructor order:
 * loading goes first and enabled third.
 */
package app.tips3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.text.input.TextFieldValue
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import tipitems.TipItem

@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
class CustomTipScreenLambda(
    private val enabled: Boolean,
    private val visible: Boolean,
    private val loading: Boolean,
    private val uiState: ToolbarModel,
    private val items: List<TipItem>,
    private val viewModel: PrimaryButtonModel,
    private val textState: TextFieldValue,
    private val onValueChange: (String) -> Unit,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // The arguments go by position, so their order must match FormBody's parameter order.
        // [enabled] is the error flag, as ScreenToggles.isEnabled holds it.
        FormBody(
            loading,
            visible,
            enabled,
            uiState,
            items,
            viewModel,
            textState,
            TipTextChangeHandler(onValueChange),
        )
    }
}
