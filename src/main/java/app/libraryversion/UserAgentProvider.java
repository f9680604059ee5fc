package app.libraryversion;

/**
 * Gives the user agent naming the libraries in use, as "name/version" entries.
 */
public interface UserAgentProvider {
    String getUserAgent();
}
