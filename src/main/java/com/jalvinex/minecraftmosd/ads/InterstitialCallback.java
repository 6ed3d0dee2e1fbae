/*
 * Receives the outcome of AdsManager.loadInterstitial, and each call passes the tag "Publisher".
 */
package com.jalvinex.minecraftmosd.ads;

public interface InterstitialCallback {
    public void onFailed(String tag);
    public void onClosed(String tag);
}
