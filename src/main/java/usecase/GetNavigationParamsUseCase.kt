package usecase

import android.os.Build
import android.os.Bundle
import app.domain.Effect
import app.error.AppError
import intent.NavigationParamsSource
import state.Result

/**
 * Reads the navigation params the current flow activity was started with (the
 * EXTRA_NAVIGATION_PARAMS extra the flow launchers put in) and then removes them from the
 * intent, so they are acted on once.
 */
class GetNavigationParamsUseCase(
    private val navigationParamsSource: NavigationParamsSource,
) {
    /**
     * Failure when there is no current activity, no extras or no params among them.
     */
    operator fun invoke(): Result<Effect> {
        val extras = navigationParamsSource.getExtras()
        if (extras !is Result.Success) {
            return Result.Failure(AppError("No navigation params: the activity has no extras."))
        }
        val params = readParams(extras.data)
            ?: return Result.Failure(AppError("No navigation params among the activity extras."))
        navigationParamsSource.clearExtras()
        return Result.Success(params)
    }

    private fun readParams(extras: Bundle): Effect? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extras.getParcelable(EXTRA_NAVIGATION_PARAMS, Effect::class.java)
        } else {
            @Suppress("DEPRECATION")
            extras.getParcelable(EXTRA_NAVIGATION_PARAMS)
        }

    private companion object {
        const val EXTRA_NAVIGATION_PARAMS = "EXTRA_NAVIGATION_PARAMS"
    }
}
