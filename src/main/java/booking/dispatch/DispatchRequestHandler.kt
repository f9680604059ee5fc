package booking.dispatch

import appupdate.model.AppUpdateStatus
import state.Result

interface DispatchRequestHandler {
    /**
     * The application's latest update status, or a failure when it cannot be read.
     */
    suspend fun handle(): Result<AppUpdateStatus>
}
