/*
 * Fills the fragment_detail layout from one ContentItem: the image through the shared ImageLoader,
 * the name, the downloads, the views and a like count. The like count is the item's likes field
 * plus one when AdUtils.isLiked finds "liked_" plus the id in PrefStore. The Like button writes
 * that key, so the page shows the like at once and keeps it across restarts.
 */
package com.jalvinex.minecraftmosd.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvinex.minecraftmosd.MyApplication;
import com.jalvinex.minecraftmosd.keys.DetailKeys;
import com.jalvinex.minecraftmosd.keys.ItemKeys;
import com.jalvinex.minecraftmosd.util.AdUtils;
import com.sparminecraft.minecraftmosd.R;
import c.kit.base.model.ContentItem;
import c.kit.base.storage.PrefStore;

/**
 * A page of the detail pager: the item, and a Like button that stores the like AdUtils.isLiked reads.
 */
public class DetailPageFragment extends Fragment {
    final ContentItem item;
    /**
     * The view is kept from onCreateView so that show can find its TextViews; it is null before
     * then.
     */
    private View view;

    public DetailPageFragment(ContentItem item) {
        this.item = item;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_detail, container, false);
        String id = item.getString(ItemKeys.ID, "");
        ImageLoader.getInstance().displayImage(item.getString(DetailKeys.IMAGE, ""), (ImageView) view.findViewById(R.id.img), MyApplication.getImageOptions(), null);
        show(R.id.tvName, item.getString(ItemKeys.NAME, ""));
        show(R.id.tvDownload, item.getString(ItemKeys.DOWNLOADS, ""));
        show(R.id.tvView, item.getString(ItemKeys.VIEWS, ""));
        showLikes(id);
        view.findViewById(R.id.btnLike).setOnClickListener(button -> {
            // isLiked checks only whether the key exists, so a second tap leaves the count
            // unchanged.
            PrefStore.putString(AdUtils.LIKED_KEY + id, id, getContext());
            showLikes(id);
        });
        return view;
    }

    private void showLikes(String id) {
        // likes must be a decimal integer string, because a missing field gives "" and parseInt
        // then throws NumberFormatException. Example: likes "41" shows 42 once the item is liked.
        int likes = Integer.parseInt(item.getString(ItemKeys.LIKES, ""));
        show(R.id.tvLike, (AdUtils.isLiked(id, getContext()) ? likes + 1 : likes) + "");
    }

    private void show(int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
    }
}
