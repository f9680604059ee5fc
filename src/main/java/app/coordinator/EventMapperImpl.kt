package app.coordinator

/**
 * Maps the history screens' booking events before the history coordinator dispatches them.
 */
class EventMapperImpl
