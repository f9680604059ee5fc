package app.config

/**
 * Process-wide settings that parts of the app register at start-up and others read later.
 */
object Config {
    /**
     * The registered receiver of reported messages (the log dispatcher reads it as a
     * [app.logsink.LogSink]); null until one is registered, and readers then fall back to their
     * default.
     */
    object b2b {
        @Volatile
        var instance: Any? = null
    }
}
