package rum

import com.datadog.android.api.storage.NoOpDataWriter
import com.datadog.android.core.configuration.Configuration as Config
import com.datadog.android.api.storage.DataWriter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds the current data writer, a no-op one until it is replaced.
 */
class DataWriterHolder(config: Config) {

    /**
     * Starts as a no-op writer, so writes made before replacement are discarded.
     */
    var writer: DataWriter<Any> = NoOpDataWriter()

    val enabled = AtomicBoolean(false)
}
