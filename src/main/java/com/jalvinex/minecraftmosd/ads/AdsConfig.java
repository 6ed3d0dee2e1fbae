/*
 * Reads the ad settings JSON that saveData stores under "dataAds" and answers feature flags, the
 * show interval, product ids and whether an interstitial is due. Each getter reparses the stored
 * string through getData, so new data takes effect on the next call. Show times are kept as epoch
 * milliseconds in PrefStore: AdsManager calls saveAdsShowTime after an interstitial closes, and
 * isTimeToShowAds measures the time elapsed since then.
 */
package com.jalvinex.minecraftmosd.ads;

import android.content.Context;

import com.google.android.gms.ads.e;
import c.kit.base.storage.PrefStore;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsConfig {

    public static String timeShowContentKey="time_show_content";
    public static String timeShowAdsKey="timeShowAds";
    /**
     * Created lazily by getInstance and kept for the process; later calls ignore their context
     * argument.
     */
    public static AdsConfig instance;
    private String logTag = "AdmobLoader";
    Context context;

    public AdsConfig(Context context) {
        this.context = context;
    }

    public static AdsConfig getInstance(Context context2){
        if(instance ==null){
            instance = new AdsConfig(context2);
        }
        return instance;
    }

    public e buildAdRequest() {
        com.google.android.gms.ads.e.a_2 builder = new com.google.android.gms.ads.e.a_2();
        builder.b("1D60696208D194EA52C73EDC67147649");
        return builder.a();
    }

    public JSONObject getData() {
        JSONObject object = new JSONObject();
        try {
            // A missing or unparsable string leaves the empty object, so every getter then returns
            // its default.
            object = new JSONObject(PrefStore.getString("dataAds", this.context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    // "time_show" is stored in minutes.
    public int getShowIntervalMs() {
        // The default of 1 gives 60000 ms; a stored 5 gives 5 * 1000 * 60 = 300000 ms.
        return getData().optInt("time_show", 1) * 1000 * 60;
    }

    public boolean isAdsEnabled() {
        return getData().optBoolean("is_ads", false);
    }

    public boolean isApk() {
        return getData().optBoolean("is_apk", false);
    }

    public boolean isProductEnabled() {
        return getData().optBoolean("is_product", false);
    }

    public boolean isIapEnabled() {
        return getData().optBoolean("iap", false);
    }

    public static long getLastAdsTime(Context context2) {
        // Without a saved time this returns the current time, which makes the elapsed time zero.
        return PrefStore.getLong(timeShowAdsKey, context2, Calendar.getInstance().getTimeInMillis());
    }

    public void saveContentShowTime() {
        PrefStore.putLong(timeShowContentKey, Calendar.getInstance().getTimeInMillis(), this.context);
    }
    public void saveAdsShowTime() {
        PrefStore.putLong(timeShowAdsKey, Calendar.getInstance().getTimeInMillis(), this.context);
    }
    public String getSubscriptionId() {
        try {
            // An empty or malformed list_sub makes the constructor throw, and the method falls
            // through to the fallback id.
            JSONArray productList = new JSONArray(getData().optString("list_sub", ""));
            for (int i = 0; i < productList.length(); i++) {
                JSONObject jsonObject = productList.getJSONObject(i);
                // An entry without a disable key counts as disabled, so only entries with disable
                // false qualify, and the first of them wins.
                if (!jsonObject.optBoolean("disable", true))
                    return jsonObject.optString("id", "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "month_5dola";
    }

    public String getProductId() {
        try {
            JSONArray listProduct = new JSONArray(getData().optString("list_product", ""));
            for (int i = 0; i < listProduct.length(); i++) {
                JSONObject productItem = listProduct.getJSONObject(i);
                // Same rule as getSubscriptionId: the first entry with disable false wins,
                // otherwise the fallback id is returned.
                if (!productItem.optBoolean("disable", true))
                    return productItem.optString("id", "");
            }
        } catch (JSONException e) {
           e.printStackTrace();
        }
        return "full_product";
    }

    // True when no interstitial was shown yet or the configured interval has passed since the last one.
    public boolean isTimeToShowAds() {
        boolean isTimeToShowAds = true;
        if (!PrefStore.contains(timeShowAdsKey, this.context)) {
            return true;
        }
        long interval = Calendar.getInstance().getTimeInMillis() - getLastAdsTime(this.context);
        // Equality still blocks: with the one-minute default, a last show at 10:00:00 and a check
        // at 10:01:00 give 60000 <= 60000, so the ad is not due yet.
        if (interval <= getShowIntervalMs())
            isTimeToShowAds = false;
        return isTimeToShowAds;
    }

    public static void saveData(JSONObject data, Context context2){
        // Replaces the whole stored config; getData picks it up on its next read.
        PrefStore.putString("dataAds",data.toString(),context2);
    }
}
