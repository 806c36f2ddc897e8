package app.codec;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Decodes a buffer into a Metadata holding exactly one EventMessage entry.
 */
public final class RecordDecoder extends SimpleMetadataDecoder {

    @Override
    public Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer byteBuffer) {
        Metadata.Entry[] out = new Metadata.Entry[1];
        // Reads from index 0 of the backing array up to the limit, ignoring the buffer's position,
        // so the buffer must be array-backed.
        out[0] = decodeRecord(new ParsableByteArray(byteBuffer.array(), byteBuffer.limit()));
        return new Metadata(out);
    }

    // Reads two strings, two longs and the remaining bytes as the payload.
    public EventMessage decodeRecord(ParsableByteArray reader) {
        // Arguments run left to right, so this read order must match what RecordEncoder writes:
        // two strings, two longs, then payload.
        return new EventMessage((String) Assertions.checkNotNull(reader.readNullTerminatedString()), (String) Assertions.checkNotNull(reader.readNullTerminatedString()), reader.readLong(), reader.readLong(), Arrays.copyOfRange(reader.getData(), reader.getPosition(), reader.limit()));
    }
}
