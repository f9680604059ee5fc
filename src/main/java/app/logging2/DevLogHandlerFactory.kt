package app.logging2

/**
 * Builds the handler of the CONSOLE category: logcat, under the tag "App".
 */
object DevLogHandlerFactory : () -> LogHandler {
    private const val TAG = "App"

    override fun invoke(): LogHandler = LogcatLogHandler(TAG)
}
