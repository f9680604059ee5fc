// Stand-in for the Datadog Android SDK (not served by any registry): only the members the app uses.
package com.datadog.android.core.internal.persistence

import com.datadog.android.api.context.DatadogContext
import com.datadog.android.api.storage.EventBatchWriter

/**
 * Where a feature's events are kept in batches until they are uploaded: the writer of the current
 * batch, the reader of the next finished one, and the confirmation that a read batch was handled.
 */
interface Storage {

    /** Hands the writer of the current batch (a new one if [forceNewBatch]) to [callback]. */
    fun writeCurrentBatch(
        datadogContext: DatadogContext,
        forceNewBatch: Boolean,
        callback: EventBatchWriter.Callback?
    )

    /** Calls [batchCallback] with the next batch to upload, or [noBatchCallback] when there is none. */
    fun readNextBatch(noBatchCallback: Function0<*>?, batchCallback: Function2<*, *, *>?)

    /** Confirms that the batch [batchId] was read; [callback] decides whether it is deleted. */
    fun confirmBatchRead(batchId: BatchId, callback: Function1<*, *>?)
}
