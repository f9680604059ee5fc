package app.json;

/**
 * The JSON object or array that a {@link ValueWriter} writes a value into.
 */
public interface JsonContainer {
}
