/*
 * Loads banner, rewarded and interstitial ads and reports outcomes through RewardCallback and
 * InterstitialCallback. A single instance, built from the first context passed to getInstance,
 * holds the current interstitial and rewarded ad plus a reward flag shared by the rewarded
 * listener's callbacks. Rewarded and interstitial requests first check AdsConfig's ads flag. A
 * closed interstitial records its time in AdsConfig, so a later request within the configured
 * interval is refused.
 */
package com.jalvinex.minecraftmosd.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvinex.minecraftmosd.util.AdUtils;
import com.jalvinex.minecraftmosd.util.ApiRequest;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.n;
import com.google.android.gms.ads.v.d_2;
import com.google.android.gms.ads.v.e;
import com.google.android.gms.ads.v.f;
import com.sparminecraft.minecraftmosd.R;
import c.kit.base.api.ApiCallback;

public class AdsManager {
    public static String taskTag = "TASK_ADMOB_ADS";
    public static AdsManager instance;
    Context context;
    private f interstitialAd;
    private com.google.android.gms.ads.c0.c_2 rewardedAd;
    /**
     * Set by the rewarded listener's a callback, cleared by o and read by K; it lives on the
     * singleton, so it is shared across requests.
     */
    boolean rewardEarned;

    public static AdsManager getInstance(Context context2) {
        if (instance == null) {
            instance = new AdsManager(context2);
        }
        return instance;
    }

    public AdsManager(Context context2) {
        context = context2;
    }
    private d_2 buildAdRequest() {
        d_2.a_2 builder = new d_2.a_2();
        builder.a("F7766DD71B9E1DDED44B858412492821");
        return builder.a();
    }


    public void fetchRemoteAds() {
        // Both overrides only delegate to the base callback; the request runs with TASK_ADS.
        new ApiRequest(new ApiCallback() {
            @Override
            public void onFail(int taskId, String message) {
                super.onFail(taskId, message);
            }

            @Override
            public void onSuccess(int taskId, Object data, String tag) {
                super.onSuccess(taskId, data, tag);
            }
        }, ApiRequest.TASK_ADS, context).execute();
    }


    public void initialize(Context context2){
        n.b(context2);
    }

    public void showLoadingView(Context context2, ViewGroup viewGroup) {
        // Each call inflates and adds a new view; hideView only hides the group and leaves the
        // added views in place.
        View view = LayoutInflater.from(context2).inflate(R.layout.dialog_ads, null);
        viewGroup.setVisibility(View.VISIBLE);
        viewGroup.addView(view);
    }

    public void hideView(ViewGroup viewGroup){
        viewGroup.setVisibility(View.GONE);
    }
    public void loadBanner(final ViewGroup group, final int type) {
        // type is passed to AdUtils.getBannerId to choose the id; an empty id returns before
        // anything is added to group.
        final String adId = AdUtils.getBannerId(this.context,type);
        if (adId.isEmpty())
            return;
        e mAdView = new e(this.context);
        mAdView.setAdSizes(com.google.android.gms.ads.f.g, com.google.android.gms.ads.f.i, com.google.android.gms.ads.f.k);
        mAdView.setAdUnitId(adId);
        mAdView.a(buildAdRequest());
        group.addView(mAdView);
        // The ad view is added to the group before its listener is set; from then on the group's
        // visibility is left to the listener, hidden by one callback and shown by the other.
        mAdView.setAdListener(new com.google.android.gms.ads.c_2() {
            public void a(l loadAdError) {
                super.a(loadAdError);
                group.setVisibility(View.GONE);
            }

            public void d() {
                super.d();
                group.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Disabled ads or an empty id report onFailed before any loading view is shown.
     */
    public void loadRewardedAd(final ViewGroup group, final RewardCallback callback) {
        if (!AdsConfig.getInstance(this.context).isAdsEnabled()) {
            callback.onFailed(taskTag);
            return;
        }
        final String adId = AdUtils.getRewardedId(this.context);
        if (adId.isEmpty()) {
            callback.onFailed(taskTag);
            return;
        }
        // The loading view appears only after both checks pass, and it is hidden again from the
        // listener's U and b callbacks.
        showLoadingView(this.context,group);
        rewardedAd = n.a(this.context);
        rewardedAd.a(adId, AdsConfig.getInstance(context).buildAdRequest());
        rewardedAd.a(new com.google.android.gms.ads.c0.d_2() {
            public void U() {
                hideView(group);
                rewardedAd.w();
            }

            public void a(com.google.android.gms.ads.c0.b_2 rewardItem) {
                // Marks the reward so that a later K call reports onRewarded.
                rewardEarned = true;
            }

            // The reward is reported only once the ad was watched to the reward.
            public void K() {
                if (!rewardEarned)
                    return;
                callback.onRewarded(taskTag);
            }

            public void b(int errorCode) {
                hideView(group);
                callback.onFailed(taskTag);
            }

            public void N() {
            }

            public void o() {
                // Resets the shared flag, so K reports nothing until a fires again.
                rewardEarned = false;
            }

            public void O() {
            }

            public void p() {
            }
        });
    }

    /**
     * Checks run in order: ads enabled, interval passed, id present, country not blocked. Every
     * rejection reports onFailed("Publisher").
     */
    public void loadInterstitial(final InterstitialCallback callback) {
        if (!AdsConfig.getInstance(this.context).isAdsEnabled()) {
            callback.onFailed("Publisher");
            return;
        }
        if (!AdsConfig.getInstance(this.context).isTimeToShowAds()) {
            callback.onFailed("Publisher");
            return;
        }
        String adId = AdUtils.getInterstitialId(this.context);
        if (adId.isEmpty()) {
            callback.onFailed("Publisher");
            return;
        }
        // Compares the device locale's country code with one configured country; a match refuses
        // the ad.
        String country = context.getResources().getConfiguration().locale.getCountry();
        if (country.equals(AdUtils.getBlockedCountry(this.context))) {
            callback.onFailed("Publisher");
            return;
        }
        // Replaces any earlier interstitial held in the field; the listener reads this field when
        // it fires.
        interstitialAd = new f(this.context);
        interstitialAd.a(adId);
        interstitialAd.a(buildAdRequest());
        interstitialAd.a(new com.google.android.gms.ads.c_2() {
            public void d() {
                super.d();
                interstitialAd.a();
            }

            public void a(l loadAdError) {
                super.a(loadAdError);
                callback.onFailed("Publisher");
            }

            // The show time is recorded only on this path; failures leave the last time unchanged,
            // so a retry is not held back by the interval.
            public void a() {
                callback.onClosed("Publisher");
                AdsConfig.getInstance(context).saveAdsShowTime();
            }
        });
    }
}
