package app.booking.bindings

import androidx.lifecycle.viewModelScope
import app.prebook.PreBookDetailsViewModel
import app.prebooking2.OnViaSetCoroutine
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers

/**
 * Zero-argument reference to onViaSet that launches OnViaSetCoroutine rather than calling a method
 * directly.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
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
        (receiver as PreBookDetailsViewModel).viewModelScope.launch(Dispatchers.IO) { OnViaSetCoroutine(receiver as PreBookDetailsViewModel)() }
        return Unit
    }
}
