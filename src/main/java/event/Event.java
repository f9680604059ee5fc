package event;

import consent.DataCollectionConsent;

/**
 * A typed event: a payload together with its type.
 *
 * @param <T> the type of the event payload.
 */
public final class Event<T> {
    public final Class<T> type;
    public final T payload;

    /**
     * The only constructor takes a DataCollectionConsent, so type is always
     * DataCollectionConsent.class and T must match it.
     */
    public Event(final DataCollectionConsent payload) {
        this.type = (Class<T>) DataCollectionConsent.class;
        this.payload = (T) payload;
    }

    @Override
    public final String toString() {
        return String.format("Event{type: %s, payload: %s}", type, payload);
    }
}
