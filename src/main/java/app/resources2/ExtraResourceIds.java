package app.resources2;

import resources.R;

// Resource identifier, named after its hexadecimal value.
public abstract class ExtraResourceIds {
    /**
     * Equals 0x7F0B000D (2131427341); prefix 0x7F0B, unlike ResourceIds' 0x7F0A.
     */
    public static int res7f0b000d = 2131427341;

    public static int columnCount = R.integer.columnCount;
}
