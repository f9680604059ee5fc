/*
 * Gathers static code-to-value helpers, two builder helpers that register provider algorithm
 * entries, an encoder helper and two callback implementations. As a version resolver it reports
 * the installer package of the running app, passed through FirebaseCommonRegistrar.a, or an empty
 * string when none is recorded. As a row mapper it reads the first column of the first cursor row
 * as a Long.
 */
package app.eventstore;

import android.content.Context;
import android.database.Cursor;

import com.google.firebase.FirebaseCommonRegistrar;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import app.libraryversion.LibraryVersionComponents;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import encoding.Encoder;
import kotlin.jvm.functions.Function2;

public final class EventUtils implements EventStore.RowMapper, LibraryVersionComponents.VersionResolver
{
    public static long durationMillis(int i)
    {
        if(i == 1)
        {
            return 1000L;
        }
        if(i == 2)
        {
            return 5000L;
        }
        // Codes 1, 2 and 3 give one, five and ten seconds; any other code throws a
        // NullPointerException through throw null.
        if(i != 3)
        {
            throw null;
        }
        return 10000L;
    }

    public static String sourceLabel(int i)
    {
        if(i == 1)
        {
            return "user";
        }
        if(i == 2)
        {
            return "synthetics";
        }
        // The same rule holds here: only codes 1 to 3 are accepted, others throw.
        if(i != 3)
        {
            throw null;
        }
        return "ci_test";
    }

    public static String concatIndex(String prefix, int index)
    {
        // For example prefix "item" with index 3 gives "item3".
        return new StringBuilder(prefix).append(index).toString();
    }

    // Registers the accumulated key under the given value and starts the next key with the given prefix.
    public static StringBuilder appendAndAddAlgorithm(StringBuilder builder, ASN1ObjectIdentifier kind, ConfigurableProvider provider, String value, String nextPrefix)
    {
        // The identifier is appended by its toString text, so the key is the earlier contents
        // followed by it.
        builder.append(kind);
        provider.addAlgorithm(builder.toString(), value);
        return new StringBuilder().append(nextPrefix);
    }

    public static void invokeAndWriteFlags(int i, Function2 content, Encoder encoder, boolean first, boolean second, boolean third)
    {
        // The content callback writes first, then the three flags in argument order, so a reader
        // must expect them in that order.
        content.invoke(encoder, i);
        encoder.writeBoolean(first);
        encoder.writeBoolean(second);
        encoder.writeBoolean(third);
    }

    public static String frequencyName(int i)
    {
        if(i == 1)
        {
            return "FREQUENT";
        }
        if(i == 2)
        {
            return "AVERAGE";
        }
        if(i == 3)
        {
            return "RARE";
        }
        // Unknown codes return the text "null" instead of throwing, as in messageTypeName and
        // userTypeName.
        return "null";
    }

    public static String messageTypeName(int i)
    {
        if(i == 1)
        {
            return "PassengerMessageInfo";
        }
        if(i == 2)
        {
            return "PassengerMessageWarning";
        }
        if(i == 3)
        {
            return "PassengerMessageError";
        }
        if(i == 4)
        {
            return "Warning";
        }
        if(i == 5)
        {
            return "Info";
        }
        if(i == 6)
        {
            return "Positive";
        }
        if(i == 7)
        {
            return "Alert";
        }
        if(i == 8)
        {
            return "ElnoVia";
        }
        return "null";
    }

    public static String userTypeName(int i)
    {
        if(i == 1)
        {
            return "USER";
        }
        if(i == 2)
        {
            return "SYNTHETICS";
        }
        if(i == 3)
        {
            return "CI_TEST";
        }
        return "null";
    }

    @Override
    public String resolve(Context context)
    {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // A null installer name yields an empty string without calling the registrar helper.
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override
    public Object apply(Object obj)
    {
        Cursor cursor = (Cursor)obj;
        // Only the first row is read; an empty cursor yields null rather than zero.
        return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
    }
}
