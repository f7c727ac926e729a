// Stand-in for Google Mobile Ads' AdListener (a() and b() under shrunk names); never called, as no ad loads.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }

    public void b() {
    }

    public void onAdClosed() {
    }
}
