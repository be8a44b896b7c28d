/*
 * Checks the paging adapter for an artist's top tracks against the stub API server. A refresh
 * issued while the first load is still running must end with one finish callback and a single page
 * of three items. Once the server is stopped, a further refresh must report a connection error and
 * leave the list empty.
 */
package com.mirolio.strom.mobile.app.rriplaygo.apiclient;

import static org.junit.Assert.assertEquals;

import com.mirolio.strom.mobile.app.rriplaygo.MainActivity;
import com.mirolio.strom.mobile.app.rriplaygo.TestSupport;
import com.mirolio.strom.mobile.app.rriplaygo.artist.moreInfo.MoreTopTrackAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class EndlessScrollAdapterTest {

    @Test
    public void refreshDuringALoadKeepsOnePageAndAFailedLoadIsReported() throws Exception {
        ApiServer server = TestSupport.startServer();
        MainActivity activity = TestSupport.launch();
        MoreTopTrackAdapter adapter = new MoreTopTrackAdapter(activity, "a1");
        List<String> states = new ArrayList<>();
        // The listener appends each outcome in call order, so the size and order checks below
        // catch any extra or missing callback.
        adapter.setOnLoadFinishState(new EndlessScrollAdapter.onLoadFinishState() {
            public void onLoadFinish() {
                states.add("finish");
            }

            public void onEmpty() {
                states.add("empty");
            }

            public void onConectionError() {
                states.add("error");
            }
        });
        adapter.initData();
        // refresh runs straight after initData, before the first load can finish, so the two loads
        // overlap.
        adapter.refresh();
        // The test waits for the first outcome, then settles so that a second callback from the
        // dropped load would have time to land and fail the exact list check.
        TestSupport.waitUntil(() -> !states.isEmpty());
        TestSupport.settle();
        // The page that came for the first load is dropped, and the list holds the page loaded again.
        assertEquals(List.of("finish"), states);
        assertEquals(3, adapter.getItemCount());

        // With the server stopped, the next refresh cannot connect: the error must arrive as the
        // second entry, and the rows from the earlier page must be cleared.
        server.stop();
        adapter.refresh();
        TestSupport.waitUntil(() -> states.size() == 2);
        assertEquals("error", states.get(1));
        assertEquals(0, adapter.getItemCount());
    }
}
