/*
 * Builds an EventAnchor from the first column of the first cursor row, paired with the timestamp
 * given at construction.
 */
package app.eventstore;

import android.database.Cursor;

import eventmodel.EventAnchor;

public final class TimestampedRowMapper implements EventStore.RowMapper
{
    public final long timestamp;

    public TimestampedRowMapper(long timestamp)
    {
        this.timestamp = timestamp;
    }

    @Override
    public final Object apply(Object obj)
    {
        Cursor cursor = (Cursor)obj;
        // The result of moveToNext is ignored, so the cursor must have at least one row before
        // getLong is called.
        cursor.moveToNext();
        long l = cursor.getLong(0);
        return new EventAnchor(l, timestamp);
    }
}
