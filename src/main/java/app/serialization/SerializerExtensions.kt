package app.serialization

import app.functional.JsonSerializer
import app.logging.Logger

/**
 * The JSON text of [model] as UTF-8 bytes, ready to be written into a batch; null when the
 * serializer fails, in which case the failure is logged to the maintainers and nothing is written.
 */
fun <T : Any> JsonSerializer<T>.serializeToByteArray(model: T, internalLogger: Logger): ByteArray? {
    return try {
        format(model)?.toByteArray(Charsets.UTF_8)
    } catch (e: Throwable) {
        internalLogger.logToTarget(
            Logger.LogLevel.ERROR,
            Logger.LogCategory.MAINTAINER,
            "Error serializing ${model.javaClass.simpleName} model",
            e
        )
        null
    }
}
