// Stand-in for the Audience Network ad SDK, which exists to reach an ad server that cannot be had
// here: no network call; it hands out one plain test ad. Only the members this app calls.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        loaded = true;
    }

    /** Logs that the ad was shown, once a load has made it ready. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        Log.i("InterstitialAd", "Interstitial ad shown for placement " + placementId);
        return true;
    }
}
