package app.prebooking2

import kotlin.jvm.internal.FunctionReferenceImpl
import prebooking.EditPrebookingViewModel

/**
 * Bound reference to requestEditFlightInfo on the given view model, invoked with no arguments.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class EditFlightInfoRequestRef(funcReference: EditPrebookingViewModel) : FunctionReferenceImpl(0, funcReference, EditPrebookingViewModel::class.java, "requestEditFlightInfo", "requestEditFlightInfo()V", 0), () -> Unit {

    override fun invoke() {
        (receiver as EditPrebookingViewModel).requestEditFlightInfo()
    }
}
