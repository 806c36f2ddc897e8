package app.codec;

import androidx.media3.extractor.metadata.emsg.EventMessage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Serializes an EventMessage in the layout that RecordDecoder reads back.
 */
public final class RecordEncoder {
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream(512);
    public final DataOutputStream stream = new DataOutputStream(buffer);

    // Writes the string followed by a zero terminator.
    public static void writeString(DataOutputStream out, String value) throws IOException {
        out.writeBytes(value);
        out.writeByte(0);
    }

    public byte[] serialize(EventMessage record) {
        // Each call reuses the shared buffer, so one encoder must not serialize from several
        // threads at once.
        this.buffer.reset();
        try {
            writeString(this.stream, record.schemeIdUri);
            // A null value is written as an empty string and therefore decodes as "" rather than
            // null.
            if (record.value == null) {
                writeString(this.stream, "");
            } else {
                writeString(this.stream, record.value);
            }
            this.stream.writeLong(record.durationMs);
            this.stream.writeLong(record.id);
            this.stream.write(record.messageData);
            this.stream.flush();
            // toByteArray returns a copy, so the next serialize does not alter this result.
            return this.buffer.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
