// Stand-in for Google Mobile Ads' AdListener under its shrunk names; never called, as no ad loads.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
