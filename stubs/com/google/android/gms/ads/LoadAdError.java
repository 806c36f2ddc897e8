// Stand-in for Google Mobile Ads (not served here): loads complete with a plain ad; see README.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
