/*
 * Builds component entries that each add one LibraryVersionValue to a shared set. The version is
 * either a fixed string known now or one worked out later from the Android Context.
 */
package app.libraryversion;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public final class LibraryVersionComponents {

    public interface VersionResolver<T> {
        String resolve(Context context);
    }

    /**
     * The value is built once here, and the factory lambda returns that same captured instance on
     * every call.
     */
    public static Component<?> create(String libraryName, String version) {
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        // A set component: every registered library version joins the one set of versions.
        Component.Builder builder = Component.intoSetBuilder(LibraryVersionValue.class);
        builder.factory(container -> libraryVersion);
        return builder.build();
    }

    public static Component<?> createForContext(String libraryName, VersionResolver<Context> versionResolver) {
        Component.Builder builder = Component.intoSetBuilder(LibraryVersionValue.class);
        // Declaring Context as a required dependency lets the factory fetch it from the container
        // when it builds the value.
        builder.add(Dependency.required(Context.class));
        builder.factory(new LibraryVersionProvider(libraryName, versionResolver));
        return builder.build();
    }
}
