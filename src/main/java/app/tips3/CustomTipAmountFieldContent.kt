/*
 * Wraps the custom tip entry section as a composable function object, so it fits any @Composable
 * () -> Unit slot. Each invoke renders CustomTipEntrySection with the three values given at
 * construction.
 */
package app.tips3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.text.input.TextFieldValue
import app.toolbar.PrimaryButtonModel

@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
class CustomTipAmountFieldContent(
    private val viewModel: PrimaryButtonModel,
    private val textState: TextFieldValue,
    private val onValueChange: (String) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CustomTipEntrySection(viewModel, textState, onValueChange)
    }
}
