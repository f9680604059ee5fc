package app.location

/**
 * The date steps and the flight tracker receive this under the name LocationRepository: it is the
 * booking's [datetime.DateTimeProvider] (the slot BookLaterViewModel's `config` and the flight
 * tracker's `navigator` take).
 */
typealias LocationRepository = datetime.DateTimeProvider
