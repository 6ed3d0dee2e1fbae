/*
 * Receives the outcome of AdsManager.loadRewardedAd, and each call passes AdsManager.taskTag.
 */
package com.jalvinex.minecraftmosd.ads;

public interface RewardCallback
{
    public void onRewarded(String tag);
    public void onFailed(String tag);
}
