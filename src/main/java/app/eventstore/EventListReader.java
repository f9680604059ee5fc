/*
 * Groups static helpers with a row mapper. The helpers map small integer codes to
 * connection-status strings, register or name integrations, and add a concatenated algorithm entry
 * to a provider. The mapper walks a cursor and builds one EventContext per row from its backend
 * name, priority and Base64-encoded extras, returning them in a list in cursor order.
 */
package app.eventstore;

import android.database.Cursor;
import android.util.Base64;

import io.sentry.h3_2;
import io.sentry.q0_2;

import java.util.ArrayList;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import codec.LevelCodec;
import transport.BasicEventContext;
import transport.EventContext;

public final class EventListReader implements EventStore.RowMapper
{
    public static void registerIntegration(q0_2 integration)
    {
        h3_2 storage = h3_2.a();
        String name = integration.h();
        io.sentry.util.g_2.b(name, "integration is required.");
        storage.a.add(name);
    }

    public static String integrationName(q0_2 integration)
    {
        // Each of the four words is removed wherever it occurs, so for example
        // SentryFooIntegration becomes Foo.
        return integration.getClass().getSimpleName().replace("Sentry", "").replace("Integration", "")
                .replace("Interceptor", "").replace("EventProcessor", "");
    }

    public static String connectionStatusLabel(int i)
    {
        if(i == 1)
        {
            return "connected";
        }
        if(i == 2)
        {
            return "not_connected";
        }
        // Only codes 1 to 3 are accepted; any other value throws a NullPointerException through
        // throw null.
        if(i != 3)
        {
            throw null;
        }
        return "maybe";
    }

    public static void appendPairAndAddAlgorithm(StringBuilder builder, String first, String second, ConfigurableProvider provider, String key)
    {
        builder.append(first);
        builder.append(second);
        // The key is mapped to the builder's existing contents followed by first and second.
        provider.addAlgorithm(key, builder.toString());
    }

    public static String connectionStatusName(int i)
    {
        if(i == 1)
        {
            return "CONNECTED";
        }
        if(i == 2)
        {
            return "NOT_CONNECTED";
        }
        if(i == 3)
        {
            return "MAYBE";
        }
        // Unlike connectionStatusLabel, an unknown code returns the text "null" instead of
        // throwing.
        return "null";
    }

    @Override
    public final Object apply(Object obj)
    {
        Cursor cursor = (Cursor)obj;
        ArrayList arraylist = new ArrayList();
        while(cursor.moveToNext()) 
        {
            BasicEventContext.EventBuilder eventbuilder = EventContext.builder();
            // Column 0 is not read here; columns 1 to 3 hold the backend name, the priority value
            // and the encoded extras.
            String backendName = cursor.getString(1);
            eventbuilder.setBackendName(backendName);
            int i = cursor.getInt(2);
            eventbuilder.setPriority(LevelCodec.fromValue(i));
            String encodedExtras = cursor.getString(3);
            byte[] extras;
            // A null extras column stays null instead of becoming an empty array; flag 0 is
            // Base64.DEFAULT.
            if(encodedExtras == null)
            {
                extras = null;
            } else
            {
                extras = Base64.decode(encodedExtras, 0);
            }
            eventbuilder.extras = extras;
            arraylist.add(eventbuilder.build());
        }

        return arraylist;
    }
}
