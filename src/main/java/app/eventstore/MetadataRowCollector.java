/*
 * Wraps one object used two ways: as a u0_2.b_2 callback it casts the object to v0_2 and returns
 * its m0() result, and as a row mapper it casts it to a Map and fills it from a cursor.
 */
package app.eventstore;

import android.database.Cursor;

import io.sentry.u0_2;
import io.sentry.v0_2;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MetadataRowCollector implements EventStore.RowMapper, u0_2.b_2
{
    public final Object map;

    public MetadataRowCollector(Object obj)
    {
        map = obj;
    }

    @Override
    public final Object a()
    {
        v0_2 source = (v0_2)map;
        return source.m0();
    }

    // Groups metadata rows into sets keyed by event id.
    @Override
    public final Object apply(Object obj)
    {
        Map map1 = (Map)map;
        Cursor cursor = (Cursor)obj;
        // Columns are read in the order event id, name, value, matching the query that supplies
        // the cursor.
        while(cursor.moveToNext()) 
        {
            Long long1 = Long.valueOf(cursor.getLong(0));
            Set set = (Set)map1.get(long1);
            // A repeated event id reuses its existing set, so an id with several rows ends up with
            // one set.
            if(set == null)
            {
                set = new HashSet();
                map1.put(long1, set);
            }
            EventStore.MetadataEntry metadataentry = new EventStore.MetadataEntry(cursor.getString(1), cursor.getString(2));
            set.add(metadataentry);
        }
        // The result is carried in the caller's map, so null is returned.
        return null;
    }
}
