package app.writer

import app.logging.Logger
import app.functional.JsonSerializer
import app.persistence.ElementSink
import app.json.JsonObjectBuilder
import app.core.Writer
import app.serialization.serializeToByteArray

class ElementWriter(
    private val serializer : JsonSerializer<JsonObjectBuilder>,
    private val internalLogger: Logger
) : ElementSink {

    override fun append(writer: Writer, element: JsonObjectBuilder) : Boolean {
        // A null serialization result returns false without taking the lock or writing anything.
        val jsonString = serializer.serializeToByteArray(element, internalLogger) ?: return false
        // Locks on this instance so concurrent appends don't interleave their writes.
        return synchronized(this) {
            writer.write(jsonString)
        }
    }

}
