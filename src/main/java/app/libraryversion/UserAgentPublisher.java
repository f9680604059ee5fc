/*
 * Produces a user-agent string made of name/version tokens. One part is built once from the set
 * given to the constructor. The other part is rebuilt on each request from the registrar's current
 * versions.
 */
package app.libraryversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class UserAgentPublisher implements UserAgentProvider {
    public final LibraryVersionRegistrar libraryVersionRegistrar;
    public final String userAgent;

    public UserAgentPublisher(Set<LibraryVersionValue> set, LibraryVersionRegistrar libraryVersionRegistrar) {
        this.userAgent = buildUserAgent(set);
        this.libraryVersionRegistrar = libraryVersionRegistrar;
    }

    /**
     * Tokens follow the set's iteration order, and a space goes only between tokens, so {a/1, b/2}
     * gives "a/1 b/2" and an empty set gives an empty string.
     */
    public static String buildUserAgent(Set<LibraryVersionValue> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersionValue> it = set.iterator();
        while (it.hasNext()) {
            LibraryVersionValue next = it.next();
            sb.append(next.getLibraryName());
            sb.append('/');
            sb.append(next.getVersion());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override // libraryversion.UserAgentProvider
    public String getUserAgent() {
        LibraryVersionRegistrar registrar = this.libraryVersionRegistrar;
        Set<LibraryVersionValue> libraryVersions;
        // The registrar's set is locked only while an unmodifiable view of it is taken. When that
        // view is empty, the cached string is returned unchanged, with no trailing space.
        synchronized (registrar.libraryVersions) {
            libraryVersions = Collections.unmodifiableSet(registrar.libraryVersions);
        }
        if (libraryVersions.isEmpty()) {
            return this.userAgent;
        }
        return this.userAgent + " " + buildUserAgent(registrar.getLibraryVersions());
    }
}
