package app.mapping

/**
 * A mapper that can modify or replace an event.
 */
interface EventMapper<T> {

    /**
     * Maps the given event.
     * @param event the event to map
     * @return the modified, replaced or untouched event, or null to drop it
     */
    fun map(event: T): T?

}
