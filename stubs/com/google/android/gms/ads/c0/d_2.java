/* Ads SDK stand-in: the rewarded video's listener. */
package com.google.android.gms.ads.c0;

public interface d_2 {
    void U();

    void b(int errorCode);

    void N();

    void o();

    void p();

    void a(b_2 reward);

    void K();

    void O();
}
