/*
 * Robolectric tests that launch MainActivity against a stub server holding three channels, then
 * follow taps. A card opens the player in news mode with a three-column list. A thumbnail opens it
 * in ad mode, with the list and seek bar hidden. The four drawer rows close the drawer, share,
 * rate and open the policy. Every test starts from a newly launched activity whose cards are
 * already laid out.
 */
package com.dorvaza.livetvnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvaza.livetvnews.adapter.HorizontalNewsAdapter;
import com.dorvaza.livetvnews.player.PlayYoutubeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private RecyclerView cards;

    @Before
    public void launch() throws Exception {
        StubServer.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        cards = activity.findViewById(R.id.liveNewsRecyclerView);
        // The fetch is asynchronous, so setup waits until all three cards are attached before any
        // test runs.
        StubServer.waitUntil(() -> cards.getChildCount() == 3);
    }

    @Test
    public void launchShowsChannelCardsAndStrip() {
        assertEquals(View.GONE, activity.findViewById(R.id.progressBarRL).getVisibility());
        assertEquals("TV9 Telugu", ((TextView) cards.getChildAt(0).findViewById(R.id.live_Text)).getText().toString());
        assertEquals(3, AppState.getInstance().getNewsList().size());
        RecyclerView strip = activity.findViewById(R.id.horizontalRecyclerView);
        assertTrue(strip.getAdapter() instanceof HorizontalNewsAdapter);
        // The strip reports Integer.MAX_VALUE items, so it can keep scrolling over just three
        // channels.
        assertEquals(Integer.MAX_VALUE, strip.getAdapter().getItemCount());
    }

    @Test
    public void cardOpensPlayerInNewsMode() {
        // This starts from the state a thumbnail tap leaves behind, so the card tap must set up
        // the player by itself.
        AppState.getInstance().setLoading(true); // as a thumbnail tap before leaves it
        // The second card, at index 1, is the channel expected to play as ntvLiveVid2.
        cards.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayYoutubeActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(AppState.getInstance().isReady());

        // The player is built from the captured intent, so it sees only what the tap put into
        // AppState and the intent.
        PlayYoutubeActivity player = Robolectric.buildActivity(PlayYoutubeActivity.class, intent).setup().get();
        assertEquals("NTV Telugu Live", ((TextView) player.findViewById(R.id.youtubeVideoTextView)).getText().toString());
        RecyclerView list = player.findViewById(R.id.fullScreenContentDataRecyclerView);
        // News mode lays the channel list out as a three-column grid holding all three channels.
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("ntvLiveVid2", Players.videoOf(player));
    }

    @Test
    public void thumbnailOpensPlayerInAdMode() {
        RecyclerView strip = activity.findViewById(R.id.horizontalRecyclerView);
        // Index 2 is the third thumbnail, which is expected to play abnLiveVid3.
        strip.getChildAt(2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A thumbnail tap leaves loading on and ready off, which the player reads as ad mode.
        assertTrue(AppState.getInstance().isLoading());
        assertFalse(AppState.getInstance().isReady());

        PlayYoutubeActivity player = Robolectric.buildActivity(PlayYoutubeActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, player.findViewById(R.id.adViewRelativeLayout).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.recyclerViewLayout).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.seekBarRelativeLayout).getVisibility());
        assertEquals("abnLiveVid3", Players.videoOf(player));
    }

    @Test
    public void drawerRowsCloseShareRateAndOpenPolicy() throws Exception {
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        RecyclerView rows = activity.findViewById(R.id.navRecyclerView);
        // Opens the drawer through the same image the user taps.
        activity.findViewById(R.id.navigationImageView).performClick();
        // The drawer slides as it is drawn, and nothing draws here: the test drives each frame.
        StubServer.waitUntil(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START);
        });

        // Row 0 only closes the drawer and starts nothing.
        rows.getChildAt(0).performClick();
        StubServer.waitUntil(() -> {
            drawer.computeScroll();
            return !drawer.isDrawerVisible(GravityCompat.START);
        });
        // Null shows that the home row started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        rows.getChildAt(1).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text carries the app's package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.dorvaza.livetvnews"));

        rows.getChildAt(2).performClick();
        // The rate row opens the store page through a market URI for this package.
        assertEquals("market://details?id=com.dorvaza.livetvnews", shadowOf(activity).getNextStartedActivity().getDataString());

        rows.getChildAt(3).performClick();
        assertEquals(PrivacyPolicy.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
