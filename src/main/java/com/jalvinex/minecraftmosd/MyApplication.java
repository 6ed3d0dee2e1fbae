/*
 * At process start, sets up the shared ImageLoader with its default configuration, then
 * initialises the ads and starts fetching the ad settings. The ImageLoader must be initialised
 * before any displayImage call, such as the one in DetailPageFragment.
 */
package com.jalvinex.minecraftmosd;

import android.app.Application;

import com.jalvinex.minecraftmosd.ads.AdsManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Sets up the image loader and the ads, and fetches the ad settings.
 */
public class MyApplication extends Application {
    /**
     * A single options object, caching images in memory and on disk, is handed to callers through
     * getImageOptions.
     */
    private static final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    public static DisplayImageOptions getImageOptions() {
        return imageOptions;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        AdsManager.getInstance(this).initialize(this);
        AdsManager.getInstance(this).fetchRemoteAds();
    }
}
