package upload

import androidx.annotation.WorkerThread
import context.EventContext

internal interface UploadHandler {

    /**
     * Implementations may block on network I/O, so this must be called off the main thread.
     */
    @WorkerThread
    fun upload(context: EventContext, batch: List<ByteArray>, batchMeta: ByteArray): Int

}
