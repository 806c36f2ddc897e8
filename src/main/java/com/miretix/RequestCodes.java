/*
 * Holds three distinct integer codes as mutable public statics.
 */
package com.miretix;

public abstract class RequestCodes {

    public static int primary = 907135000;
    public static int secondary = 907135001;
    public static int tertiary = 907135002;
}
