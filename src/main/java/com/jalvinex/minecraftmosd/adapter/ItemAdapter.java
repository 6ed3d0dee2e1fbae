/*
 * Shows up to ten shuffled ContentItem entries in a RecyclerView, loads a banner into rows 0 and
 * 3, and opens the detail screen when a row is tapped. setItems or setShuffledItems copies and
 * shuffles the list. getItemViewType makes each position its own view type, so onCreateViewHolder
 * can pick the banner layout. onBindViewHolder fills the texts, the like count and the thumbnail.
 * A tap goes through AdsManager.loadInterstitial, and either callback starts DetailItemActivity
 * and finishes the hosting activity.
 */
package com.jalvinex.minecraftmosd.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalvinex.minecraftmosd.DetailItemActivity;
import com.jalvinex.minecraftmosd.MyApplication;
import com.jalvinex.minecraftmosd.util.AdUtils;
import com.jalvinex.minecraftmosd.ads.AdsManager;
import com.jalvinex.minecraftmosd.ads.InterstitialCallback;
import com.jalvinex.minecraftmosd.keys.DetailKeys;
import com.jalvinex.minecraftmosd.keys.ItemKeys;
import com.sparminecraft.minecraftmosd.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import c.kit.base.model.ContentItem;

import java.util.ArrayList;
import java.util.Collections;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
    Activity activity;
    LayoutInflater inflater;
    private ArrayList<ContentItem> items = new ArrayList<>();
    /**
     * These hold scratch values that are rewritten on every bind, so they only ever reflect the
     * last bound item.
     */
    int likeCount = 0;
    boolean liked;

    /**
     * Counts binds, starting just below the first position; onBindViewHolder compares it with the
     * position to decide whether a banner load is due.
     */
    int lastPosition = -1;

    public ItemAdapter(Activity activity) {
        super();
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public int getItemCount() {
        // Only the first ten entries of the shuffled list are shown; a list of 25 still reports
        // 10.
        if (this.items.size() > 10) {
            return 10;
        }
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder viewHolder, int position) {
        // Positions 0 and 3 use the layout with a banner slot.
        if (position > lastPosition) {
            if(position==0 || position == 3) {
                AdsManager.getInstance(activity).loadBanner(viewHolder.bannerLayout, 2);
            }
        }
        // lastPosition rises by one on each bind whatever the position. On first display, binding
        // 0 loads a banner (0 > -1) and binding 3 finds lastPosition at 2, so it loads one too;
        // scrolling back to 0 later finds lastPosition already past it, so no banner is loaded.
        lastPosition++;
        final ContentItem item = getItem(position);
        viewHolder.nameView.setText(item.getString(ItemKeys.NAME, ""));
        viewHolder.likeView.setText(item.getString(ItemKeys.LIKES, ""));
        viewHolder.downloadView.setText(item.getString(ItemKeys.DOWNLOADS, ""));
        viewHolder.viewView.setText(item.getString(ItemKeys.VIEWS, ""));
        liked = AdUtils.isLiked(item.getString(ItemKeys.ID, ""), this.activity);
        // LIKES must parse as an int; because the default is an empty string, a missing or
        // non-numeric value throws NumberFormatException here.
        this.likeCount = Integer.parseInt(item.getString(ItemKeys.LIKES, ""));
        // A liked item shows one more than the stored count, for example LIKES "12" displays 13.
        if (this.liked) {
            this.likeCount++;
            viewHolder.likeView.setText(this.likeCount+"");
        }
        // The shimmer runs while the thumbnail loads and stops on each end state: failure, cancel
        // or completion.
        ImageLoader.getInstance().displayImage(item.getString(ItemKeys.IMAGE, ""), viewHolder.thumbnail, MyApplication.getImageOptions(), new ImageLoadingListener() {
            public void onLoadingStarted(String imageUri, View view) {
                viewHolder.shimmerLayout.startShimmer();
            }

            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                viewHolder.shimmerLayout.stopShimmer();
            }

            public void onLoadingCancelled(String imageUri, View view) {
                viewHolder.shimmerLayout.stopShimmer();
            }

            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                viewHolder.shimmerLayout.stopShimmer();
            }
        });
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ShimmerFrameLayout shimmerLayout;
        ImageView thumbnail;
        TextView nameView,likeView,downloadView,viewView;
        RelativeLayout bannerLayout;
        private ItemAdapter getItemAdapter() {
            return ItemAdapter.this;
        }

        public ItemViewHolder(View v) {
            super(v);
            thumbnail = v.findViewById(R.id.img);
            nameView = v.findViewById(R.id.tvName);
            likeView = v.findViewById(R.id.tvLike);
            downloadView = v.findViewById(R.id.tvDownload);
            viewView = v.findViewById(R.id.tvView);
            shimmerLayout = v.findViewById(R.id.layoutShimmer);
            bannerLayout = v.findViewById(R.id.rlViewBanner);
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The position is read at click time through getAdapterPosition rather than
                    // captured when the row was bound.
                    ContentItem item = getItemAdapter().getItem(getAdapterPosition());
                    // Starts loading the detail image with no listener before the detail screen is
                    // opened.
                    ImageLoader.getInstance().loadImage(item.getString(DetailKeys.IMAGE, ""), null);
                    final Intent intent = new Intent(ItemAdapter.this.activity, DetailItemActivity.class);
                    intent.putExtra("data", item);
                    intent.putExtra("type", "smalllisst");
                    intent.putExtra("category", item.getString(DetailKeys.CATEGORY, ""));
                    // Both outcomes, a closed ad or any rejection, open the detail screen with
                    // request code 1 and finish this activity, so navigation goes ahead whether or
                    // not an ad shows.
                    AdsManager.getInstance(activity).loadInterstitial(new InterstitialCallback() {
                        @Override
                        public void onFailed(String tag) {
                            activity.startActivityForResult(intent, 1);
                            activity.finish();
                        }

                        @Override
                        public void onClosed(String tag) {
                            activity.startActivityForResult(intent, 1);
                            activity.finish();
                        }
                    });
                }
            });
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType equals the position, so this picks the layout with the banner slot for rows 0
        // and 3.
        if(viewType ==0 || viewType==3){
            return new ItemViewHolder(this.inflater.inflate(R.layout.item_ads_one, parent, false));
        }else {
            return new ItemViewHolder(this.inflater.inflate(R.layout.item, parent, false));
        }
    }

    /**
     * Copies the given entries into the adapter's own list, shuffles them and redraws;
     * setShuffledItems below runs the same steps.
     */
    public void setItems(ArrayList<ContentItem> items2) {
        this.items.clear();
        this.items.addAll(items2);
        Collections.shuffle(this.items);
        notifyDataSetChanged();
    }
    public void setShuffledItems(ArrayList<ContentItem> items2) {
        this.items.clear();
        this.items.addAll(items2);
        Collections.shuffle(this.items);
        notifyDataSetChanged();
    }

    /**
     * Indexes the full list, so positions past the ten shown are still valid here.
     */
    public ContentItem getItem(int position) {
        return this.items.get(position);
    }

    // Each position is its own view type so the ad positions can get their own layout.
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
