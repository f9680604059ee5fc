package serializers

import app.functional.JsonSerializer
import events.TelemetryEvent

/**
 * Formats a telemetry event as the JSON text of its [TelemetryEvent.toJson] form.
 */
class TelemetryEventSerializer : JsonSerializer<TelemetryEvent> {

    override fun format(t: TelemetryEvent): String = t.toJson().toString()
}
