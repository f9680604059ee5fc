/*
 * Runnable that dispatches on an integer type to one of three jobs, each casting its untyped data
 * and extra to the types it needs. Type 0 provides a value once to a BookingViewModel and hands it
 * to any waiting handler. Type 1 opens card payment validation for an effect's id. Any other type
 * opens the pre-booking details in history for a booking.
 */
package app.ui.tasks

import android.os.Bundle

import app.domain.Effect

import app.navigation5.PlaceBookingCoordinator

import booking.model.DomainBooking

import com.apcurium.MK.ACTaxi.R

import history.navigation.HistoryCoordinatorImpl

import com.google.firebase.inject.Deferred

import com.google.firebase.inject.Provider as Supplied

class NavigateTask(
    private val type: Int,
    private val data: Any,
    private val extra: Any,
) : Runnable {
    override fun run() {
        val data = data; val extra = extra
        when (type) {
            0x0 -> {
                data as BookingViewModel
                extra as Supplied<*>
                // A second call, made after a delegate has been set, throws instead of replacing
                // it.
                if (data.delegate !== BookingViewModel.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Reading and clearing the handler and setting the delegate happen in one locked
                // step. The handler taken here is then called outside the lock, and at most once
                // from this path.
                val handler = synchronized(data) {
                    val current = data.handler
                    data.handler = null
                    data.delegate = extra
                    current
                }
                // The handler registered while the value was awaited, if any, gets it.
                (handler as Deferred.DeferredHandler<Any?>?)?.handle(extra as Supplied<Any?>)
            }
            // If the coordinator has no nav controller, nothing happens. Otherwise the card id
            // travels in the bundle under the key "id".
            0x1 -> {
                data as Effect.EditCard
                extra as PlaceBookingCoordinator
                val id = data.id
                val navController = extra.getNavController()
                if (navController != null) {
                    val bundle = Bundle()
                    bundle.putString("id", id)
                    navController.navigate(R.id.nav_graph_booking_action_edit_card_payment_validation, bundle)
                }
            }
            else -> {
                data as DomainBooking
                extra as HistoryCoordinatorImpl
                val bookingId = data.bookingId
                if (bookingId != null) {
                    val navController = extra.navHostController
                    if (navController != null) {
                        val bundle = Bundle()
                        bundle.putString("bookingId", bookingId)
                        navController.navigate(R.id.nav_graph_history_action_history_prebooking_details, bundle)
                    }
                }
            }
        }
    }
}
