package persistence;

/**
 * The event store's cursor callbacks: a {@link Function} reads one value out of what the store
 * hands it (a row cursor, a database).
 */
public final class EventStore {

    private EventStore() {
    }

    /**
     * Maps the store's input to a result, e.g. a cursor to whether it has another row.
     */
    public interface Function<T, U> {
        U apply(T input);
    }
}
