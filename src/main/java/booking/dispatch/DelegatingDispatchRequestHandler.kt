/*
 * Answers DispatchRequestHandler with the latest update status from the application status config,
 * viewed as an AppUpdateStatusSource; its result, failure included, is returned unchanged.
 */
package booking.dispatch

import appupdate.model.AppUpdateStatus
import app.update.AppUpdateStatusSource
import app.update.ApplicationStatusConfig
import state.Result

class DelegatingDispatchRequestHandler(
    applicationStatusRepository: ApplicationStatusConfig,
) : DispatchRequestHandler {
    private val delegate: AppUpdateStatusSource = applicationStatusRepository
    override suspend fun handle(): Result<AppUpdateStatus> = delegate.getLatest()
}
