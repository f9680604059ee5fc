/*
 * Two function objects, each bound to an EditPrebookingViewModel, that call its
 * onBookingValidationErrorDialogShown when invoked. The save flow uses one as a shown callback and
 * the other as a dismiss action.
 */
package app.prebooking2

import prebooking.EditPrebookingViewModel

internal class ValidationErrorDialogShownFunction(
    private val receiver: EditPrebookingViewModel
) : () -> Unit {

    override fun invoke() {
        receiver.onBookingValidationErrorDialogShown()
    }
}

internal class ValidationErrorDialogShownRef(
    private val receiver: EditPrebookingViewModel
) : () -> Unit {

    override fun invoke() {
        receiver.onBookingValidationErrorDialogShown()
    }
}
