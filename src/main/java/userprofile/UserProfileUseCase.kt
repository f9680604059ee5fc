package userprofile

import app.payment3.PaymentRepository

/**
 * The signed-in user's data as the ride reminders read it, from the user repository that the
 * activity component builds for them (the same one the booking request is given).
 */
class UserProfileUseCase(
    private val userRepository: PaymentRepository,
)
