/*
 * Holds style ids as static int fields: twenty literal values first, then theme and
 * dialog-animation ids copied from R.style when the class initializes.
 */
package app.resources2;

import resources.R;

// Style ids. Each id7f14.... field is named after its value in hex.
public abstract class ResourceIdBlockSeven {
    /**
     * 0x7f140000 is 2132017152 and 0x000f is 15, giving 2132017167. The same sum checks every
     * literal name in this class.
     */
    public static int id7f14000f = 2132017167;

    public static int id7f14002e = 2132017198;

    public static int id7f14002f = 2132017199;

    public static int id7f140015 = 2132017173;

    public static int id7f140016 = 2132017174;

    public static int id7f140017 = 2132017175;

    public static int id7f140018 = 2132017176;

    public static int id7f140019 = 2132017177;

    public static int id7f14001a = 2132017178;

    public static int id7f14001c = 2132017180;

    public static int id7f140021 = 2132017185;

    public static int id7f140023 = 2132017187;

    public static int id7f140027 = 2132017191;

    public static int id7f140028 = 2132017192;

    public static int id7f140029 = 2132017193;

    public static int id7f14002c = 2132017196;

    public static int id7f14002d = 2132017197;

    public static int id7f14015b = 2132017499;

    public static int id7f140162 = 2132017506;

    /**
     * 0x01ff is 511, so the value is 2132017663, the largest literal in this class. Java int
     * literals stop at 2147483647, which still leaves room above it.
     */
    public static int id7f1401ff = 2132017663;

    /**
     * These fields copy R.style values at class initialization. They are plain ints, so passing
     * one where a layout or string id is expected compiles without complaint.
     */
    public static int dynamic_dark_theme = R.style.dynamic_dark_theme;
    public static int dynamic_light_theme = R.style.dynamic_light_theme;
    public static int default_colors_theme = R.style.default_colors_theme;
    public static int custom_colors_theme = R.style.custom_colors_theme;

    public static int whiteTheme = R.style.whiteTheme;
    public static int whiteSheetTheme = R.style.whiteSheetTheme;
    public static int whiteContrastTheme = R.style.whiteContrastTheme;
    public static int defaultSheetTheme = R.style.defaultSheetTheme;
    public static int defaultWhiteContrastTheme = R.style.defaultWhiteContrastTheme;
    // launcher settings and wallpapers
    public static int bottomDialogAnimation = R.style.bottomDialogAnimation;
}
