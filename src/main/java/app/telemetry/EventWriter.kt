/*
 * Serializes telemetry events to JSON bytes and writes them into a batch writer, acting as the
 * storage DataWriter for any element. It returns false when serialization fails, which is reported
 * through the internal logger.
 */
package app.telemetry

import app.logging2.LogDispatcher
import com.datadog.android.api.storage.EventBatchWriter as DataWriter
import app.logging.Logger
import events.TelemetryEvent
import app.functional.JsonSerializer
import com.datadog.android.api.storage.DataWriter as ElementWriter
import app.serialization.serializeToByteArray
import serializers.TelemetryEventSerializer

class EventWriter(
    serializer: TelemetryEventSerializer,
    internalLogger: LogDispatcher
) :
    ElementWriter<Any> {
    val serializer: JsonSerializer<TelemetryEvent> = serializer
    val internalLogger: Logger = internalLogger

    override fun write(dataWriter: DataWriter, element: Any): Boolean {
        // Elements that are not TelemetryEvent fail with ClassCastException.
        val event = element as TelemetryEvent
        val serializedEvent = serializer.serializeToByteArray(event, internalLogger)
        // A null result means serialization failed and nothing is written; otherwise the write
        // runs under this instance's lock, so concurrent writes through it do not interleave.
        return if (serializedEvent == null) {
            false
        } else synchronized(this) { dataWriter.write(serializedEvent) }
    }
}
