/*
 * Turns a HistoryViewModel into a no-argument callback that starts FlightInfoUpdatedContinuation
 * for it in the background.
 */
package app.booking.bindings

import booking.HistoryViewModel
import app.prebooking2.FlightInfoUpdatedContinuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class FlightInfoUpdatedOwnerRef(viewModel: HistoryViewModel) :
    FunctionReferenceImpl(0, viewModel, HistoryViewModel::class.java, "onFlightInfoUpdated", "onFlightInfoUpdated()V", 0),
    Function0<Any?> {
    override fun invoke(): Any? {
        val vm = receiver as HistoryViewModel
        // The job is launched in viewModelScope on Dispatchers.IO, so invoke returns at once, and
        // clearing the view model cancels the job.
        vm.viewModelScope.launch(Dispatchers.IO) { FlightInfoUpdatedContinuation(vm)() }
        return Unit
    }
}
