/*
 * Decides when to ask for a store rating from two values kept in RatingStore plus the app's
 * version name. shouldShowRatingPrompt reads the accepted flag and the version the prompt was last
 * shown under. acceptRatingPrompt and markPromptShown write those two values. Once acceptance is
 * stored, the prompt is never shown again. Once it is marked shown, it stays hidden until the
 * version name changes.
 */
package app.rating

import preferences.RatingStore
import state.Result
import state.Status
import app.version.VersionInfo

class RatingPromptRepositoryImpl(
    private val ratingStore: RatingStore,
    private val versionInfo: VersionInfo
) : RatingPromptRepository {

    companion object {
        /**
         * The prompt needs strictly more bookings than this, so 4 bookings qualify and 3 do not.
         */
        private const val RATING_PROMPT_PASSENGER_BOOKING_COUNT = 3
        private const val HAS_USER_ACCEPTED_TO_RATE_ON_STORE =
            "HAS_USER_ACCEPTED_TO_RATE_ON_STORE"
        private const val LAST_VERSION_NAME_RATING_PROMPT_SHOWN =
            "LAST_VERSION_NAME_RATING_PROMPT_SHOWN"
    }

    override fun shouldShowRatingPrompt(
        currentBookingCount: Int
    ): Result<Boolean> {
        return when (val hasAcceptedToRate = ratingStore.getBoolean(HAS_USER_ACCEPTED_TO_RATE_ON_STORE, null)) {
            is Result.Success -> {
                // If the last-shown version can't be read, the version check is skipped, and only
                // the flag and the booking count decide.
                when (val lastVersionNameRateShown =
                    ratingStore.getString(LAST_VERSION_NAME_RATING_PROMPT_SHOWN, null)) {
                    is Result.Success -> {
                        var openStore = !hasAcceptedToRate.data &&
                                currentBookingCount > RATING_PROMPT_PASSENGER_BOOKING_COUNT
                        if (openStore) {
                            // For example, with no acceptance, 5 bookings, and the prompt last
                            // shown under version A while the current version is B, the result is
                            // true. If the current version is also A, the result is false.
                            openStore = lastVersionNameRateShown.data !=
                                    versionInfo.load().versionName.value
                        }
                        Result.Success(openStore)
                    }
                    is Result.Failure -> Result.Success(
                        !hasAcceptedToRate.data &&
                                currentBookingCount > RATING_PROMPT_PASSENGER_BOOKING_COUNT
                    )
                }
            }
            is Result.Failure -> Result.Failure(null)
        }
    }

    override fun acceptRatingPrompt(): Status {
        ratingStore.putBoolean(HAS_USER_ACCEPTED_TO_RATE_ON_STORE, null, true)
        return Status.Empty
    }

    override fun markPromptShown(): Status {
        ratingStore.putString(LAST_VERSION_NAME_RATING_PROMPT_SHOWN, versionInfo.load().versionName.value, null)
        return Status.Empty
    }
}
