/*
 * Holds mutable user-log state: a writer that starts as a no-op until it is replaced, and an
 * atomic flag that records initialization and starts false.
 */
package app.userlogs

import com.datadog.android.api.storage.NoOpDataWriter as ProviderImpl
import com.datadog.android.api.storage.DataWriter as Provider
import com.google.gson.JsonObject as JsonObjectBuilder
import java.util.concurrent.atomic.AtomicBoolean

internal class UserLogsState {
    @JvmField
    var writer: Provider<JsonObjectBuilder> = ProviderImpl()

    @JvmField
    val initialized: AtomicBoolean = AtomicBoolean(false)
}
