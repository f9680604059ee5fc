package app.userlogs

import b20.ProviderImpl
import j8.Provider
import xb.JsonObjectBuilder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds the writer and a flag for whether setup has run.
 */
internal class UserLogsState {
    @JvmField
    var writer: Provider<JsonObjectBuilder> = ProviderImpl()

    /**
     * Atomic so concurrent callers can test and set it once.
     */
    @JvmField
    val initialized: AtomicBoolean = AtomicBoolean(false)
}
