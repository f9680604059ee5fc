package util

import androidx.lifecycle.Observer
import app.util.Event

/**
 * Observes one-shot events: an event's content reaches [onEvent] only the first time it is taken,
 * so a re-delivered event (after a configuration change, say) is not handled twice. Without a
 * handler the event is only marked as handled.
 */
class EventObserver<T>(
    private val onEvent: (T) -> Unit = {},
) : Observer<Event<T>> {

    override fun onChanged(value: Event<T>) {
        value.take()?.let(onEvent)
    }
}
