package app.resources2;

/**
 * The name is the hex value: 0x7f10000a = 2131755008 + 10 = 2131755018.
 */
public abstract class ResourceIdBlockThree {
    public static int id7f100000 = 2131755008;

    public static int id7f100009 = 2131755017;

    public static int id7f10000a = 2131755018;
}
