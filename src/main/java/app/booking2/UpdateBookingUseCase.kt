package app.booking2

/**
 * The use case that confirms an update of a booking by id ([ConfirmBookingUseCase.confirmBookingSuspend]),
 * under the name the pairing's payment authorization gives it; the shared payment authorization
 * view model takes the same class as its update-booking use case.
 */
typealias UpdateBookingUseCase = ConfirmBookingUseCase
