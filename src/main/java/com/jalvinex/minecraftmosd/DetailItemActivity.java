/*
 * Shows the tapped item in a ViewPager at once, then fetches the whole catalogue and appends the
 * other items of the same category after it. The page list starts with just that item, so the
 * pager has a page before the network answers. The success callback adds to the same list and
 * hands it to the adapter again. A failed fetch leaves the single page, because onFail is not
 * overridden.
 */
package com.jalvinex.minecraftmosd;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.jalvinex.minecraftmosd.adapter.ItemPagerAdapter;
import com.jalvinex.minecraftmosd.keys.DetailKeys;
import com.jalvinex.minecraftmosd.keys.ItemKeys;
import com.jalvinex.minecraftmosd.util.ApiRequest;
import com.sparminecraft.minecraftmosd.R;
import c.kit.base.api.ApiCallback;
import c.kit.base.model.ContentItem;

import java.util.ArrayList;

/**
 * Pages through the tapped item ("data") and then the other items of its category.
 */
public class DetailItemActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // The item arrives through Serializable, so ContentItem has to stay Serializable. If the
        // Intent carries no category, category is null and no other item matches.
        ContentItem item = (ContentItem) getIntent().getSerializableExtra("data");
        String category = getIntent().getStringExtra("category");
        ArrayList<ContentItem> pages = new ArrayList<>();
        // Putting the tapped item first keeps it at page 0, and appended items follow it.
        pages.add(item);
        ItemPagerAdapter adapter = new ItemPagerAdapter(getSupportFragmentManager());
        adapter.setItems(pages);
        ((ViewPager) findViewById(R.id.pager)).setAdapter(adapter);
        new ApiRequest(new ApiCallback() {
            @Override
            public void onSuccess(int taskId, Object data, String tag) {
                // Items are matched on their category string, and the tapped one is skipped by id
                // so it is not paged twice. An item without a category field matches only a
                // category of "".
                String id = item.getString(ItemKeys.ID, "");
                for (ContentItem other : (ArrayList<ContentItem>) data) {
                    if (other.getString(DetailKeys.CATEGORY, "").equals(category) && !other.getString(ItemKeys.ID, "").equals(id))
                        pages.add(other);
                }
                // Setting the grown list again is what makes the adapter show the new pages.
                adapter.setItems(pages);
            }
        }, ApiRequest.TASK_ITEMS, this).execute();
    }
}
