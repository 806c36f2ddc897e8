package com.miretix;

/**
 * Drawable ids held in non-final static fields, so every read fetches the current value.
 */
public abstract class DrawableResourceIds {
    public static int drawableResA = R.drawable.miretix_back1;
    public static int drawableResB = R.drawable.salesicon;
    public static int drawableResC = R.drawable.saleslogo;
    public static int drawableResD = R.drawable.webbgicon;
    public static int drawableResE = R.drawable.webbogicon;
    public static int drawableResF = R.drawable.webogicon;
    public static int drawableResG = R.drawable.web;
    public static int drawableResH = R.drawable.iz_download;
    public static int placeholderImage = R.drawable.miretix_placeholder;
    public static int errorImage = R.drawable.miretix_error;

}
