// Stand-in for the Datadog Android SDK (not served by any registry): only the members the app uses.
package com.datadog.android.api.storage

/** The writer a feature holds before it is set up: it discards every event. */
class NoOpDataWriter<T> : DataWriter<T> {

    /** Writes nothing, so it always answers false. */
    override fun write(writer: EventBatchWriter, element: T): Boolean = false
}
