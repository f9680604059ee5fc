package api

import com.datadog.android.api.context.DatadogContext

/**
 * Builds the upload request for one batch of events, from the SDK's state at upload time.
 */
interface RequestFactory {

    /**
     * The request carrying [batch], one serialized event per entry; throws when the batch cannot
     * be sent in the request's format.
     */
    fun create(context: DatadogContext, batch: List<ByteArray>): UploadRequest
}
