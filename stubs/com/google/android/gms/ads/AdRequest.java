// Stand-in for Google Mobile Ads (not served here): loads complete with a plain ad; see README.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
