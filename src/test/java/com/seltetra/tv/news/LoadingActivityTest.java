/*
 * Robolectric tests for the main news screen and the screens it opens. open() builds
 * LoadingActivity with two items per category, each heading being the key plus an index, so any
 * heading shows which list and which row it came from. follow() and loadedData() check the next
 * started activity and what a WebView was loaded with. The programme test runs the local news
 * server on the data folder so that the real Retrofit request is made.
 */
package com.seltetra.tv.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.seltetra.tv.news.models.AllnewsModel;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {
    static LoadingActivity open() {
        Intent intent = new Intent();
        for (String key : new String[]{"int", "nat", "spo", "ent", "bus", "fea"}) {
            ArrayList<AllnewsModel> news = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                AllnewsModel item = new AllnewsModel();
                // Headings such as "ent1" name the category key and the row, and the assertions
                // below rely on this.
                item.setHeading(key + i);
                news.add(item);
            }
            intent.putExtra(key, news);
        }
        return Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
    }

    /**
     * Fails unless the last activity started by from is of class to. It then builds that activity
     * from the same intent, so the extras arrive as they would on a device.
     */
    static <T extends Activity> T follow(Activity from, Class<T> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(to, next).setup().get();
    }

    /**
     * Checks that JavaScript was enabled, then returns the HTML string passed to the WebView's
     * last loadData call.
     */
    static String loadedData(Activity activity, int webViewId) {
        WebView view = activity.findViewById(webViewId);
        assertTrue(view.getSettings().getJavaScriptEnabled());
        return shadowOf(view).getLastLoadData().data;
    }

    @Test
    public void chosenCategoryListsItsHeadingsAndOpensTheTappedItem() {
        LoadingActivity loading = open();
        ListView list = loading.findViewById(R.id.news_list);
        // The spinner's initial selection has already filled the list with the "int" headings.
        assertEquals("int0", list.getAdapter().getItem(0));
        ((Spinner) loading.findViewById(R.id.category_spinner)).setSelection(3);
        // The selection listener is reached through the main looper, so the looper is idled before
        // the list is read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ent1", list.getAdapter().getItem(1));
        shadowOf(list).performItemClick(1);
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(DetailsShowingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ent1", ((AllnewsModel) next.getSerializableExtra("newsObj")).getHeading());
    }

    @Test
    public void liveButtonsOpenThePlayersAndBackClosesAndStopsThem() {
        LoadingActivity loading = open();
        loading.findViewById(R.id.live_tv_button).performClick();
        liveTvActivity tv = follow(loading, liveTvActivity.class);
        assertTrue(loadedData(tv, R.id.video_playing_frame_live).contains("<iframe"));
        tv.findViewById(R.id.back).performClick();
        assertTrue(tv.isFinishing());
        // onDestroy is called directly so the WebView teardown can be checked without driving the
        // whole activity lifecycle.
        tv.onDestroy();
        assertTrue(shadowOf((WebView) tv.findViewById(R.id.video_playing_frame_live)).wasDestroyCalled());

        loading.findViewById(R.id.live_radio_button).performClick();
        liveRadioActivity radio = follow(loading, liveRadioActivity.class);
        assertTrue(loadedData(radio, R.id.audio_muza_fm).contains("id=\"playerMzg\""));
        assertTrue(loadedData(radio, R.id.audio_brue_fm).contains("id=\"playerBur\""));
        radio.findViewById(R.id.back).performClick();
        assertTrue(radio.isFinishing());
        radio.onDestroy();
        assertTrue(shadowOf((WebView) radio.findViewById(R.id.audio_muza_fm)).wasDestroyCalled());
        assertTrue(shadowOf((WebView) radio.findViewById(R.id.audio_brue_fm)).wasDestroyCalled());
    }

    @Test
    public void programmesAreFetchedListedAndPlayed() throws Exception {
        // The server's port goes into the "news.server" property that RetrofitCaller reads.
        // RetrofitCaller must therefore be created after this line, and it is, because the button
        // click creates it.
        HttpServer server = SplashActivityTest.startServer(new File("stubs/server/data"));
        try {
            LoadingActivity loading = open();
            loading.findViewById(R.id.programmes_button).performClick();
            // The programme list arrives asynchronously, so the main looper is idled repeatedly
            // until selectProgramList has been started.
            Intent next = SplashActivityTest.waitForStart(loading);
            assertEquals(selectProgramList.class.getName(), next.getComponent().getClassName());
            selectProgramList programs = Robolectric.buildActivity(selectProgramList.class, next).setup().get();
            ListView list = programs.findViewById(R.id.listView8);
            // The data folder's programs.json is expected to hold two programmes. Row 1 is built
            // through the adapter's getView with no row to reuse.
            assertEquals(2, list.getAdapter().getCount());
            TextView title = list.getAdapter().getView(1, null, list).findViewById(R.id.program_title);
            assertEquals("Evening Debate", title.getText().toString());

            shadowOf(list).performItemClick(1);
            ProgramVideoPlayingActivity playing = follow(programs, ProgramVideoPlayingActivity.class);
            assertEquals("Evening Debate", ((TextView) playing.findViewById(R.id.program_title)).getText().toString());
            // The video URL from the JSON must appear unchanged as the iframe's src.
            assertTrue(loadedData(playing, R.id.program_video_view).contains("src=\"http://player.example/programs/evening-debate\""));
        } finally {
            server.stop(0);
        }
    }
}
