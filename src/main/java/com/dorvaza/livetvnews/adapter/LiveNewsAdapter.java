/*
 * Binds one card list from up to three sources, live channels, newspapers and featured channels,
 * each shown with a title and a Picasso image. The item count comes from one list, but binding and
 * tapping visit every non-null list in turn with the same position, so any other non-null list
 * must be at least as long, and the last non-null one decides what the card shows. A tap on a
 * channel stores it in AppState and opens the player through openPlayer; a tap on a newspaper
 * stores it and opens BrowserActivity through openBrowser.
 */
package com.dorvaza.livetvnews.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorvaza.livetvnews.AppState;
import com.dorvaza.livetvnews.BrowserActivity;
import com.dorvaza.livetvnews.R;
import com.dorvaza.livetvnews.TemplateView;
import com.dorvaza.livetvnews.ThemeStyle;
import com.dorvaza.livetvnews.b.LiveChannel;
import com.dorvaza.livetvnews.b.Newspaper;
import com.dorvaza.livetvnews.player.PlayYoutubeActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class LiveNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<LiveChannel> newsItems;
    private ArrayList<LiveChannel> featuredItems;
    private ArrayList<Newspaper> newspapers;
    private Activity activity;

    public LiveNewsAdapter(Activity activity, ArrayList<LiveChannel> newsItems, ArrayList<Newspaper> newspapers, ArrayList<LiveChannel> featuredItems) {
        this.activity = activity;
        this.newsItems = newsItems;
        this.newspapers = newspapers;
        this.featuredItems = featuredItems;
    }

    @Override
    public int getItemCount() {
        // The count comes from the first non-null list, in the order news, newspapers, featured.
        // With all three null the list is empty.
        return newsItems != null ? newsItems.size() : newspapers != null ? newspapers.size() : featuredItems != null ? featuredItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                // Inflated with the parent for its layout parameters but not attached;
                // RecyclerView attaches the view itself.
                return new LiveNewsViewHolder(activity.getLayoutInflater().inflate(R.layout.live_news_card, parent, false));
        }
        return new NativeAdViewHolder(activity.getLayoutInflater().inflate(R.layout.list_native_ad, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                LiveNewsViewHolder liveHolder = (LiveNewsViewHolder) holder;
                // Each block writes the same title and image views, so with both newsItems and
                // featuredItems set, the featured entry at this position replaces the news entry.
                if (newsItems != null) {
                    LiveChannel news = newsItems.get(position);
                    liveHolder.title.setText(news.getLiveTvName());
                    // video_default shows until the image has loaded.
                    Picasso.get().load(news.getImageUrl()).placeholder(R.drawable.video_default).into(liveHolder.image);
                }
                if (newspapers != null) {
                    Newspaper newspaper = newspapers.get(position);
                    liveHolder.title.setText(newspaper.getTitle());
                    Picasso.get().load(newspaper.getImageUrl()).placeholder(R.drawable.video_default).into(liveHolder.image);
                }

                if (featuredItems != null) {
                    LiveChannel news = featuredItems.get(position);
                    liveHolder.title.setText(news.getLiveTvName());
                    Picasso.get().load(news.getImageUrl()).placeholder(R.drawable.video_default).into(liveHolder.image);
                }
                break;

            case 1:
                // Each bind of an ad row sends a new request; when the ad arrives it goes into the
                // template of the holder captured here, with bottom_tab_bg as the divider colour.
                AdLoader adLoader = new AdLoader.Builder(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX").forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        int backgroundColor = activity.getResources().getColor(R.color.bottom_tab_bg);
                        ColorDrawable backgroundColorDrawable = new ColorDrawable(backgroundColor);

                        ThemeStyle styles = new ThemeStyle.Builder().setDividerBackground(backgroundColorDrawable).build();

                        TemplateView template = ((NativeAdViewHolder) holder).template;
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);
                    }
                }).build();

                adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                break;
        }
    }

    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        private TemplateView template;

        public NativeAdViewHolder(View itemView) {
            super(itemView);
            template = itemView.findViewById(R.id.my_template);
        }
    }

    class LiveNewsViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView image;

        public LiveNewsViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.live_Image);
            title = itemView.findViewById(R.id.live_Text);
            // Unlike the horizontal strip, the whole card reacts to taps.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Each branch stores its item in AppState first and only then starts an
                    // activity whose intent carries no extras; if both channel lists are set, one
                    // tap starts the player twice, the second time with the featured channel
                    // stored.
                    if (newsItems != null) {
                        LiveChannel liveChannel = newsItems.get(getAdapterPosition());
                        AppState.getInstance().setSelectedNews(liveChannel);
                        openPlayer();
                    }

                    if (newspapers != null) {
                        Newspaper newspaper = newspapers.get(getAdapterPosition());
                        AppState.getInstance().setSelectedNewspaper(newspaper);
                        openBrowser();
                    }

                    if(featuredItems != null){
                        LiveChannel liveChannel = featuredItems.get(getAdapterPosition());
                        AppState.getInstance().setSelectedNews(liveChannel);
                        openPlayer();
                    }


                }
            });
        }

        /**
         * Starts the browser with no extras; it depends on the newspaper already stored in
         * AppState.
         */
        public void openBrowser() {
            Intent web_intent = new Intent(activity, BrowserActivity.class);
            web_intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(web_intent);
        }

        public void openPlayer() {
            // Marks the player ready before launch and clears the loading mode that a tap on the
            // strip or the notification list leaves set; those set ready to false and store a
            // video URL instead.
            AppState.getInstance().setLoading(false);
            AppState.getInstance().setReady(true);
            Intent intent = new Intent(activity, PlayYoutubeActivity.class);
            // setFlags replaces any earlier flags with NO_ANIMATION; REORDER_TO_FRONT is then
            // added so a running player is brought forward rather than duplicated.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);
        }
    }
}
