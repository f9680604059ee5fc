package events

import com.google.gson.JsonObject

/**
 * One event of the app's internal telemetry (a debug or error report of its own machinery), as the
 * telemetry writer stores it: each event gives its own JSON form.
 */
interface TelemetryEvent {

    /**
     * The event as the JSON object that is written into the telemetry batch.
     */
    fun toJson(): JsonObject
}
