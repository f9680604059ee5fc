package app.coordinator

import com.belronex.core.domain.model.calendar.DomainEvent
import state.Status

/**
 * Takes a booking's calendar event from the history screens and answers whether it can be handed
 * on: [Status.Empty] when it can, [Status.Error] with the reason when it cannot.
 */
interface EventMapper {
    fun map(event: DomainEvent): Status
}
