package app.resources2;

import resources.R;

// Raw resource ids. Each id7f12.... field is named after its value in hex.
public abstract class ResourceIdBlockFive {
    public static int id7f120005 = 2131886085;

    public static int id7f120006 = 2131886086;

    public static int id7f12000b = 2131886091;

    public static int id7f12000c = 2131886092;

    public static int id7f12000f = 2131886095;

    public static int id7f120010 = 2131886096;

    public static int darkAnimation = R.raw.darkAnimation;
    public static int lightAnimation = R.raw.lightAnimation;

    // after-call
    public static int overlay_animation_dark = R.raw.overlay_animation_dark;
    public static int overlay_animation_light = R.raw.overlay_animation_light;
}
