// Stand-in for Google Mobile Ads (not served here): loads complete with a plain ad; see README.
package com.google.ads.mediation.admob;

/** Names the adapter whose network extras a request carries. */
public final class AdMobAdapter {
}
