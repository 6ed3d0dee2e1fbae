/* Ads SDK stand-in: the interstitial; shown, it opens and closes at once. */
package com.google.android.gms.ads.v;

import android.content.Context;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.n;

public class f {
    private String adUnitId;
    private c_2 listener;

    public f(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        n.load(adUnitId, () -> listener.d(), () -> listener.a(new l()));
    }

    /**
     * Here, showing just reports a close; the SDK first displays the ad.
     */
    public void a() {
        listener.a();
    }
}
