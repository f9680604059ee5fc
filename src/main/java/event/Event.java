package event;

import com.google.firebase.DataCollectionDefaultChange;

/**
 * A typed event: a payload together with its type.
 *
 * @param <T> the type of the event payload.
 */
public final class Event<T> {
    public final Class<T> type;
    public final T payload;

    /**
     * The only constructor takes a DataCollectionDefaultChange, so type is always
     * DataCollectionDefaultChange.class and T must match it.
     */
    public Event(final DataCollectionDefaultChange payload) {
        this.type = (Class<T>) DataCollectionDefaultChange.class;
        this.payload = (T) payload;
    }

    @Override
    public final String toString() {
        return String.format("Event{type: %s, payload: %s}", type, payload);
    }
}
