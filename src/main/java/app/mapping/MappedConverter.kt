package app.mapping

import app.functional.JsonSerializer

/**
 * Passes each model through [eventMapper] before formatting it; models mapped to null are not formatted.
 */
class MappedConverter<T : Any>(private val eventMapper: EventMapper<T>, private val converter: JsonSerializer<T>) :
    JsonSerializer<T> {

    override fun format(model: T): String? {
        // A null from the mapper drops the model: format returns null and the converter never
        // runs.
        return eventMapper.map(model)?.let { converter.format(it) }
    }
}
