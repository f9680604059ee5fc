/*
 * Immutable pair of library name and version. The constructor throws NullPointerException, naming
 * the field, if either argument is null, so neither field is ever null afterwards. equals accepts
 * any LibraryVersionValue with the same name and version, and hashCode mixes both field hashes, so
 * equal values hash alike.
 */
package app.libraryversion;


import java.util.Objects;

public final class LibraryVersion extends LibraryVersionValue {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        Objects.requireNonNull(libraryName, "Null libraryName");
        this.libraryName = libraryName;
        Objects.requireNonNull(version, "Null version");
        this.version = version;
    }

    @Override // app.libraryversion.LibraryVersionValue
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override // app.libraryversion.LibraryVersionValue
    public String getVersion() {
        return this.version;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        sb.append(this.version);
        sb.append("}");
        return sb.toString();
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersionValue) {
            LibraryVersionValue libraryVersionValue = (LibraryVersionValue) obj;
            // The other side is read through its getters, so a different LibraryVersionValue
            // implementation can still be equal to this one.
            if (!this.libraryName.equals(libraryVersionValue.getLibraryName()) || !this.version.equals(libraryVersionValue.getVersion())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Int multiplication wraps on overflow, which is harmless for a hash; only the name hash
        // is scrambled by the constant before the version hash is XORed in.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }
}
