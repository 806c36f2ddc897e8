/*
 * Holds the miretix_adswidth dimension resource id in a non-final static field.
 */
package com.miretix;

public abstract class MiscResourceIds {
    public static int miretix_adswidth = R.dimen.miretix_adswidth;
}
