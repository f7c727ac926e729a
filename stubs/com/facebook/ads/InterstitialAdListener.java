// Stand-in for Facebook Audience Network's InterstitialAdListener (a() to d() under shrunk names); never called.
package com.facebook.ads;

public interface InterstitialAdListener {
    void a(Ad ad);

    void onError(Ad ad, AdError adError);

    void b(Ad ad);

    void c(Ad ad);

    void d(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
