/*
 * Robolectric tests of AppState's sheet fetches through a local stub server. One test checks that
 * the newspapers sheet parses into rows with titles, site URLs and null for an absent image. The
 * other turns the network off and checks that no fetch type contacts the server or calls back.
 */
package com.dorvaza.livetvnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dorvaza.livetvnews.b.NewspaperList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AppStateTest {

    @Test
    public void sheetFetchDeliversParsedRows() throws Exception {
        StubServer.start();
        AtomicReference<NewspaperList> delivered = new AtomicReference<>();
        AppState.getInstance().fetchNewspapers(RuntimeEnvironment.getApplication(), delivered::set);
        // The callback arrives asynchronously, so the test polls until the reference has been set.
        StubServer.waitUntil(() -> delivered.get() != null);
        assertEquals(3, delivered.get().getNewspapers().size());
        assertEquals("Andhra Jyothy", delivered.get().getNewspapers().get(2).getTitle());
        assertEquals("https://www.andhrajyothy.com/", delivered.get().getNewspapers().get(2).getSiteUrl());
        // The third row has no image URL, and that reads as null.
        assertNull(delivered.get().getNewspapers().get(2).getImageUrl());
    }

    @Test
    public void offlineFetchesMakeNoRequestAndNeverCallBack() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes ConnectivityChecker report offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        String scriptUrl = System.getProperty("livetvnews.scriptUrl");
        // Port 0 picks a free port, and the loopback address keeps the listener local to the test.
        try (ServerSocket sheetServer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Points the fetches at this listener through the system property, so any request
            // would show up as an accepted connection.
            System.setProperty("livetvnews.scriptUrl", "http://127.0.0.1:" + sheetServer.getLocalPort());
            AppState.getInstance().fetchChannel("livenews", app, list -> fail("called back offline"));
            AppState.getInstance().fetchNewspapers(app, list -> fail("called back offline"));
            AppState.getInstance().fetchNotifications("notifications", app, list -> fail("called back offline"));
            // Half a second without a connection is taken as proof that no fetch made a request;
            // the accept timeout then lands in the catch block.
            sheetServer.setSoTimeout(500);
            sheetServer.accept();
            fail("a request was made offline");
        } catch (SocketTimeoutException expected) {
            // No request reached the sheet server.
        } finally {
            if (scriptUrl != null) {
                System.setProperty("livetvnews.scriptUrl", scriptUrl);
            }
        }
    }
}
