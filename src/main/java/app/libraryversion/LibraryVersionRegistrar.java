package app.libraryversion;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The library versions registered while the app runs, beside the ones fixed at start. The set is
 * its own lock: writers and readers synchronize on it.
 */
public final class LibraryVersionRegistrar {
    public final Set<LibraryVersionValue> libraryVersions = new HashSet<>();

    /**
     * A copy of the registered versions taken under the set's lock, so later registrations do not
     * change it.
     */
    public Set<LibraryVersionValue> getLibraryVersions() {
        synchronized (libraryVersions) {
            return Collections.unmodifiableSet(new HashSet<>(libraryVersions));
        }
    }
}
