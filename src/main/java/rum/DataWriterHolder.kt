package rum

import noop.NoOpDataWriter
import configuration.Config
import persistence.DataWriter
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
