package app.booking.bindings

import app.booking.pickup.PickupViewModel
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Adapted reference run as a suspend callback; refresh itself takes no argument.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class RefreshFunction(
    pickupViewModel: PickupViewModel
) : AdaptedFunctionReference(1, pickupViewModel, PickupViewModel::class.java, "refresh", "refresh()V", 4), suspend () -> Unit {
    override suspend fun invoke() {
        (receiver as PickupViewModel).refresh()
    }
}
