// Stand-in for Google Mobile Ads (not served here): loads complete with a plain ad; see README.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
