/*
 * Binds one category's movies to rows with a poster and a title, and turns a tap into a player
 * launch. The tap passes everything through AppState rather than the intent. It clears the loading
 * and ready flags, stores the tapped movie and this whole list, then starts PlayYoutubeActivity.
 * The holder is cast in onBindViewHolder because only MovieViewHolder is ever created.
 */
package com.dorvaza.livetvnews.d;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvaza.livetvnews.AppState;
import com.dorvaza.livetvnews.R;
import com.dorvaza.livetvnews.b.a.Movie;
import com.dorvaza.livetvnews.player.PlayYoutubeActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Poster and title per movie of one category; tapping one plays it in the player's channel mode.
 */
public class MoviesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private ArrayList<Movie> movies;

    public MoviesAdapter(Activity activity, ArrayList<Movie> movies) {
        this.activity = activity;
        this.movies = movies;
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MovieViewHolder(activity.getLayoutInflater().inflate(R.layout.movies_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast always succeeds, since onCreateViewHolder creates only MovieViewHolder.
        MovieViewHolder holder = (MovieViewHolder) viewHolder;
        Movie movie = movies.get(position);
        // Picasso loads asynchronously, and the same placeholder covers both the wait and a failed
        // load; calling into on a recycled row replaces the row's earlier pending load.
        Picasso.get().load(movie.getImageUrl()).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(holder.poster);
        holder.title.setText(movie.getTitle());
    }

    class MovieViewHolder extends RecyclerView.ViewHolder {

        private ImageView poster;
        private TextView title;

        public MovieViewHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.tambImageMoviesList);
            title = itemView.findViewById(R.id.textViewTitleMoviesList);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The player's channel mode reads the selected movie and the list beside it.
                    AppState.getInstance().setLoading(false);
                    AppState.getInstance().setReady(false);
                    AppState.getInstance().setSelectedMovie(movies.get(getAdapterPosition()));
                    // The stored list is this adapter's own list, not a copy, so the player sees
                    // the same movies shown here.
                    AppState.getInstance().setMovieList(movies);

                    Intent intent = new Intent(activity, PlayYoutubeActivity.class);
                    // setFlags replaces any existing flags on the intent rather than adding to
                    // them.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    // When this adapter runs inside the player itself, the current player is
                    // finished first, so the new one replaces it instead of stacking on top.
                    if (activity instanceof PlayYoutubeActivity) {
                        activity.finish();
                    }
                    activity.startActivity(intent);
                }
            });
        }
    }
}
