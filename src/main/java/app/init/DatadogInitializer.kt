/*
 * Sets up the Datadog SDK with a client token read from a string resource, using the US1 site's
 * intake endpoint for both logs and RUM. If the token is empty, an error is returned before
 * anything is built. If the SDK's shared initialized flag is already set, a warning is logged and
 * setup is skipped. Otherwise a SHA-256 instance id is derived, and a new core is installed
 * globally and started. The status returned is read back from that flag.
 */
package app.init

import app.lifecycle.ActivityLifecycleTracker
import app.error.AppError
import com.apcurium.MK.ACTaxi.R
import state.Status
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Initializes Datadog.
 */
internal class DatadogInitializer(private val contextProvider: ActivityLifecycleTracker): FeatureInitializer {
    override suspend fun init(): Status {
        val clientToken = contextProvider.currentContext.getString(R.string.datadog_client_token).takeIf { it.isNotEmpty() }
        if(clientToken == null) {
            return Status.Error(AppError("Datadog is not initialized, client token was missing."))
        }

        val application = contextProvider.application
        val credentials = Credentials(clientToken)

        val site = DatadogSite.US1
        val endpointUrl = site.intakeEndpoint

        val configuration = Configuration(site, logsEndpoint = endpointUrl, rumEndpoint = endpointUrl)

        val errorLevel = InternalLogger.Level.ERROR
        val initialized = Datadog.isInitialized
        if (initialized.get()) {
            InternalLogger.log(InternalLogger.Level.WARN, "The Datadog library has already been initialized.", null)
        } else {
            // The SDK instance id is the SHA-256 hash of the client token and the site.
            val input = clientToken + configuration.site.name
            // Hex-encodes the 32-byte digest as 64 characters, two per byte. If SHA-256 is
            // unavailable, the id becomes null.
            val instanceId = try {
                val digest = MessageDigest.getInstance("SHA-256")
                val bytes = input.toByteArray(Charsets.UTF_8)
                digest.update(bytes)
                val hashBytes = digest.digest()
                hashBytes.joinToString("") { "%02x".format(it) }
            } catch (e: NoSuchAlgorithmException) {
                InternalLogger.log(errorLevel, "Cannot generate SHA-256 hash.", e)
                null
            }
            if (instanceId == null) {
                InternalLogger.log(errorLevel, "Cannot create SDK instance ID, stopping SDK initialization.", null)
            } else {
                val core = DatadogCore(application, credentials, configuration, instanceId)
                Datadog.core = core
                core.initialize()
                initialized.set(true)
            }
        }

        // A setup done earlier also counts as success, so a repeat call returns Empty.
        return if (Datadog.isInitialized.get()) Status.Empty else Status.Error(null)
    }
}
