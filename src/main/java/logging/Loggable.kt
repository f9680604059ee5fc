package logging

/**
 * Marks a class whose failures are written to the app's log (through app.logging) rather than
 * thrown to its callers.
 */
interface Loggable
