/*
 * Lists movies as poster-and-title rows backed by one list of LiveChannel entries. A tap stores
 * the movie's video URL in the AppState singleton with loading set to true and ready to false, the
 * same state a tap on the horizontal strip leaves, and then starts PlayYoutubeActivity. When the
 * adapter runs inside the player itself, that player is finished before the new one is started.
 * getItemViewType returns 0 for every position, so rows are always bound as movie rows.
 */
package com.dorvaza.livetvnews.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.dorvaza.livetvnews.R;
import com.dorvaza.livetvnews.TemplateView;
import com.dorvaza.livetvnews.ThemeStyle;
import com.dorvaza.livetvnews.b.LiveChannel;
import com.dorvaza.livetvnews.player.PlayYoutubeActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class MoviesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored as a Context but always an Activity, given the constructor's parameter type; the
     * casts to Activity below rely on that.
     */
    private Context context;
    private ArrayList<LiveChannel> movies;

    public MoviesAdapter(Activity activity, ArrayList<LiveChannel> movies) {
        this.context = activity;
        this.movies = movies;
    }

    @Override
    public int getItemCount() {
        return movies.size();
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
                return new MovieViewHolder(((Activity) context).getLayoutInflater().inflate(R.layout.movies_list_item, null, false));
        }

        return new MoviesNativeAdViewHolder(((Activity) context).getLayoutInflater().inflate(R.layout.list_native_ad, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                String imageURL = movies.get(position).getImageUrl();
                // The same placeholder shows while loading and stays if the image fails.
                RequestCreator requestCreator = Picasso.get().load(imageURL).placeholder(R.drawable.placeholder).error(R.drawable.placeholder);
                MovieViewHolder movieViewHolder = (MovieViewHolder) holder;
                requestCreator.into(movieViewHolder.poster);
                // Appending an empty string turns a null name into the text null instead of
                // passing null to setText.
                movieViewHolder.title.setText(movies.get(position).getLiveTvName() + "");
                break;

            // Every view type other than 0 is treated as an ad row.
            default:
                AdLoader adLoader = new AdLoader.Builder((Activity) context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                        .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                int backgroundColor = ((Activity) context).getResources().getColor(R.color.bottom_tab_bg);
                                ColorDrawable backgroundColorDrawable = new ColorDrawable(backgroundColor);

                                ThemeStyle styles = new ThemeStyle.Builder().setDividerBackground(backgroundColorDrawable).build();

                                TemplateView template = ((MoviesNativeAdViewHolder) holder).template;
                                template.setStyles(styles);
                                template.setNativeAd(unifiedNativeAd);
                            }
                        }).build();


                // Last case in the switch, so no break is needed.
                adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

        }

    }

    public class MoviesNativeAdViewHolder extends RecyclerView.ViewHolder {
        private TemplateView template;

        public MoviesNativeAdViewHolder(View itemView) {
            super(itemView);
            template = itemView.findViewById(R.id.my_template);
        }
    }

    class MovieViewHolder extends RecyclerView.ViewHolder {

        ImageView poster;
        TextView title;

        public MovieViewHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.tambImageMoviesList);
            title = itemView.findViewById(R.id.textViewTitleMoviesList);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AppState.getInstance().setLoading(true);
                    // getAdapterPosition maps the tapped row back to its movie as of the tap, not
                    // as of the last bind.
                    AppState.getInstance().setVideoUrl(movies.get(getAdapterPosition()).getVideoUrl());
                    AppState.getInstance().setReady(false);

                    Intent intent = new Intent(context, PlayYoutubeActivity.class);
                    // setFlags discards any flags already on the intent; NO_ANIMATION is added
                    // afterwards so it is kept.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    // Finishing first closes the screen that is playing, so the player started
                    // next takes over with the newly stored URL.
                    if (context instanceof PlayYoutubeActivity) {
                        ((Activity) context).finish();
                    }
                    context.startActivity(intent);
                }
            });
        }
    }
}
