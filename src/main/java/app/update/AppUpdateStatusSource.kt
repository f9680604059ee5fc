package app.update

import appupdate.model.AppUpdateStatus
import state.Result

/**
 * Gives the application's latest status.
 */
interface AppUpdateStatusSource {

    /**
     * The latest status, or a failure when it cannot be read.
     */
    suspend fun getLatest(): Result<AppUpdateStatus>
}
