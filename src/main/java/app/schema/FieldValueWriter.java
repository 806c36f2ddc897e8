/*
 * Writes typed field values, each tagged with a FieldDescriptor. Every method returns a
 * FieldValueWriter so calls can be chained, and any of them may throw IOException.
 */
package app.schema;

import java.io.IOException;

public interface FieldValueWriter {
    FieldValueWriter writeBoolean(FieldDescriptor fieldName, boolean value) throws IOException;
    FieldValueWriter writeDouble(FieldDescriptor fieldName, double value) throws IOException;
    FieldValueWriter writeInt(FieldDescriptor fieldName, int value) throws IOException;
    FieldValueWriter writeLong(FieldDescriptor fieldName, long value) throws IOException;
    FieldValueWriter writeObject(FieldDescriptor fieldName, Object obj) throws IOException;
}
