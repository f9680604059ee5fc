package booking.dispatch

import app.navigation5.StartUpdateContinuation

interface DispatchRequestHandler {
    /**
     * The result is passed back untyped, so callers must cast it themselves.
     */
    fun handle(action: StartUpdateContinuation): Any?
}
