/*
 * Detects a stalled handler thread from a separate thread: each round posts a fresh Ping and waits
 * up to five seconds for it to run. On timeout the AnrSettings listener receives an AnrException
 * with the handler thread's stack, and the loop then waits until the ping runs. Rounds are half a
 * second apart, and setting stopped or interrupting the thread ends the loop.
 */
package app.anr

import android.os.Handler
import anr.AnrSettings

class AnrWatchdog(private val handler: Handler) : Runnable {
    companion object {
        private const val TIMEOUT_MILLIS = 5000L
        private const val INTERVAL_MILLIS = 500L
    }

    @Volatile
    var stopped = false
    override fun run() {
        try {
            while (!Thread.interrupted()) {
                if (stopped) return
                var needPost: Boolean
                val ping = Ping()
                // The ping's monitor is held before posting, and Ping.run is synchronized on the
                // same object, so the notify cannot happen before wait releases the monitor and
                // the signal is not lost.
                synchronized(ping) {
                    needPost = handler.post(ping)
                    if (!needPost) return
                    (ping as Object).wait(TIMEOUT_MILLIS)
                    val signaled = ping.signaled
                    // The handler thread did not run the ping in time: report it and wait until it does.
                    if (!signaled) {
                        AnrSettings.listener.onAppNotResponding(
                            AnrException(handler.looper.thread)
                        )
                        (ping as Object).wait()
                    }
                }
                if (INTERVAL_MILLIS > 0) {
                    Thread.sleep(INTERVAL_MILLIS)
                }
            }
        } catch (e: InterruptedException) {
        }
    }

    internal class Ping : Runnable {
        var signaled = false
        @Synchronized
        override fun run() {
            signaled = true
            (this as Object).notifyAll()
        }
    }
}
