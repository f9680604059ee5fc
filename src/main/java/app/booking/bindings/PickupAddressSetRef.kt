/*
 * Turns a view model into a no-argument callback that starts PickupAddressSetContinuation for it
 * in the background.
 */
package app.booking.bindings

import app.prebooking2.PickupAddressSetContinuation
import booking.HistoryViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * The receiver is taken as Any but must be a HistoryViewModel; anything else throws
 * ClassCastException when the callback is invoked.
 */
class PickupAddressSetRef(
    viewModel: Any,
) : FunctionReferenceImpl(0, viewModel, HistoryViewModel::class.java, "onPickupAddressSet", "onPickupAddressSet()V", 0),
    Function0<Any?> {
    override fun invoke(): Any? {
        val vm = receiver as HistoryViewModel
        vm.viewModelScope.launch(Dispatchers.IO) { PickupAddressSetContinuation(vm)() }
        return Unit
    }
}
