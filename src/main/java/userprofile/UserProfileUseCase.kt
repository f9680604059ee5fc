package userprofile

import app.profile.ProfileRepository

/**
 * The signed-in user's profile, as the ride reminders read it, from the profile repository.
 */
class UserProfileUseCase(
    private val profileRepository: ProfileRepository,
)
