package booking.dispatch

import app.navigation5.StartUpdateContinuation
import app.update.AppUpdateStatusSource
import app.update.ApplicationStatusConfig

class DelegatingDispatchRequestHandler(
    applicationStatusRepository: ApplicationStatusConfig,
) : DispatchRequestHandler {
    /**
     * The config is held through the AppUpdateStatusSource type, and each request is forwarded to
     * it unchanged.
     */
    private val delegate: AppUpdateStatusSource = applicationStatusRepository
    override fun handle(action: StartUpdateContinuation): Any? = delegate.handle(action)
}
