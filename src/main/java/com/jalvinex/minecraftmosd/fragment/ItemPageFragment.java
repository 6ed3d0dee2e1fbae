package com.jalvinex.minecraftmosd.fragment;

import c.kit.base.model.ContentItem;

/**
 * A page of the pager after the first: the item alone.
 */
public class ItemPageFragment extends DetailPageFragment {
    public ItemPageFragment(ContentItem item) {
        super(item);
    }
}
