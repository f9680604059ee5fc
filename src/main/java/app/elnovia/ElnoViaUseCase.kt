package app.elnovia

/**
 * What the ride-search screens (driver search, waiting confirmation, driver not found) cancel the
 * booking with, under the name they give it: the booking cancellation use case their base view
 * model takes.
 */
typealias ElnoViaUseCase = cancellation.CancelBookingUseCase
