package app.resources2;

// Resource ids, each field named after its value in hex.
public abstract class ResourceIdBlockThree {
    public static int id7f100000 = 2131755008;

    public static int id7f100009 = 2131755017;

    public static int id7f10000a = 2131755018;
}
