package app.logging

/**
 * Only debug requires a non-null tag; the other levels accept a null tag.
 */
interface Logger {
    fun warn(
        tag: String?,
        message: String,
        throwable: Throwable? = null,
    )

    fun error(
        tag: String?,
        message: String,
        throwable: Throwable? = null,
    )

    fun info(
        tag: String?,
        message: String,
        throwable: Throwable? = null,
    )

    fun debug(
        tag: String,
        message: String,
        throwable: Throwable? = null,
    )

    /**
     * Shortcuts go through Logging.facade, so they reach whatever Logging.logger holds at call
     * time and never pass a throwable.
     */
    object LoggerShortcuts {
        fun debug(
            tag: String,
            message: String,
        ) = Logging.facade.debug(tag, message)

        fun error(
            tag: String,
            message: String,
        ) = Logging.facade.error(tag, message)

        fun info(
            tag: String,
            message: String,
        ) = Logging.facade.info(tag, message)

        fun warn(
            tag: String,
            message: String,
        ) = Logging.facade.warn(tag, message)
    }
}
