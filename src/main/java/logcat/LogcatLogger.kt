package logcat

import android.util.Log
import app.logging.Logger

/**
 * Writes every level to logcat under the caller's tag; a null tag is logged under [DEFAULT_TAG].
 */
class LogcatLogger : Logger {

    override fun warn(tag: String?, message: String, throwable: Throwable?) {
        Log.w(tag ?: DEFAULT_TAG, message, throwable)
    }

    override fun error(tag: String?, message: String, throwable: Throwable?) {
        Log.e(tag ?: DEFAULT_TAG, message, throwable)
    }

    override fun info(tag: String?, message: String, throwable: Throwable?) {
        Log.i(tag ?: DEFAULT_TAG, message, throwable)
    }

    override fun debug(tag: String, message: String, throwable: Throwable?) {
        Log.d(tag, message, throwable)
    }

    private companion object {
        const val DEFAULT_TAG = "App"
    }
}
