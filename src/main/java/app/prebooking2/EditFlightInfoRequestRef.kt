package app.prebooking2

import kotlin.jvm.internal.FunctionReferenceImpl
import prebooking.EditPrebookingViewModel

/**
 * Bound reference to requestEditFlightInfo on the given view model, invoked with no arguments.
 */
internal class EditFlightInfoRequestRef(funcReference: EditPrebookingViewModel) : FunctionReferenceImpl(0, funcReference, EditPrebookingViewModel::class.java, "requestEditFlightInfo", "requestEditFlightInfo()V", 0), () -> Unit {

    override fun invoke() {
        (receiver as EditPrebookingViewModel).requestEditFlightInfo()
    }
}
