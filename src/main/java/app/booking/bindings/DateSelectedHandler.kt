package app.booking.bindings

import app.prebook.PreBookDetailsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to PreBookDetailsViewModel.onDateSelected.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class DateSelectedHandler(
    receiver: PreBookDetailsViewModel
) : Function0<Unit>, FunctionReferenceImpl(0, receiver, PreBookDetailsViewModel::class.java, "onDateSelected", "onDateSelected()V", 0) {
    override fun invoke() = (receiver as PreBookDetailsViewModel).onDateSelected()
}
