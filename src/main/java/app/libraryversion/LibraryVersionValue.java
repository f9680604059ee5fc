/*
 * Abstract name-and-version contract whose instances are gathered into sets of library versions.
 */
package app.libraryversion;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LibraryVersionValue {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
