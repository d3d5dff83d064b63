package app.table;

import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.v3_2;

import java.nio.ByteBuffer;

/**
 * Base class for a view into a table held in a {@link ByteBuffer}.
 */
public abstract class FlatTable {

    /**
     * buffer, tableStart and vtableLength must be set before getShortField is called. Reads use
     * absolute offsets, so the buffer position is left unchanged.
     */
    public ByteBuffer buffer;
    public int tableStart;
    public int vtableLength;

    public FlatTable() {
        // Lazily creates the shared v3_2 instance.
        if (v3_2.c == null) {
            v3_2.c = new v3_2(6);
        }
    }

    public int position;

    /**
     * Returns the short stored at the given offset from the table start, or 0 when the offset
     * is not below the vtable length.
     */
    public final int getShortField(int field) {
        return field < vtableLength
                ? buffer.getShort(tableStart + field)
                : 0;
    }

}
