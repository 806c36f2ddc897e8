/*
 * Copies drawable resource ids into static fields that are read at runtime. Most fields share
 * their drawable's name, while placeholderImage and errorImage hold miretix_placeholder and
 * miretix_error.
 */
package com.miretix;

public abstract class DrawableResourceIds {
    public static int miretix_back1 = R.drawable.miretix_back1;
    public static int salesicon = R.drawable.salesicon;
    public static int saleslogo = R.drawable.saleslogo;
    public static int webbgicon = R.drawable.webbgicon;
    public static int webbogicon = R.drawable.webbogicon;
    public static int webogicon = R.drawable.webogicon;
    public static int web = R.drawable.web;
    public static int iz_download = R.drawable.iz_download;
    public static int placeholderImage = R.drawable.miretix_placeholder;
    public static int errorImage = R.drawable.miretix_error;

}
