package app.booking.bindings

import offer.FetchBookingNotesJob
import offer.OfferViewModelImpl
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Bound to the offer view model; invoking it launches a coroutine.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class NotesSubmittedRef(
    viewModel: OfferViewModelImpl,
) : FunctionReferenceImpl(0, viewModel, OfferViewModelImpl::class.java, "onNotesSubmitted", "onNotesSubmitted()V", 0),
    Function0<Unit> {
    override fun invoke() {
        val vm = receiver as OfferViewModelImpl
        // Launched in the view model scope and cancelled together with it.
        vm.viewModelScope.launch(Dispatchers.IO) { FetchBookingNotesJob(vm).run() }
        // Returns before the launched work finishes.
        return Unit
    }
}
