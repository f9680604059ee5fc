package app.booking.bindings

import androidx.lifecycle.viewModelScope
import app.prebook.PreBookDetailsViewModel
import app.prebooking2.OnViaSetCoroutine
import app.booking.mapper.b_2
import kotlin.jvm.internal.FunctionReferenceImpl
import my.o0_2

/**
 * Zero-argument reference to onViaSet that launches OnViaSetCoroutine rather than calling a method
 * directly.
 */
class OnViaSetFunction(
    preBookDetailsViewModel: PreBookDetailsViewModel
) : FunctionReferenceImpl(
    0,
    preBookDetailsViewModel,
    PreBookDetailsViewModel::class.java,
    "onViaSet",
    "onViaSet()V",
    0
), Function0<Any> {
    /**
     * Returns at once after launching, so the via update may still be running when invoke returns.
     */
    override fun invoke(): Any {
        // Runs the via update as a coroutine in the view model's scope
        b_2.z(
            (receiver as PreBookDetailsViewModel).viewModelScope,
            o0_2.b,
            0,
            OnViaSetCoroutine(receiver as PreBookDetailsViewModel, null),
            2
        )
        return Unit
    }
}
