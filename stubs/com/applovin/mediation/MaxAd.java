// Stand-in for AppLovin MAX (not served here): loads complete with a plain ad; see README.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    double getRevenue();
}
