/*
 * Contract for uploading one batch and returning an integer status, marked with @WorkerThread for
 * background threads.
 */
package upload

import androidx.annotation.WorkerThread
import com.datadog.android.api.context.DatadogContext as EventContext

internal interface UploadHandler {

    @WorkerThread
    fun upload(context: EventContext, batch: List<ByteArray>, batchMeta: ByteArray): Int

}
