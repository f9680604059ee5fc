package app.logsink

import app.logging.Logging

/**
 * The sink used while no other one is registered in [app.config.Config.b2b]: writes through the
 * app's log facade, so errors also reach the remote log (see Logging.logger).
 */
class DefaultLogSink : LogSink {
    override fun error(message: String) = Logging.facade.error(TAG, message)

    override fun debug(message: String) = Logging.facade.debug(TAG, message)

    private companion object {
        const val TAG = "LogSink"
    }
}
