package app.resources2;

import resources.R;

// Integer ids. res7f0b000d is named after its value in hex.
public abstract class ExtraResourceIds {
    public static int res7f0b000d = 2131427341;

    public static int columnCount = R.integer.columnCount;
}
