package app.codec;

import app.metadata.BufferDecoder;
import app.metadata.InputBuffer;
import app.metadata.Metadata;
import app.util.ByteReader;
import app.util.Checks;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Decodes a buffer into a Metadata holding exactly one ChunkRecord entry.
 */
public final class RecordDecoder extends BufferDecoder {

    @Override
    public Metadata decode(InputBuffer inputBuffer, ByteBuffer byteBuffer) {
        Metadata.Entry[] out = new Metadata.Entry[1];
        // Reads from index 0 of the backing array up to the limit, ignoring the buffer's position,
        // so the buffer must be array-backed.
        out[0] = decodeRecord(new ByteReader(byteBuffer.array(), byteBuffer.limit()));
        return new Metadata(out);
    }

    // Reads two strings, two longs and the remaining bytes as the payload.
    public ChunkRecord decodeRecord(ByteReader reader) {
        // Arguments run left to right, so this read order must match what RecordEncoder writes:
        // two strings, two longs, then payload.
        return new ChunkRecord((String) Checks.checkNotNull(reader.readString()), (String) Checks.checkNotNull(reader.readString()), reader.readLong(), reader.readLong(), Arrays.copyOfRange(reader.getData(), reader.getPosition(), reader.getLimit()));
    }
}
