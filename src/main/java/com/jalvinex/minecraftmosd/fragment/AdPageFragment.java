/*
 * A detail page that also asks AdsManager to load banner type 1 into the page's rlViewBanner slot
 * once the page's view exists.
 */
package com.jalvinex.minecraftmosd.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jalvinex.minecraftmosd.ads.AdsManager;
import com.sparminecraft.minecraftmosd.R;
import c.kit.base.model.ContentItem;

/**
 * The pager's first page: the item with a banner above it.
 */
public class AdPageFragment extends DetailPageFragment {
    public AdPageFragment(ContentItem item) {
        super(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This runs after onCreateView, so the view already holds the fragment_detail layout with
        // its banner slot.
        AdsManager.getInstance(getContext()).loadBanner((ViewGroup) view.findViewById(R.id.rlViewBanner), 1);
    }
}
