// Stand-in for Google Mobile Ads (not served here): loads complete with a plain ad; see README.
package com.google.android.gms.ads.initialization;

/** One adapter's entry in the initialization status; the code reads none of its members. */
public interface AdapterStatus {
}
