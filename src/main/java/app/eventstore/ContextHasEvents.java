/*
 * Answers, as a Boolean, whether any stored event belongs to the given context, as a row mapper
 * applied to a SQLiteDatabase. It resolves the context's id through EventStore.findContextId and,
 * when an id exists, probes the events table for one matching row.
 */
package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import transport.EventContext;

public final class ContextHasEvents implements EventStore.RowMapper
{
    public final EventContext context;
    public final EventStore store;

    public ContextHasEvents(EventStore store, EventContext context)
    {
        this.store = store;
        this.context = context;
    }

    @Override
    public final Object apply(Object obj)
    {
        SQLiteDatabase database = (SQLiteDatabase)obj;
        EventStore eventstore = store;
        eventstore.getClass();
        Long contextId = EventStore.findContextId(database, context);
        boolean found;
        boolean hasEvents;
        // A context with no stored id cannot have events, so the query is skipped and false is
        // returned.
        if(contextId == null)
        {
            hasEvents = false;
        } else
        {
            String id = contextId.toString();
            String[] args = {
                id
            };
            // LIMIT 1 stops at the first match because only existence matters; the cursor is
            // closed in finally even if moveToNext throws.
            Cursor cursor = eventstore.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", args);
            try
            {
                found = cursor.moveToNext();
            }
            finally
            {
                cursor.close();
            }
            hasEvents = found;
        }
        return Boolean.valueOf(hasEvents);
    }
}
