/*
 * Serves two unrelated callbacks over one stored target, cast differently by each. As a scope
 * callback it treats the target as a u3_2 value. As a row mapper it treats it as the EventStore,
 * deletes every dropped-event record and stamps the global state with the store clock's current
 * time as the last metrics upload.
 */
package app.eventstore;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import io.sentry.IScope;
import io.sentry.u3_2;
import io.sentry.ScopeCallback;

public final class DroppedEventsReset implements EventStore.RowMapper, ScopeCallback
{
    public final Object target;

    public DroppedEventsReset(Object obj)
    {
        target = obj;
    }

    // Clears the scope's current value only while it still holds the target.
    @Override
    public final void run(IScope scope)
    {
        // The cast throws ClassCastException if this instance was built with an EventStore, so
        // each instance suits only one of the two roles.
        u3_2 expected = (u3_2)target;
        expected.getClass();
        // The check and the call to scope.a() run under the lock of scope.n, so no other holder of
        // that lock can change scope.b between them.
        synchronized(scope.n)
        {
            if(scope.b == expected)
            {
                scope.a();
            }
            return;
        }
    }

    @Override
    public final Object apply(Object obj)
    {
        EventStore eventstore = (EventStore)target;
        SQLiteDatabase database = (SQLiteDatabase)obj;
        eventstore.getClass();
        SQLiteStatement sqlitestatement = database.compileStatement("DELETE FROM log_event_dropped");
        sqlitestatement.execute();
        StringBuilder stringbuilder = new StringBuilder();
        // The update has no WHERE clause, so the time is written to every row of
        // global_log_event_state.
        stringbuilder.append("UPDATE global_log_event_state SET last_metrics_upload_ms=");
        stringbuilder.append(eventstore.clock.getTime());
        sqlitestatement = database.compileStatement(stringbuilder.toString());
        sqlitestatement.execute();
        return null;
    }
}
