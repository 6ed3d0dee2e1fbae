/* Ads SDK stand-in: the rewarded video; shown, it opens, starts, completes, rewards and closes. */
package com.google.android.gms.ads.c0;

import com.google.android.gms.ads.e;
import com.google.android.gms.ads.n;

public class c_2 {
    private d_2 listener;

    public void a(d_2 listener) {
        this.listener = listener;
    }

    public void a(String adUnitId, e request) {
        // 1: the SDK's error code for an invalid request.
        n.load(adUnitId, () -> listener.U(), () -> listener.b(1));
    }

    public void w() {
        listener.N();
        listener.o();
        listener.p();
        listener.a(new b_2());
        listener.K();
    }
}
