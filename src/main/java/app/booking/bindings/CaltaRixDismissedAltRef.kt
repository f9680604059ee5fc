/*
 * Binds a HistoryCoordinatorImpl into a no-argument function that calls onCaltaRixDismissed on it
 * through HistoryCoordinator each time it runs.
 */
package app.booking.bindings

import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class CaltaRixDismissedAltRef(coordinator: HistoryCoordinatorImpl) :
    FunctionReferenceImpl(0, coordinator, HistoryCoordinator::class.java, "onCaltaRixDismissed", "onCaltaRixDismissed()V", 0),
    Function0<Any?> {
    override fun invoke(): Any? = (receiver as HistoryCoordinator).onCaltaRixDismissed()
}
