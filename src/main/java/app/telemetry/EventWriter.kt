package app.telemetry

import app.logging2.LogDispatcher
import core.DataWriter
import app.logging.Logger
import events.TelemetryEvent
import app.functional.JsonSerializer
import app.writer.ElementWriter
import serialization.EventSerializer
import serializers.TelemetryEventSerializer

class EventWriter(
    serializer: TelemetryEventSerializer,
    internalLogger: LogDispatcher
) :
    ElementWriter {
    val serializer: JsonSerializer<TelemetryEvent> = serializer
    val internalLogger: Logger = internalLogger

    /**
     * The element must be a TelemetryEvent, or the cast throws.
     */
    override fun write(dataWriter: DataWriter, element: Any): Boolean {
        val event = element as TelemetryEvent
        val serializedEvent = EventSerializer.serialize(serializer, event, internalLogger)
        // If serialization yields null, this returns false and writes nothing.
        return if (serializedEvent == null) {
            // Writes through one EventWriter are serialized on its own monitor, so concurrent
            // events do not interleave in dataWriter.
            false
        } else synchronized(this) { dataWriter.write(serializedEvent) }
    }
}
