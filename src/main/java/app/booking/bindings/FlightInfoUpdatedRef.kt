/*
 * Turns a PreBookDetailsViewModel into a no-argument callback that runs
 * FlightInfoUpdatedContinuation for it off the main thread.
 */
package app.booking.bindings

import app.prebook.PreBookDetailsViewModel
import app.prebooking2.FlightInfoUpdatedContinuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class FlightInfoUpdatedRef(viewModel: PreBookDetailsViewModel) :
    FunctionReferenceImpl(0, viewModel, PreBookDetailsViewModel::class.java, "onFlightInfoUpdated", "onFlightInfoUpdated()V", 0),
    Function0<Any?> {
    override fun invoke(): Any? {
        val vm = receiver as PreBookDetailsViewModel
        // invoke does not wait for the work; the job runs in viewModelScope on Dispatchers.IO and
        // stops if that scope is cancelled.
        vm.viewModelScope.launch(Dispatchers.IO) { FlightInfoUpdatedContinuation(vm)() }
        return Unit
    }
}
