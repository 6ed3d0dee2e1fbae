/* Ads SDK stand-in: the ad listener. */
package com.google.android.gms.ads;

public class c_2 {
    /** Loaded. */
    public void d() {
    }

    /** Failed to load. */
    public void a(l error) {
    }

    /** Closed. */
    public void a() {
    }
}
