/*
 * Holds one toolbar model, four input field models and one button model. When invoked, it passes
 * them in that order to ToolbarContent, which is imported as SupportScaffold.
 */
package app.booking.ui2

import androidx.compose.runtime.Composable
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.booking.ui2.ToolbarContent as SupportScaffold

/**
 * Invokes [SupportScaffold] with the captured models.
 */
class PreBookDialogContent(val state: ToolbarModel, val modifier: InputFieldModel, val tertiaryActionLabel: InputFieldModel, val secondaryActionLabel: InputFieldModel, val onAdjustPrice: InputFieldModel, val primaryButton: PrimaryButtonModel) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so their order must match SupportScaffold's parameters.
        SupportScaffold(
            state,
            modifier,
            tertiaryActionLabel,
            secondaryActionLabel,
            onAdjustPrice,
            primaryButton
        )
    }
}
