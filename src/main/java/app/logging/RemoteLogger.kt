/*
 * Sends every log level to a remote log client, formatting each message as "tag: message" with an
 * Android Log priority and no extras. The client is created lazily by a factory object. That
 * factory configures a builder, picks a processor from the builder's flags and the current logging
 * backend, and then tags the client.
 */
package app.logging

import android.util.Log
import applogging.AppLogging
import logbackend.AppLogBackend
import logprocessors.CompositeProcessor
import logprocessors.VersionProcessor
import remotelog.RemoteLogClient
import app.di.NonBlankValidator

class RemoteLogger : Logger {

    /**
     * Kotlin's default lazy is synchronized, so the factory runs once, on the first log call from
     * any thread. Later calls reuse the same client.
     */
    private val loggerDelegate =
        lazy(RemoteLoggerFactory)

    internal object RemoteLoggerFactory :
        () -> RemoteLogClient {
        override fun invoke(): RemoteLogClient {
            val builder = RemoteLogClient.Builder()
            builder.setDebug(false)

            builder.setAutoAddVersion(false)

            builder.setSendEventsEnabled(true)

            builder.setAnonymous(false)

            builder.setLogProperties(false)

            // When the backend is not an AppLogBackend, info and userScope are null. The event
            // processor is then built with null backend, info and scope.
            val backend = AppLogging.backend
            val info =
                (backend as? AppLogBackend)?.sessionInfo()
            val userScope =
                (backend as? AppLogBackend)?.userScope
            val client =
                RemoteLogClient(
                    processor =
                        when {
                            // Branches on the builder's event and version flags. Both flags give
                            // the event processor combined with a version processor. Events alone
                            // give the event processor. Version alone gives a version processor,
                            // using "unknown" when there is no session info. Neither gives a
                            // NonBlankValidator.
                            builder.sendEventsEnabled &&
                                builder.autoAddVersion ->
                                CompositeProcessor(
                                    builder.buildProcessor(
                                        backend as? AppLogBackend,
                                        info,
                                        userScope,
                                    ),
                                    VersionProcessor(
                                        info?.appVersion
                                            ?: "unknown",
                                    ),
                                )

                            builder.sendEventsEnabled ->
                                builder.buildProcessor(
                                    backend as? AppLogBackend,
                                    info,
                                    userScope,
                                )

                            builder.autoAddVersion ->
                                VersionProcessor(
                                    info?.appVersion
                                        ?: "unknown",
                                )

                            else -> NonBlankValidator()
                        },
                )

            // Adds a fixed identifying tag to the client before it is returned.
            client.tags["human-readable-id"] =
                "samplecab"
            return client
        }
    }

    override fun warn(
        tag: String?,
        message: String,
        throwable: Throwable?,
    ) {
        // A null tag is rendered by the string template as "null: message".
        loggerDelegate.value.log(
            state = Log.WARN,
            message = "$tag: $message",
            throwable = throwable,
            extras = emptyMap(),
        )
    }

    override fun error(
        tag: String?,
        message: String,
        throwable: Throwable?,
    ) {
        loggerDelegate.value.log(
            state = Log.ERROR,
            message = "$tag: $message",
            throwable = throwable,
            extras = emptyMap(),
        )
    }

    override fun info(
        tag: String?,
        message: String,
        throwable: Throwable?,
    ) {
        loggerDelegate.value.log(
            state = Log.INFO,
            message = "$tag: $message",
            throwable = throwable,
            extras = emptyMap(),
        )
    }

    override fun debug(
        tag: String,
        message: String,
        throwable: Throwable?,
    ) {
        loggerDelegate.value.log(
            state = Log.DEBUG,
            message = "$tag: $message",
            throwable = throwable,
            extras = emptyMap(),
        )
    }
}
