package app.booking.bindings

import app.prebooking2.PickupAddressSetContinuation
import booking.HistoryViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.lifecycle.viewModelScope

/**
 * The receiver is typed Any but must be a HistoryViewModel when invoked.
 */
class PickupAddressSetRef(
    viewModel: Any,
) : FunctionReferenceImpl(0, viewModel, HistoryViewModel::class.java, "onPickupAddressSet", "onPickupAddressSet()V", 0),
    Function0<Any?> {
    override fun invoke(): Any? {
        val vm = receiver as HistoryViewModel
        // A coroutine is launched in that view model's scope, and the method returns without
        // waiting.
        bz.b_2.z(vm.viewModelScope, my.o0_2.b, 0, PickupAddressSetContinuation(vm, null), 2)
        return Unit
    }
}
