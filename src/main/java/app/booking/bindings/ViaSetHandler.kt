package app.booking.bindings

import booking.HistoryViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to HistoryViewModel.onViaSet.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class ViaSetHandler(
    receiver: HistoryViewModel
) : Function0<Unit>, FunctionReferenceImpl(0, receiver, HistoryViewModel::class.java, "onViaSet", "onViaSet()V", 0) {
    override fun invoke() = (receiver as HistoryViewModel).onViaSet()
}
