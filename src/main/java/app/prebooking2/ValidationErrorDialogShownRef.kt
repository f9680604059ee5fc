package app.prebooking2

import kotlin.jvm.internal.FunctionReferenceImpl
import prebooking.EditPrebookingViewModel

/**
 * Bound reference to onBookingValidationErrorDialogShown on the given viewmodel, usable as a plain
 * no-argument callback.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class ValidationErrorDialogShownRef(viewModel: EditPrebookingViewModel) :
    FunctionReferenceImpl(0, viewModel, EditPrebookingViewModel::class.java, "onBookingValidationErrorDialogShown", "onBookingValidationErrorDialogShown()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (receiver as EditPrebookingViewModel).onBookingValidationErrorDialogShown()
    }
}
