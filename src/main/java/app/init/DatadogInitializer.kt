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
        // An empty client token string counts as missing and stops initialization with an error.
        val clientToken = contextProvider.resolveContext().getString(R.string.datadog_client_token).takeIf { it.isNotEmpty() }
        if(clientToken == null) {
            return Status.Error(AppError("Datadog is not initialized, client token was missing."))
        }

        val application = contextProvider.getApplication()
        val credentials = g6.c_2(clientToken)

        val logsConfig = g6.b_2.h
        val rumConfig = g6.b_2.k
        val coreConfig = g6.b_2.g
        val site = f6.c_2.US1
        val endpointUrl = site.d

        val logsConfiguration = g6.b_2.b_3.b_4(endpointUrl, logsConfig.b, logsConfig.c)

        g6.b_2.b_3.c_2.a(rumConfig, endpointUrl, 0.0f, 0.0f, 4094)

        val coreConfiguration = g6.b_2.a_2.a(coreConfig, 0, 0, site, 510)

        val configuration = g6.b_2(coreConfiguration, logsConfiguration, null, null, null, emptyMap())

        val errorLevel = d8.f_2.a_2.ERROR
        val initialized = f6.b_2.c
        val userTarget = d8.f_2.b_2.USER
        // A second call only logs a warning and skips building a new core; the result still
        // reports success.
        if (initialized.get()) {
            a7.b_2.a.b(d8.f_2.a_2.WARN, userTarget, "The Datadog library has already been initialized.", null)
        } else {
            // The SDK instance id is the SHA-256 hash of the client token and the site.
            val input = clientToken + configuration.a.i.c
            // Stays null when SHA-256 is unavailable, which stops initialization before a core is
            // created.
            val instanceId = try {
                val digest = MessageDigest.getInstance("SHA-256")
                val bytes = input.toByteArray(Charsets.UTF_8)
                digest.update(bytes)
                val hashBytes = digest.digest()
                iv.o_2.E(hashBytes, g8.d_2.c)
            } catch (e: NoSuchAlgorithmException) {
                a7.b_2.a.b(errorLevel, userTarget, "Cannot generate SHA-256 hash.", e)
                null
            }
            if (instanceId == null) {
                a7.b_2.a.b(errorLevel, userTarget, "Cannot create SDK instance ID, stopping SDK initialization.", null)
            } else {
                // The core is stored and started before the initialized flag is set, so the flag
                // is set only after a core exists.
                val core = f8.b_2(application, credentials, configuration, instanceId)
                f6.b_2.a_5 = core
                core.g()
                initialized.set(true)
            }
        }

        // Reads the shared flag again, so success here also covers initialization done earlier by
        // another caller.
        return if (f6.b_2.c.get()) Status.Empty else Status.Error(null)
    }
}
