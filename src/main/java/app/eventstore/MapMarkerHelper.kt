/*
 * Acts both as an event-store function and as a map marker click listener, and keeps no state.
 * apply reports whether the cursor has any rows, and every marker click is claimed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.eventstore

import android.database.Cursor
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class MapMarkerHelper : SQLiteEventStore.Function<Any?, Any?>, GoogleMap.OnMarkerClickListener {
    /**
     * The result is a Boolean typed as Any?; a cursor with zero rows gives false.
     */
    override fun apply(cursor: Any?): Any? = (cursor as Cursor).count > 0

    override fun onMarkerClick(marker: Marker): Boolean {
        // Consumes the click so the map skips its default marker handling.
        return true
    }
}
