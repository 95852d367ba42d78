/*
 * Shows channel thumbnails in a strip that looks endless: the item count is Integer.MAX_VALUE and
 * every adapter position is folded onto the channel list with a modulo, both when binding and when
 * handling a tap. getItemViewType returns 0 for every position, so each row is bound as an image
 * holder. A tap stores the chosen channel's video URL in the AppState singleton, sets loading to
 * true and ready to false, and then brings PlayYoutubeActivity forward.
 */
package com.dorvaza.livetvnews.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorvaza.livetvnews.AppState;
import com.dorvaza.livetvnews.R;
import com.dorvaza.livetvnews.TemplateView;
import com.dorvaza.livetvnews.ThemeStyle;
import com.dorvaza.livetvnews.b.LiveChannel;
import com.dorvaza.livetvnews.player.PlayYoutubeActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HorizontalNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must hold at least one channel, since every position is taken modulo its size and a size of
     * zero throws ArithmeticException.
     */
    private ArrayList<LiveChannel> newsItems;
    private Activity activity;
    private String query = "";

    public HorizontalNewsAdapter(Activity activity, ArrayList<LiveChannel> newsItems) {
        this.activity = activity;
        this.newsItems = newsItems;
    }

    // Practically endless list; positions wrap around the items.
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only view type 0 maps to the image row; any other type falls through to the native ad
        // row below.
        switch (viewType) {
            case 0:
                return new HorizontalNewsViewHolder(activity.getLayoutInflater().inflate(R.layout.hor_layout, parent, false));
        }
        return new HorizontalNativeAdViewHolder(activity.getLayoutInflater().inflate(R.layout.bannner_nativead, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                HorizontalNewsViewHolder liveHolder = (HorizontalNewsViewHolder) holder;
                liveHolder.image.setVisibility(View.VISIBLE);
                // With five channels, position 12 loads the image of channel 12 % 5 = 2, so the
                // strip repeats the list in order.
                Picasso.get().load(newsItems.get(position % newsItems.size()).getImageUrl()).into(liveHolder.image);
                break;

            case 1:
                // Builds a new ad request on every bind; the loaded ad is styled with the
                // bottom_tab_bg colour as its divider background and handed to this holder's
                // template view.
                AdLoader adLoader = new AdLoader.Builder(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX").forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        int backgroundColor = activity.getResources().getColor(R.color.bottom_tab_bg);
                        ColorDrawable backgroundColorDrawable = new ColorDrawable(backgroundColor);

                        ThemeStyle styles = new ThemeStyle.Builder().setDividerBackground(backgroundColorDrawable).build();

                        TemplateView template = ((HorizontalNativeAdViewHolder) holder).template;
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);
                    }
                }).build();

                adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                break;
        }
    }

    public class HorizontalNativeAdViewHolder extends RecyclerView.ViewHolder {
        private TemplateView template;

        public HorizontalNativeAdViewHolder(View itemView) {
            super(itemView);
            template = itemView.findViewById(R.id.my_template);
        }
    }

    class HorizontalNewsViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;

        public HorizontalNewsViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.live_Image);
            // Only the image takes taps, not the whole row.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("HorizontalNewsAdapter", "onClick: --> " + newsItems.get(getAdapterPosition() % newsItems.size()).getImageUrl());
                    AppState.getInstance().setLoading(true);
                    // Uses the same modulo mapping as binding, so the tapped image and the played
                    // video belong to the same channel.
                    AppState.getInstance().setVideoUrl(newsItems.get(getAdapterPosition() % newsItems.size()).getVideoUrl());
                    AppState.getInstance().setReady(false);
                    Intent intent = new Intent(activity, PlayYoutubeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    // With REORDER_TO_FRONT an already running player instance is moved to the top
                    // of the task instead of a second one being created.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    activity.startActivity(intent);
                }
            });
        }

    }
}
