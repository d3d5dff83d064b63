// Stand-in for Google Mobile Ads: the AdMob mediation adapter class (the app names it only as the
// key of a request's network extras).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
