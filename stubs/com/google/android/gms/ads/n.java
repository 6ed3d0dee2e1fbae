/* Ads SDK stand-in (ads are not rebuilt): the entry point. Ids of AdMob's form load, others fail, later on the main looper. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class n {
    public static void b(Context context) {
    }

    public static com.google.android.gms.ads.c0.c_2 a(Context context) {
        return new com.google.android.gms.ads.c0.c_2();
    }

    public static void load(String adUnitId, Runnable loaded, Runnable failed) {
        boolean valid = adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+");
        new Handler(Looper.getMainLooper()).post(valid ? loaded : failed);
    }
}
