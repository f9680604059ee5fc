/*
 * Declares one suspending call that returns a Tip profile wrapped in a Result.
 */
package app.onboarding.source

import app.tip2.Tip
import state.Result

interface OnboardingProfileSource {
    suspend fun fetchProfile(forceRefresh: Boolean): Result<Tip>
}
