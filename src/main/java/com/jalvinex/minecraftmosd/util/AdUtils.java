/*
 * Static lookups: whether an item was liked, judged by whether "liked_" plus its id exists in
 * PrefStore, and ad unit ids and the blocked country read from AdsConfig's saved data. Each lookup
 * gives "" when the key is missing.
 */
package com.jalvinex.minecraftmosd.util;

import android.content.Context;

import com.jalvinex.minecraftmosd.ads.AdsConfig;
import c.kit.base.storage.PrefStore;

/**
 * The ad ids and blocked country from the saved ad settings ("" when absent), and the likes.
 */
public class AdUtils {
    public static final String LIKED_KEY = "liked_";

    public static boolean isLiked(String id, Context context) {
        return PrefStore.contains(LIKED_KEY + id, context);
    }

    /**
     * Banner ids are kept per type. Example: type 2 reads the key "banner_2".
     */
    public static String getBannerId(Context context, int type) {
        return setting(context, "banner_" + type);
    }

    public static String getInterstitialId(Context context) {
        return setting(context, "interstitial");
    }

    public static String getRewardedId(Context context) {
        return setting(context, "rewarded");
    }

    public static String getBlockedCountry(Context context) {
        return setting(context, "blocked_country");
    }

    /**
     * optString with "" as its fallback means a missing key never yields null.
     */
    private static String setting(Context context, String key) {
        return AdsConfig.getInstance(context).getData().optString(key, "");
    }
}
