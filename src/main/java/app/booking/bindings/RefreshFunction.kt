package app.booking.bindings

import app.booking.pickup.PickupViewModel
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Adapted one-argument reference; the argument is ignored and refresh takes none.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class RefreshFunction(
    pickupViewModel: PickupViewModel
) : AdaptedFunctionReference(1, pickupViewModel, PickupViewModel::class.java, "refresh", "refresh()V", 4), suspend () -> Unit {
    override suspend fun invoke() {
        (receiver as PickupViewModel).refresh()
    }
}
