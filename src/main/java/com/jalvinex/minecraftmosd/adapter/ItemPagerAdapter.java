/*
 * Supplies one fragment page per ContentItem, using AdPageFragment for the first page and
 * ItemPageFragment for the rest, with each item's "name" value as the tab title. setItems replaces
 * the list and notifies the pager. saveState returns null, so the pager has no saved state to
 * restore its pages from.
 */
package com.jalvinex.minecraftmosd.adapter;

import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalvinex.minecraftmosd.fragment.AdPageFragment;
import com.jalvinex.minecraftmosd.fragment.DetailPageFragment;
import com.jalvinex.minecraftmosd.fragment.ItemPageFragment;
import c.kit.base.model.ContentItem;

import java.util.ArrayList;

public class ItemPagerAdapter extends FragmentStatePagerAdapter {
    ArrayList<ContentItem> items = new ArrayList<>();

    public ItemPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    // The first page gets its own fragment type.
    @Override
    public DetailPageFragment getItem(int position) {
        if(position==0){
            return new AdPageFragment(this.items.get(position));
        }
        return new ItemPageFragment(this.items.get(position));
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An item without a name gives an empty title.
        return this.items.get(position).getString("name", "");
    }

    public void setItems(ArrayList<ContentItem> items2) {
        this.items.clear();
        this.items.addAll(items2);
        notifyDataSetChanged();
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
