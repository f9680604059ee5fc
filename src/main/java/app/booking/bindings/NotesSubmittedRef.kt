package app.booking.bindings

import offer.FetchBookingNotesJob
import offer.OfferViewModelImpl
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.lifecycle.viewModelScope

/**
 * Bound to the offer view model; invoking it launches a coroutine.
 */
class NotesSubmittedRef(
    viewModel: OfferViewModelImpl,
) : FunctionReferenceImpl(0, viewModel, OfferViewModelImpl::class.java, "onNotesSubmitted", "onNotesSubmitted()V", 0),
    Function0<Any?> {
    override fun invoke(): Any? {
        val vm = receiver as OfferViewModelImpl
        // Launched in the view model scope and cancelled together with it.
        bz.b_2.z(vm.viewModelScope, my.o0_2.b, 0, FetchBookingNotesJob(vm, null), 2)
        // Returns before the launched work finishes.
        return Unit
    }
}
