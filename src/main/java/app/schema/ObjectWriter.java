/*
 * Writes a name or a boolean value and returns a writer for chaining.
 */
package app.schema;

import java.io.IOException;

public interface ObjectWriter {
    ObjectWriter writeBooleanValue(boolean value) throws IOException;
    ObjectWriter writeName(String name) throws IOException;
}
