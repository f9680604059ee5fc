package app.coordinator

import app.error.AppError
import com.belronex.core.domain.model.calendar.DomainEvent
import state.Status

/**
 * Maps the history screens' booking events before the history coordinator dispatches them.
 */
class EventMapperImpl : EventMapper {

    /**
     * A calendar entry is placed at its start, so an event without one (a booking with no pickup
     * time) is refused; so is one without a title, which the calendar shows.
     */
    override fun map(event: DomainEvent): Status = when {
        event.start == null -> Status.Error(AppError("The event has no start time"))
        event.title.isBlank() -> Status.Error(AppError("The event has no title"))
        else -> Status.Empty
    }
}
