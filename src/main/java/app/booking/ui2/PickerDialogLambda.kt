/*
 * Wraps four InputFieldModel values and a PrimaryButtonModel as a composable function object; each
 * invocation passes them, in constructor order, to SupportContent.
 */
package app.booking.ui2

import androidx.compose.runtime.Composable
import app.toolbar.PrimaryButtonModel
import app.toolbar.InputFieldModel

class PickerDialogLambda(
    private val startItem: InputFieldModel,
    private val endItem: InputFieldModel,
    private val middleItem: InputFieldModel,
    private val extraItem: InputFieldModel,
    private val options: PrimaryButtonModel
) : @Composable
() -> Unit {
    @Composable
    override fun invoke() {
        SupportContent(startItem, endItem, middleItem, extraItem, options)
    }
}
