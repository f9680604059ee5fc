package app.prebooking2

import kotlin.jvm.internal.FunctionReferenceImpl
import prebooking.EditPrebookingViewModel

/**
 * Bound reference to trackNoCoverageErrorShown on the given view model, callable as a no-argument
 * function.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class NoCoverageErrorShownRef(funcReference: EditPrebookingViewModel) : FunctionReferenceImpl(0, funcReference, EditPrebookingViewModel::class.java, "trackNoCoverageErrorShown", "trackNoCoverageErrorShown()V", 0), () -> Unit {

    override fun invoke() {
        (receiver as EditPrebookingViewModel).trackNoCoverageErrorShown()
    }
}
