/*
 * Launches the splash screen as the launcher does and follows it to XX_Start_Activity under
 * different configurations and server states. AppRun.launch answers the storage request. After
 * that the splash fetches the configuration, may show one ad by splashmode, and starts
 * XX_Start_Activity once. Each splash-ad case waits for that network's loading view before
 * expecting the start screen.
 */
package com.melrerex.xnxvideodownloder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private static void assertStartScreen(Intent intent) {
        assertEquals(XX_Start_Activity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void grantedStorageFetchesTheConfigAndOpensTheStartScreen() throws Exception {
        // With splashmode "off" no ad is shown, so the start screen is the next activity.
        AppRun run = AppRun.with("splashmode", "off");
        XX_SplashScreen splash = run.launch(true);
        assertStartScreen(run.nextStarted());
        assertTrue(splash.isFinishing());
        assertEquals("off", XX_SplashScreen.xnsvideo_data.get(0).splashmode);
        // Shows that the row's admob_nativeid has also been copied into AdConfig once the fetch is
        // done.
        assertEquals("test-admob-nativeid", AdConfig.ADMOB_NATIVE_AD);
    }

    // The ad's loading view shows, then the ad, and when it closes the start screen opens.
    private void assertSplashAd(String mode, Predicate<XX_SplashScreen> loadingShows) throws Exception {
        AppRun run = AppRun.with("splashmode", mode);
        XX_SplashScreen splash = run.launch(true);
        AppRun.runUntil(() -> loadingShows.test(splash));
        // Checks again after the wait, because runUntil returns quietly on timeout. The mode is
        // the failure message, so a failure names the network.
        assertTrue(mode, loadingShows.test(splash));
        assertStartScreen(run.nextStarted());
    }

    @Test
    public void facebookSplashAdShowsItsLoadingDialog() throws Exception {
        assertSplashAd("fb", splash -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // AppRun.texts joins every visible non-empty TextView, so the dialog must show exactly
            // this one text.
            return dialog != null && AppRun.texts(dialog.getWindow().getDecorView()).equals("[Ad is coming…]");
        });
    }

    @Test
    public void admobSplashAdShowsItsLoadingView() throws Exception {
        assertSplashAd("admob", splash -> splash.findViewById(R.id.admob_showing).getVisibility() == View.VISIBLE);
    }

    @Test
    public void appnextSplashAdShowsItsLoadingView() throws Exception {
        assertSplashAd("appnext", splash -> splash.findViewById(R.id.showingAd).getVisibility() == View.VISIBLE);
    }

    @Test
    public void adWithAnEmptyIdFailsAndTheSplashGoesOn() throws Exception {
        // Only the fb id is emptied, so the splash still tries its ad. The test expects no loading
        // dialog, yet the start screen opens.
        AppRun run = AppRun.with("fb_splash_inter", "");
        run.launch(true);
        assertStartScreen(run.nextStarted());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void serverErrorGivesTheDefaultConfigAndTheStartScreen() throws Exception {
        AppRun run = new AppRun(AppRun.data());
        // This server has no handlers, so every request gets an error status instead of the rows.
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        broken.start();
        System.setProperty("server.host", "127.0.0.1:" + broken.getAddress().getPort());
        run.launch(true);
        assertStartScreen(run.nextStarted());
        // After the error, the splash falls back to a default row with check_localad true and an
        // empty splashmode.
        assertTrue(XX_SplashScreen.xnsvideo_data.get(0).check_localad);
        assertEquals("", XX_SplashScreen.xnsvideo_data.get(0).splashmode);
        Thread.sleep(7500); // past the splash's 7 s timer: the start screen opens once
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing was started after the timer, so the start screen opened only once.
        assertNull(shadowOf(run.app).getNextStartedActivity());
        broken.stop(0);
    }

    @Test
    public void refusedStorageClosesTheSplash() throws Exception {
        AppRun run = new AppRun(AppRun.data());
        // On refusal the splash finishes and starts nothing; it doesn't ask again.
        XX_SplashScreen splash = run.launch(false);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(run.app).getNextStartedActivity());
    }
}
