/*
 * Writes int, long or object values into a given JsonContainer; each method returns a ValueWriter
 * so calls chain, and any of them may throw IOException.
 */
package app.json;

import java.io.IOException;

public interface ValueWriter {

        ValueWriter writeInt(JsonContainer container, int value) throws IOException;

        ValueWriter writeLong(JsonContainer container, long value) throws IOException;

        ValueWriter writeObject(JsonContainer container, Object value) throws IOException;
    }
