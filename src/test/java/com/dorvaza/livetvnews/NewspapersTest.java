/*
 * Robolectric tests of the newspapers flow. The papers tab brings SecondActivity forward, and its
 * three-column grid lists three stub papers. Tapping a paper stores it in AppState and opens
 * BrowserActivity on its site. A second test removes the sheet from the stub and checks that the
 * overlay hides and no adapter is set.
 */
package com.dorvaza.livetvnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewspapersTest {

    @Test
    public void papersTabListsPapersAndOpensTheTappedSite() throws Exception {
        StubServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.papersTab).performClick();
        Intent tab = shadowOf(main).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), tab.getComponent().getClassName());
        // Masks the flags so only REORDER_TO_FRONT is checked, ignoring the no-animation flag that
        // is also set.
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, tab.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        SecondActivity papers = Robolectric.buildActivity(SecondActivity.class, tab).setup().get();
        RecyclerView grid = papers.findViewById(R.id.newsPapersRecyclerView);
        // Waits for the asynchronous fetch to attach all three paper tiles.
        StubServer.waitUntil(() -> grid.getChildCount() == 3);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        grid.getChildAt(1).performClick();
        assertEquals("Sakshi", AppState.getInstance().getSelectedNewspaper().getTitle());
        Intent open = shadowOf(papers).getNextStartedActivity();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, open).setup().get();
        // BrowserActivity makes the WebView the whole content, so it is the first child of the
        // content frame.
        WebView site = (WebView) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.sakshi.com/", shadowOf(site).getLastLoadedUrl());
    }

    @Test
    public void errorAnswerHidesTheOverlayAndListsNothing() throws Exception {
        StubServer.start();
        StubServer.without("newspapers.tsv", () -> {
            SecondActivity papers = Robolectric.buildActivity(SecondActivity.class).setup().get();
            StubServer.waitUntil(() -> papers.findViewById(R.id.progressBarRL).getVisibility() == View.GONE);
            // Having no adapter at all, rather than an empty one, shows that the failure path
            // skipped list setup.
            assertNull(((RecyclerView) papers.findViewById(R.id.newsPapersRecyclerView)).getAdapter());
        });
    }
}
