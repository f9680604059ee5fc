package app.booking.bindings

import app.prebook.PreBookDetailsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to onPickupAddressSet. The receiver is typed Any, so any non-view-model receiver
 * fails only when invoked.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class PickupAddressSetHandler(
    receiver: Any
) : Function0<Unit>, FunctionReferenceImpl(0, receiver, PreBookDetailsViewModel::class.java, "onPickupAddressSet", "onPickupAddressSet()V", 0) {
    override fun invoke() = (receiver as PreBookDetailsViewModel).onPickupAddressSet()
}
