/*
 * Component factory that builds a LibraryVersion when the container asks for one, resolving the
 * version from the container's Context at that moment.
 */
package app.libraryversion;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionProvider implements ComponentFactory {
    public final String libraryName;
    public final LibraryVersionComponents.VersionResolver resolver;

    public LibraryVersionProvider(String libraryName, LibraryVersionComponents.VersionResolver versionResolver) {
        this.libraryName = libraryName;
        this.resolver = versionResolver;
    }

    @Override // app.ui.tasks.ComponentRegistrar
    public Object create(ComponentContainer componentContainer) {
        // If the resolver returns null, the LibraryVersion constructor throws
        // NullPointerException.
        return new LibraryVersion(this.libraryName, this.resolver.resolve(componentContainer.get(Context.class)));
    }
}
