/*
 * Binds a HistoryCoordinatorImpl into a no-argument function that calls onPickupAddressDismissed
 * on it, through the HistoryCoordinator interface, whenever it is invoked.
 */
package app.booking.bindings

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class PickupAddressDismissedRef(coordinator: HistoryCoordinatorImpl) :
    FunctionReferenceImpl(0, coordinator, HistoryCoordinator::class.java, "onPickupAddressDismissed", "onPickupAddressDismissed()V", 0),
    Function0<Any?> {
    override fun invoke(): Any? = (receiver as HistoryCoordinator).onPickupAddressDismissed()
}
