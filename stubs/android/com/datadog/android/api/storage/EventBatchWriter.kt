// Stand-in for the Datadog Android SDK (not served by any registry): only the members the app uses.
package com.datadog.android.api.storage

/** Writes events into the current batch of a feature's storage. */
interface EventBatchWriter {

    /** Receives the writer of the current batch once the storage has one. */
    fun interface Callback {
        fun onWriterReady(writer: EventBatchWriter)
    }

    /** Appends one serialized [event] to the current batch; false when it could not be written. */
    fun write(event: ByteArray): Boolean
}
