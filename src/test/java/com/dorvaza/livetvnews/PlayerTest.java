/*
 * Exercises the portrait and landscape player screens and the native-ad template under
 * Robolectric. Before each test, channelMode puts 30 generated movies into the AppState singleton
 * with movie 7 selected and resets the static ConnectivityChecker.scrollPosition, because this
 * shared state is what the screens read. The player test seeks through the seek bar, scrolls the
 * list, goes to landscape and back with the full-screen button and with Back, and uses Players to
 * check that the stubbed player keeps video vid7. The seek-bar checks depend on the stub's fixed
 * ten-minute duration.
 */
package com.dorvaza.livetvnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvaza.livetvnews.b.a.Movie;
import com.dorvaza.livetvnews.player.PlayYoutubeActivity;
import com.dorvaza.livetvnews.player.PlayYoutubeLandScapeActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Before
    public void channelMode() {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < 30; i++) {
            // For i = 0 this appends {"title":"Movie 0","videoId":"vid0"}; every later item gets a
            // leading comma, so the array runs from Movie 0 to Movie 29 and index 7 holds vid7.
            json.append(i == 0 ? "" : ",").append("{\"title\":\"Movie ").append(i).append("\",\"videoId\":\"vid").append(i).append("\"}");
        }
        ArrayList<Movie> movies = new Gson().fromJson(json.append("]").toString(), new TypeToken<ArrayList<Movie>>() { }.getType());
        // Both flags are cleared, because NotificationsTest leaves isLoading true after its tap
        // and the singleton can carry that into this test.
        AppState.getInstance().setLoading(false);
        AppState.getInstance().setReady(false);
        AppState.getInstance().setMovieList(movies);
        AppState.getInstance().setSelectedMovie(movies.get(7));
        // The value is reset because the test compares the saved position with the list's first
        // visible item.
        ConnectivityChecker.scrollPosition = 0;
    }

    @Test
    public void seekBarSeeksAndFullScreenRoundTripKeepsVideoAndScroll() throws Exception {
        PlayYoutubeActivity portrait = Robolectric.buildActivity(PlayYoutubeActivity.class).setup().get();
        SeekBar seekBar = portrait.findViewById(R.id.seekBar);
        // 600000 is the stub player's fixed duration of ten minutes, and the screen is expected to
        // copy it into the seek bar's maximum.
        assertEquals(600000, seekBar.getMax());
        // fromUser true imitates a drag, so the 120000 ms (two minutes) must reach the player as a
        // seek.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 120000, true);
        assertEquals(120000, Players.of(portrait).getCurrentTimeMillis());

        RecyclerView list = portrait.findViewById(R.id.fullScreenContentDataRecyclerView);
        // scrollToPosition lays out lazily, so the wait idles the looper until the list has
        // actually moved.
        list.scrollToPosition(20);
        StubServer.waitUntil(() -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        // The 1 px smoothScrollBy fires a scroll event, on which the screen is expected to store
        // its first visible position in ConnectivityChecker.scrollPosition.
        list.smoothScrollBy(0, 1);
        int firstVisible = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals(firstVisible, ConnectivityChecker.scrollPosition);

        portrait.findViewById(R.id.fullScreenImageView).performClick();
        // Going full screen must pause the portrait player and finish the portrait screen before
        // it starts landscape.
        assertFalse(Players.of(portrait).isPlaying());
        assertTrue(portrait.isFinishing());
        Intent full = shadowOf(portrait).getNextStartedActivity();
        assertEquals(PlayYoutubeLandScapeActivity.class.getName(), full.getComponent().getClassName());

        // Building from the captured intent gives the landscape screen whatever extras the
        // portrait screen put into it.
        PlayYoutubeLandScapeActivity landscape = Robolectric.buildActivity(PlayYoutubeLandScapeActivity.class, full).setup().get();
        assertEquals("vid7", Players.videoOf(landscape));
        landscape.findViewById(R.id.fullScreenImageView).performClick();
        assertTrue(landscape.isFinishing());
        Intent back = shadowOf(landscape).getNextStartedActivity();
        assertEquals(PlayYoutubeActivity.class.getName(), back.getComponent().getClassName());

        // A fresh landscape screen built from the same intent shows that Back leads to portrait
        // just as the button does.
        PlayYoutubeLandScapeActivity again = Robolectric.buildActivity(PlayYoutubeLandScapeActivity.class, full).setup().get();
        again.onBackPressed();
        assertEquals(PlayYoutubeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        // A portrait screen rebuilt from landscape's intent must bring the saved item back into
        // view and keep vid7; findLastVisibleItemPosition >= firstVisible shows that the item is
        // on screen.
        PlayYoutubeActivity returned = Robolectric.buildActivity(PlayYoutubeActivity.class, back).setup().get();
        RecyclerView returnedList = returned.findViewById(R.id.fullScreenContentDataRecyclerView);
        StubServer.waitUntil(() -> ((LinearLayoutManager) returnedList.getLayoutManager()).findLastVisibleItemPosition() >= firstVisible);
        assertEquals("vid7", Players.videoOf(returned));
    }

    @Test
    public void nativeAdTemplateShowsTheHeadlineInTheStyle() {
        // With no parent the inflater returns the layout's root, which must itself be the
        // TemplateView for the cast to hold.
        TemplateView template = (TemplateView) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.list_native_ad, null);
        template.setStyles(new ThemeStyle.Builder().setDividerBackground(new ColorDrawable(Color.RED)).build());
        // An anonymous subclass serves as a loaded ad, because the stubbed AdLoader never delivers
        // one.
        template.setNativeAd(new UnifiedNativeAd() {
            @Override
            public String getHeadline() {
                return "Headline of the ad";
            }
        });
        // Child 0 is expected to be the headline text and child 1 the divider painted with the
        // style's drawable.
        assertEquals("Headline of the ad", ((TextView) template.getChildAt(0)).getText().toString());
        assertEquals(Color.RED, ((ColorDrawable) template.getChildAt(1).getBackground()).getColor());
    }
}
