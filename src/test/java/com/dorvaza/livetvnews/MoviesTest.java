/*
 * Robolectric tests of the movies flow against a stub server with two categories. The category
 * screen lists the categories and caches them. An error answer hides the overlay and caches
 * nothing. Offline launches show a dialog whose buttons open settings or finish the screen. The
 * last test follows a category tap into its movie list and a movie tap into the player, checking
 * the AppState flags and the intent extra along the way.
 */
package com.dorvaza.livetvnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvaza.livetvnews.moviesactivities.MoviesListScrollingActivity;
import com.dorvaza.livetvnews.player.PlayYoutubeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MoviesTest {

    @Before
    public void serve() throws Exception {
        StubServer.start();
    }

    /**
     * Shared setup for tests that need categories on screen; it waits for both rows because the
     * fetch is asynchronous.
     */
    private ThirdActivity loadedCategories() throws Exception {
        ThirdActivity movies = Robolectric.buildActivity(ThirdActivity.class).setup().get();
        RecyclerView categories = movies.findViewById(R.id.recyclerViewMovies);
        StubServer.waitUntil(() -> categories.getChildCount() == 2);
        return movies;
    }

    @Test
    public void categoriesAreShownAndCached() throws Exception {
        ThirdActivity movies = loadedCategories();
        assertEquals(View.GONE, movies.findViewById(R.id.progressBarRL).getVisibility());
        RecyclerView list = movies.findViewById(R.id.recyclerViewMovies);
        // Category rows are bare TextViews, so the child itself is cast.
        assertEquals("Family", ((TextView) list.getChildAt(1)).getText().toString());
        // MoviesListScrollingActivity reads from this cache later, so both categories must be in
        // it.
        assertEquals(2, ((LiveApplication) movies.getApplication()).getCache().getTeluguMovies().size());
    }

    @Test
    public void errorAnswerHidesTheOverlayAndCachesNothing() throws Exception {
        // Removes root.json from the stub for the duration of the block, so the fetch gets an
        // error answer.
        StubServer.without("root.json", () -> {
            ThirdActivity movies = Robolectric.buildActivity(ThirdActivity.class).setup().get();
            StubServer.waitUntil(() -> movies.findViewById(R.id.progressBarRL).getVisibility() == View.GONE);
            // A failed fetch must leave the cache null, not holding any list.
            assertNull(((LiveApplication) movies.getApplication()).getCache());
        });
    }

    @Test
    public void offlineDialogOpensSettingsOrExits() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is cut before the screen is created, so onCreate takes the offline path.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ThirdActivity movies = Robolectric.buildActivity(ThirdActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("No Internet", shadowOf(dialog).getTitle().toString());
        // Offline, the overlay is hidden rather than left showing under the dialog.
        assertEquals(View.GONE, movies.findViewById(R.id.progressBarRL).getVisibility());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dialog button handling is posted to the main looper; idling runs it before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(movies).getNextStartedActivity().getAction());
        // Opening settings keeps the screen alive, so the user can come back to it.
        assertFalse(movies.isFinishing());

        // Shown again so the negative button can be tested after the positive one dismissed the
        // dialog.
        movies.showNoInternetDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(movies.isFinishing());
    }

    @Test
    public void categoryListsItsMoviesAndAMoviePlaysInChannelMode() throws Exception {
        ThirdActivity movies = loadedCategories();
        ((RecyclerView) movies.findViewById(R.id.recyclerViewMovies)).getChildAt(1).performClick();
        Intent category = shadowOf(movies).getNextStartedActivity();
        // The category index travels as a string: "1" for the second row.
        assertEquals("1", category.getStringExtra("ClickerPosition"));

        MoviesListScrollingActivity list = Robolectric.buildActivity(MoviesListScrollingActivity.class, category).setup().get();
        // The list screen finds the category by that index in the application cache and shows its
        // title.
        assertEquals("Family", list.getSupportActionBar().getTitle().toString());
        RecyclerView rows = list.findViewById(R.id.moviesList);
        StubServer.waitUntil(() -> rows.getChildCount() == 3);
        assertEquals("Family Movie Two", ((TextView) rows.getChildAt(1).findViewById(R.id.textViewTitleMoviesList)).getText().toString());

        rows.getChildAt(1).performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(PlayYoutubeActivity.class.getName(), play.getComponent().getClassName());
        // Movie taps clear both flags, which the player reads as channel mode with a seek bar.
        assertFalse(AppState.getInstance().isLoading());
        assertFalse(AppState.getInstance().isReady());
        PlayYoutubeActivity player = Robolectric.buildActivity(PlayYoutubeActivity.class, play).setup().get();
        assertEquals(View.VISIBLE, player.findViewById(R.id.seekBarRelativeLayout).getVisibility());
        RecyclerView movieList = player.findViewById(R.id.fullScreenContentDataRecyclerView);
        // The player's list holds the category's three movies that MoviesAdapter stored in
        // AppState.
        assertEquals(3, movieList.getAdapter().getItemCount());
        assertEquals("familyVid02", Players.videoOf(player));
    }
}
