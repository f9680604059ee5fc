/*
 * Runnable that, depending on an integer type, either delivers an event to the listener stored as
 * a map entry's key or opens the fees tooltip for a booking's pricing.
 */
package app.ui.tasks

import com.belronex.core.domain.model.booking.DomainBookingPricing

import com.belronex.passengerapp.NavGraphHistoryActionFeesTooltip

import event.Event
import event.EventListener

import history.navigation.HistoryCoordinatorImpl

class PricingTask(
    private val type: Int,
    private val data: Any,
    private val extra: Any,
) : Runnable {
    override fun run() {
        when (type) {
            0x0 -> {
                // Only the entry's key is used, and it must be an EventListener; the entry's value
                // is ignored.
                data as Map.Entry<*, *>
                extra as Event<*>

                (data.key as EventListener).onEvent(extra)
            }
            else -> {
                // Any non-zero type lands here.
                data as DomainBookingPricing
                extra as HistoryCoordinatorImpl
                val action = NavGraphHistoryActionFeesTooltip(data)
                // No navigation happens when the coordinator has no nav host controller.
                extra.navHostController?.navigate(action)
            }
        }
    }
}
