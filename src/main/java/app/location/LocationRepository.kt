package app.location

/**
 * What the prebooking date and flight screens are given under this name: the booking date and time
 * settings of the pickers ([datetime.DateTimeProvider]), which the application component already
 * binds for the booking summary.
 */
typealias LocationRepository = datetime.DateTimeProvider
