package app.resources2;

// Resource ids, each field named after its value in hex.
public abstract class ResourceIdBlockFour {
    public static int id7f110000 = 2131820544;

    public static int id7f110001 = 2131820545;

    public static int id7f110002 = 2131820546;

    public static int id7f110003 = 2131820547;

    public static int id7f110007 = 2131820551;

    public static int id7f110008 = 2131820552;
}
