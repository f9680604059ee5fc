/*
 * Chainable JSON writer that writes a member name or a boolean value; both calls may throw
 * IOException.
 */
package app.json;

import java.io.IOException;

public interface JsonWriter {

    JsonWriter name(String name) throws IOException;

    JsonWriter value(boolean value) throws IOException;

}
