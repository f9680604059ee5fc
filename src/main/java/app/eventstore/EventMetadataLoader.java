/*
 * Loads one batch of pending events for a context and attaches their stored metadata. It first
 * takes events of the context's own priority up to the store's batch size, then tops the batch up
 * with events of the other item types for the same backend and extras. Metadata rows for all
 * loaded ids are read from event_metadata in one query and grouped per id by MetadataRowCollector.
 * Each record that has metadata is then replaced in place by a copy whose event carries those
 * name-value pairs.
 */
package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Set;

import itemtypes.ItemType;
import transport.BasicEventContext;
import transport.EventContext;
import transport.EventData;

public final class EventMetadataLoader implements EventStore.RowMapper
{
    public final EventContext type;
    public final EventStore store;

    public EventMetadataLoader(EventStore store, EventContext context)
    {
        this.store = store;
        type = context;
    }

    @Override
    public final Object apply(Object obj)
    {
        SQLiteDatabase database = (SQLiteDatabase)obj;
        EventStore eventstore = store;
        EventLimits limits = eventstore.limits;
        int i = limits.getLoadBatchSize();
        EventContext eventcontext = type;
        // The batch size is the limit here, so this first call alone may fill the batch.
        ArrayList events = eventstore.loadEvents(database, eventcontext, i);
        ItemType[] itemTypes = ItemType.values();
        int j = 0;
        ItemType itemtype;
        // Fill the remaining batch with events of the other item types of the same backend.
        for(int k = itemTypes.length; j < k; j++)
        {
            itemtype = itemTypes[j];
            // The context's own type was loaded above and is skipped.
            if(itemtype != eventcontext.getPriority())
            {
                // Example: a batch size of 100 with 70 events loaded leaves 30 for the next type;
                // once nothing remains the loop breaks without visiting later types.
                int remaining = limits.getLoadBatchSize() - events.size();
                if(remaining > 0)
                {
                    BasicEventContext.EventBuilder eventbuilder = EventContext.builder();
                    eventbuilder.setBackendName(eventcontext.getBackendName());
                    eventbuilder.setPriority(itemtype);
                    byte[] extras = eventcontext.getExtras();
                    eventbuilder.extras = extras;
                    EventContext otherContext = eventbuilder.build();
                    ArrayList otherEvents = eventstore.loadEvents(database, otherContext, remaining);
                    events.addAll(otherEvents);
                } else
                {
                    break;
                }
            }
        }

        HashMap hashmap = new HashMap();
        // Builds a comma-separated id list, e.g. ids 4, 7 and 9 give event_id IN (4,7,9); with no
        // events it is event_id IN (), which SQLite accepts and matches nothing.
        StringBuilder stringbuilder = new StringBuilder("event_id IN (");
        int i1 = 0;
        int j1;
        for(j1 = events.size(); i1 < j1; i1++)
        {
            EventRecord event = (EventRecord)events.get(i1);
            long id = event.getId();
            stringbuilder.append(id);
            // A comma goes only between ids, never after the last one.
            if(i1 < events.size() - 1)
            {
                stringbuilder.append(',');
            }
        }

        stringbuilder.append(')');
        String selection = stringbuilder.toString();
        String[] columns = {
            "event_id", "name", "value"
        };
        Cursor cursor = database.query("event_metadata", columns, selection, null, null, null, null);
        // The collector fills hashmap with one set of MetadataEntry per event id that has metadata
        // rows.
        EventStore.readCursor(cursor, new MetadataRowCollector(hashmap));

        // A ListIterator lets set() swap a record for its enriched copy without changing list
        // order or size; records with no metadata stay as they are.
        ListIterator listIterator = events.listIterator();
        while(listIterator.hasNext()) 
        {
            EventRecord record = (EventRecord) listIterator.next();
            if(hashmap.containsKey(Long.valueOf(record.getId())))
            {
                EventData.EventDataBuilder dataBuilder = record.getEvent().toBuilder();
                for(Iterator iterator = ((Set)hashmap.get(Long.valueOf(record.getId()))).iterator(); iterator.hasNext();)
                {
                    EventStore.MetadataEntry metadataentry = (EventStore.MetadataEntry)iterator.next();
                    dataBuilder.addMetadata(metadataentry.name, metadataentry.value);
                }

                long recordId = record.getId();
                EventContext recordContext = record.getContext();
                EventData data = dataBuilder.build();
                // The replacement keeps the original id and context; only the event data changes.
                listIterator.set(new BasicEventRecord(recordId, recordContext, data));
            }
        }
        return events;
    }
}
