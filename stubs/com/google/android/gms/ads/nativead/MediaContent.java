// Stand-in for Google Mobile Ads (not served here): loads complete with a plain ad; see README.
package com.google.android.gms.ads.nativead;

/** The media of a native ad; the code only hands it to a MediaView. */
public interface MediaContent {
}
