/*
 * Stores Gson JSON objects into an event batch. Each element is first turned into bytes by the
 * serializer extension, and then the byte write happens inside a lock on this instance, so calls
 * on one instance write one at a time.
 */
package app.writer

import app.logging.Logger
import app.functional.JsonSerializer
import com.datadog.android.api.storage.DataWriter as ElementSink
import com.google.gson.JsonObject as JsonObjectBuilder
import com.datadog.android.api.storage.EventBatchWriter as Writer
import app.serialization.serializeToByteArray

class ElementWriter(
    private val serializer : JsonSerializer<JsonObjectBuilder>,
    private val internalLogger: Logger
) : ElementSink<JsonObjectBuilder> {

    override fun write(writer: Writer, element: JsonObjectBuilder) : Boolean {
        // A null serialization result returns false before the batch is touched.
        val jsonString = serializer.serializeToByteArray(element, internalLogger) ?: return false
        // Serialization stays outside the lock, so only the batch write is held per instance.
        return synchronized(this) {
            writer.write(jsonString)
        }
    }

}
