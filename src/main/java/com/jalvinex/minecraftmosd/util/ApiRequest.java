/*
 * Runs one GET on a new thread, reading the whole body at api_url plus "ads.json" or "items.json",
 * chosen by task. The body is parsed as a JSON object for TASK_ADS and as an array of ContentItems
 * otherwise. Results and errors are both posted to the main looper, so callbacks may touch views.
 * For TASK_ADS the settings are saved through AdsConfig before onSuccess runs. Each execute starts
 * its own thread, and nothing is retried.
 */
package com.jalvinex.minecraftmosd.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jalvinex.minecraftmosd.ads.AdsConfig;
import com.sparminecraft.minecraftmosd.R;
import c.kit.base.api.ApiCallback;
import c.kit.base.model.ContentItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Fetches in the background, answers on the main thread: TASK_ADS the ad settings (kept with
 * AdsConfig.saveData), TASK_ITEMS the catalogue.
 */
public class ApiRequest {
    public static final int TASK_ITEMS = 1;
    public static final int TASK_ADS = 2;
    private final ApiCallback callback;
    private final int taskId;
    private final Context context;

    public ApiRequest(ApiCallback callback, int taskId, Context context) {
        this.callback = callback;
        this.taskId = taskId;
        this.context = context;
    }

    public void execute() {
        // Any taskId other than TASK_ADS fetches items.json and is parsed as the catalogue.
        final String url = context.getString(R.string.api_url) + (taskId == TASK_ADS ? "ads.json" : "items.json");
        final Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
                // The \A delimiter matches only at the start of input, so next returns the whole
                // stream. An empty body throws NoSuchElementException, which ends up in onFail.
                String body = in.useDelimiter("\\A").next();
                Object data = taskId == TASK_ADS ? new JSONObject(body) : items(new JSONArray(body));
                mainThread.post(() -> {
                    if (taskId == TASK_ADS)
                        AdsConfig.saveData((JSONObject) data, context);
                    // The request url is passed as the tag argument.
                    callback.onSuccess(taskId, data, url);
                });
            } catch (Exception e) {
                // Any exception, whether from the network, parsing or an empty body, is reported
                // as its toString text, and onSuccess is not called.
                mainThread.post(() -> callback.onFail(taskId, String.valueOf(e)));
            }
        }).start();
    }

    /**
     * Each array element must be a JSON object; any other element makes getJSONObject throw, and
     * the whole fetch then fails.
     */
    private static ArrayList<ContentItem> items(JSONArray array) throws JSONException {
        ArrayList<ContentItem> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++)
            items.add(new ContentItem(array.getJSONObject(i)));
        return items;
    }
}
