// Stand-in for the Datadog Android SDK (not served by any registry): only the members the app uses.
package com.datadog.android.core.internal.persistence

/** Turns a stored model of type [P] back into an event of type [R]; null when it cannot. */
interface Deserializer<P : Any, R : Any> {
    fun deserialize(model: P): R?
}
