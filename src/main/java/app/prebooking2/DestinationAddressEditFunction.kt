package app.prebooking2

import kotlin.jvm.internal.FunctionReferenceImpl
import prebooking.EditPrebookingViewModel

/**
 * Adapter class that wraps a viewmodel method in a lambda object.
 *
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class DestinationAddressEditFunction(
    viewModel: EditPrebookingViewModel
) : FunctionReferenceImpl(0, viewModel, EditPrebookingViewModel::class.java, "requestEditDestinationAddress", "requestEditDestinationAddress()V", 0), Function0<Unit> {
    /**
     * Invokes the viewmodel method.
     */
    override fun invoke() {
        (receiver as EditPrebookingViewModel).goToSetDestinationAddress.invoke()
    }
}
