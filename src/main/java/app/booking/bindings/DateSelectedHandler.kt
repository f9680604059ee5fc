package app.booking.bindings

import app.prebook.PreBookDetailsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to PreBookDetailsViewModel.onDateSelected.
 */
class DateSelectedHandler(
    receiver: PreBookDetailsViewModel
) : Function0<Unit>, FunctionReferenceImpl(0, receiver, PreBookDetailsViewModel::class.java, "onDateSelected", "onDateSelected()V", 0) {
    override fun invoke() = (receiver as PreBookDetailsViewModel).onDateSelected()
}
