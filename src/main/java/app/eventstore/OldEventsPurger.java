/*
 * Deletes every event whose timestamp is older than the cutoff, first recording, per transport,
 * how many are dropped as too old. The number of deleted rows is returned as an Integer.
 */
package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import eventmodel.DropReasons;

public final class OldEventsPurger implements EventStore.RowMapper
{
    public final long cutoffMs;
    public final EventStore store;

    public OldEventsPurger(EventStore store, long cutoffMs)
    {
        this.store = store;
        this.cutoffMs = cutoffMs;
    }

    @Override
    public final Object apply(Object obj)
    {
        SQLiteDatabase database = (SQLiteDatabase)obj;
        EventStore eventstore = store;
        eventstore.getClass();
        String[] args = {
            String.valueOf(cutoffMs)
        };
        // Counting runs before the delete so each record can name its transport; both statements
        // share the same strict less-than bound, so an event exactly at the cutoff is kept.
        Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
        try
        {
            for(; cursor.moveToNext();)
            {
                int i = cursor.getInt(0);
                String transportName = cursor.getString(1);
                eventstore.recordDroppedEvents(i, DropReasons.DropReason.MESSAGE_TOO_OLD, transportName);
            }
        }
        finally
        {
            cursor.close();
        }
        // delete returns the count of removed rows, which becomes the mapper's result.
        return Integer.valueOf(database.delete("events", "timestamp_ms < ?", args));
    }
}
