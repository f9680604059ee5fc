// Stand-in for the Datadog Android SDK (not served by any registry): only the members the app uses.
package com.datadog.android.api.storage

/** Writes one event of a feature, of type [T], into the batch that [EventBatchWriter] holds. */
interface DataWriter<T> {

    /** Writes [element] through [writer]; false when nothing was written. */
    fun write(writer: EventBatchWriter, element: T): Boolean
}
