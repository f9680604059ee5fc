package app.logging2

/**
 * Builds the handler of the SDK category: logcat, under the tag "SdkLog", so the SDK's own
 * messages stay apart from the app's.
 */
object SdkLogHandlerFactory : () -> LogHandler? {
    private const val TAG = "SdkLog"

    override fun invoke(): LogHandler? = LogcatLogHandler(TAG)
}
