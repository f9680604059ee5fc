package applogging

import app.init.Datadog

/**
 * Where the remote log client finds its backend: the started SDK core, or null before the SDK has
 * been initialized.
 */
object AppLogging {
    val backend: Any?
        get() = Datadog.core
}
