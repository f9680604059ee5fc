/*
 * Turns the latest app update status into an application status outcome. getAppUpdateStatus
 * fetches from the source, optionally through executeWithDelay, and maps failures to a fixed
 * error. getApplicationStatus then picks message, active or inactive.
 */
package app.status

import appupdate.model.AppUpdateStatus
import app.error.AppError
import app.util.executeWithDelay
import appstatus.model.ApplicationStatusOutcome
import state.Result
import app.update.AppUpdateStatusSource
import app.update.ApplicationStatusConfig

class GetApplicationStatusUseCaseImpl(
    applicationStatusConfig: ApplicationStatusConfig
) : GetApplicationStatusUseCase {
    /**
     * The config object is used only as the source of update status.
     */
    private val appUpdateRepository: AppUpdateStatusSource = applicationStatusConfig

    override suspend fun getApplicationStatus(delayDuration: Long?): ApplicationStatusOutcome =
        when (val result = getAppUpdateStatus(delayDuration)) {
            is Result.Success -> {
                val status = result.data

                when {
                    // A message takes precedence over isActive. With showMessage true but a null
                    // message, an active status still yields Active.
                    status.showMessage && status.message != null -> ApplicationStatusOutcome.WithMessage(status.message)
                    status.isActive -> ApplicationStatusOutcome.Active
                    else -> ApplicationStatusOutcome.Inactive
                }
            }

            is Result.Failure -> ApplicationStatusOutcome.Error(result.error)
        }

    suspend fun getAppUpdateStatus(delayDuration: Long?): Result<AppUpdateStatus> {
        // Wrapped in a lambda so the same lookup can run either through executeWithDelay or
        // directly.
        val behaviour: suspend () -> Result<AppUpdateStatus> = {
            when (val result = appUpdateRepository.getLatest()) {
                is Result.Success -> {
                    Result.Success(result.data)
                }

                is Result.Failure -> {
                    // The source's own failure is discarded in favour of this fixed message.
                    Result.Failure(AppError("Failed to determine application status."))
                }
            }
        }

        // Runs the delayed lookup when a delay is given; falls back to a direct lookup if it yields nothing.
        return delayDuration
            ?.let { delayDuration ->
                executeWithDelay(
                    delay = delayDuration,
                    block = behaviour
                )
            }
            ?: behaviour.invoke()
    }
}
