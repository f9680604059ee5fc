// Stand-in for the Datadog Android SDK (not served by any registry): only the members the app uses.
package com.datadog.android.core.internal.persistence

/** Identifies one stored batch of events. */
data class BatchId(val id: String)
