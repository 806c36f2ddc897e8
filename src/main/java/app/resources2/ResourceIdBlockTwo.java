package app.resources2;

import resources.R;

// Menu ids. Each id7f0f.... field is named after its value in hex.
public abstract class ResourceIdBlockTwo {
    public static int id7f0f0000 = 2131689472;

    public static int id7f0f0001 = 2131689473;

    public static int id7f0f0003 = 2131689475;

    public static int id7f0f0004 = 2131689476;

    public static int id7f0f0005 = 2131689477;

    public static int id7f0f0006 = 2131689478;

    public static int id7f0f0009 = 2131689481;

    public static int gridItemMenu = R.menu.gridItemMenu;
}
