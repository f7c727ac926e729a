// Stand-in for Facebook Audience Network's InterstitialAd: an ad service, not rebuilt; it never loads.
package com.facebook.ads;

import android.content.Context;

/**
 * Never loads: isAdLoaded stays false and no listener callback ever runs.
 */
public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
