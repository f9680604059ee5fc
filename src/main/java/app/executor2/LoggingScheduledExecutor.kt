/*
 * A single-thread scheduled executor that passes each finished task and any error it threw to
 * UiUtils.logUncaughtException.
 */
package app.executor2

import app.formatting.UiUtils
import app.logging2.LogDispatcher
import java.util.concurrent.ScheduledThreadPoolExecutor

internal class LoggingScheduledExecutor(private val logger: LogDispatcher) :
    ScheduledThreadPoolExecutor(1) {

    public override fun afterExecute(runnable: Runnable?, error: Throwable?) {
        super.afterExecute(runnable, error)
        UiUtils.logUncaughtException(runnable, error, logger)
    }
}
