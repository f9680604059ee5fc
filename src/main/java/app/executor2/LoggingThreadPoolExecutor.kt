/*
 * A pool with one core thread and at most threads threads, logging each finished task and its
 * error through UiUtils.logUncaughtException.
 */
package app.executor2

import app.formatting.UiUtils
import app.logging2.LogDispatcher
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Under the ThreadPoolExecutor rules, threads beyond the core one start only when queue refuses a
 * task.
 */
internal class LoggingThreadPoolExecutor(
    threads: Int,
    keepAliveTime: Long,
    timeUnit: TimeUnit,
    queue: LinkedBlockingDeque<Runnable>,
    private val logger: LogDispatcher
) : ThreadPoolExecutor(1, threads, keepAliveTime, timeUnit, queue) {

    public override fun afterExecute(runnable: Runnable?, error: Throwable?) {
        super.afterExecute(runnable, error)
        UiUtils.logUncaughtException(runnable, error, logger)
    }
}
