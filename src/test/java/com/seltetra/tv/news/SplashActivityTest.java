/*
 * Robolectric tests for the launch screen, run against the local news server. Each test starts the
 * server on a data folder, launches whatever activity the package's launch intent names, and waits
 * for it to start the next screen. When every file is present, the splash must pass six category
 * lists on to LoadingActivity and finish. When latest.json is left out, it must start nothing,
 * finish and show a toast.
 */
package com.seltetra.tv.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.seltetra.tv.news.models.AllnewsModel;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import newsserver.NewsServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Each test sets this field, and stopServer stops the server after the test.
     */
    HttpServer server;

    static HttpServer startServer(File dataFolder) throws Exception {
        // Port 0 lets the system pick a free port, which is then read back and put into
        // "news.server" for RetrofitCaller.
        HttpServer server = NewsServer.start(0, dataFolder);
        System.setProperty("news.server", "http://localhost:" + server.getAddress().getPort());
        return server;
    }

    /** Idles the main looper, for at most five seconds, until the activity has started another. */
    static Intent waitForStart(Activity activity) throws InterruptedException {
        // 100 rounds of 50 ms give the limit of 5000 ms. The sleep gives the background request
        // time to finish before the next idle delivers its callback.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    static SplashActivity launch() throws Exception {
        // The manifest's launcher activity is used rather than naming SplashActivity, so the cast
        // also checks that the splash is what launches.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.seltetra.tv.news");
        return (SplashActivity) Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void launcherLoadsEveryCategoryAndMovesToTheNews() throws Exception {
        server = startServer(new File("stubs/server/data"));
        SplashActivity splash = launch();
        Intent next = waitForStart(splash);
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
        String[] keys = {"int", "nat", "spo", "ent", "bus", "fea"};
        String[] categories = {"International", "National", "Sports", "Entertainment", "Business", "Feature"};
        for (int i = 0; i < keys.length; i++) {
            // Each key is checked against the category name at the same index, so every item under
            // "bus" must have the category "Business".
            ArrayList<AllnewsModel> news = (ArrayList<AllnewsModel>) next.getSerializableExtra(keys[i]);
            assertEquals(2, news.size());
            for (AllnewsModel item : news) assertEquals(categories[i], item.getCategory());
        }
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedRequestSaysSoAndClosesTheSplash() throws Exception {
        // Every news file except latest.json is copied, so a request for latest.json gets a 404
        // from the server.
        for (String name : new String[]{"world", "national", "sports", "karobar", "entertainment"})
            Files.copy(new File("stubs/server/data", name + ".json").toPath(), new File(folder.getRoot(), name + ".json").toPath());
        server = startServer(folder.getRoot());
        SplashActivity splash = launch();
        // Null means nothing was started within the five seconds that waitForStart allows.
        assertNull(waitForStart(splash));
        assertTrue(splash.isFinishing());
        assertEquals("Could not load the news", ShadowToast.getTextOfLatestToast());
    }
}
