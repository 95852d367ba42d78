/*
 * Binds the category list to rows that show each category's title. The click listener is attached
 * once per view holder. It reads the holder's current adapter position at tap time, so it stays
 * correct after rows are recycled. The tapped index travels to MoviesListScrollingActivity as a
 * string extra.
 */
package com.dorvaza.livetvnews.d;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvaza.livetvnews.R;
import com.dorvaza.livetvnews.b.a.MovieCategory;
import com.dorvaza.livetvnews.moviesactivities.MoviesListScrollingActivity;

import java.util.ArrayList;

/**
 * One row per movie category; tapping one lists that category's movies.
 */
public class ActorsAdapter extends RecyclerView.Adapter<ActorsAdapter.CategoryViewHolder> {

    private Activity activity;
    private ArrayList<MovieCategory> categories;

    public ActorsAdapter(Activity activity, ArrayList<MovieCategory> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new CategoryViewHolder(activity.getLayoutInflater().inflate(R.layout.movie_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        holder.title.setText(categories.get(position).getTitle());
    }

    /**
     * An inner class, not static, so the click handler can reach the adapter's activity.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {

        private TextView title;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.categoryTitleText);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The movie list reads the category from LiveApplication's cache by this index.
                    Intent intent = new Intent(activity, MoviesListScrollingActivity.class);
                    // The index goes as a String, not an int, so the receiver must read it with
                    // getStringExtra; the tests expect "1" for the second row.
                    intent.putExtra("ClickerPosition", String.valueOf(getAdapterPosition()));
                    activity.startActivity(intent);
                }
            });
        }
    }
}
