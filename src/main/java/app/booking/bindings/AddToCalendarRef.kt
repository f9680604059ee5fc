/*
 * Lets a history coordinator's addToCalendar be passed around as a function value that takes a
 * domain event.
 */
package app.booking.bindings

import com.belronex.core.domain.model.calendar.DomainEvent
import state.Status as EmptyResult
import history.navigation.HistoryCoordinatorImpl

/**
 * Adapter class for invoking a function reference.
 */
class AddToCalendarRef(
    private val receiver: HistoryCoordinatorImpl
) : (DomainEvent) -> EmptyResult {
    override fun invoke(p1: DomainEvent): EmptyResult {
        // The coordinator's status is returned unchanged.
        return receiver.addToCalendar(p1)
    }
}
