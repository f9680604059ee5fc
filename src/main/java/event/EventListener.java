package event;

/**
 * Represents an event listener, which expects to handle incoming Events.
 */
public interface EventListener {
    /**
     * Handles an incoming event.
     *
     * @param event the typed event.
     */
    void onEvent(Event<?> event);
}
