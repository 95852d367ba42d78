/*
 * Fills the navigation drawer with one text row per ValueHolder and turns a tap into an action
 * chosen by the row's text. The label is matched exactly against Home, Share, Rate and Privacy
 * Policy: Home only closes the drawer, Share closes it and sends a plain-text share intent, Rate
 * opens the store page through a market URI, and Privacy Policy opens the PrivacyPolicy activity.
 * Any other label does nothing.
 */
package com.dorvaza.livetvnews.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvaza.livetvnews.BaseActivity;
import com.dorvaza.livetvnews.PrivacyPolicy;
import com.dorvaza.livetvnews.R;
import com.dorvaza.livetvnews.b.b.ValueHolder;

import java.util.ArrayList;

/**
 * Uses the raw Adapter type, so onBindViewHolder casts the holder to NavTitleViewHolder;
 * onCreateViewHolder creates only that type, whatever the view type.
 */
public class NavTitleAdapter extends RecyclerView.Adapter {

    private ArrayList<ValueHolder> titles;
    private BaseActivity baseActivity;

    public NavTitleAdapter(ArrayList<ValueHolder> titles, BaseActivity baseActivity) {
        this.titles = titles;
        this.baseActivity = baseActivity;

    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createTitleViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindTitle((NavTitleViewHolder) holder, position);
    }

    public void bindTitle(NavTitleViewHolder holder, final int position) {
        String titlestext = titles.get(position).getValue();
        // Appending an empty string makes a null value show as the text null instead of reaching
        // setText as null.
        holder.titleText.setText(titlestext + "");
    }

    public NavTitleViewHolder createTitleViewHolder(ViewGroup parent, int viewType) {
        View v = baseActivity.getLayoutInflater().inflate(R.layout.nav_title_bar, parent, false);
        return new NavTitleViewHolder(v);
    }

    class NavTitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;

        public NavTitleViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.nav_title_Text);

            // Only the text view takes taps, so the rest of the row does nothing when touched.
            titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ValueHolder titlesData = titles.get(getAdapterPosition());

                    // The checks are independent ifs on exact, case-sensitive text; each value
                    // must be non-null because equals is called on it.
                    if (titlesData.getValue().equals("Home")) {
                        baseActivity.closeDrawer();
                    }

                    if (titlesData.getValue().equals("Share")) {
                        baseActivity.closeDrawer();
                        // An implicit ACTION_SEND lets the user pick any app that accepts plain
                        // text.
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out the Telugu Live News App at: https://play.google.com/store/apps/details?id=com.dorvaza.livetvnews");
                        sendIntent.setType("text/plain");
                        baseActivity.startActivity(sendIntent);
                    }

                    if (titlesData.getValue().equals("Rate")) {
                        baseActivity.closeDrawer();
                        // The market scheme is handled by whatever store app is installed, not by
                        // a browser.
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.dorvaza.livetvnews"));
                        baseActivity.startActivity(goToMarket);
                    }
                    if (titlesData.getValue().equals("Privacy Policy")) {
                        baseActivity.closeDrawer();
                        Intent policy = new Intent(baseActivity, PrivacyPolicy.class);
                        baseActivity.startActivity(policy);
                    }
                }
            });

        }
    }
}
