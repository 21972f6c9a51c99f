/*
 * Drives the start screen and the exit screen against the AdServer replacement and checks what
 * each shows and starts. Each test builds a fresh AppRun, which resets the app's statics and
 * points the "server.host" setting at its server. openExitScreen waits for the start screen's ads,
 * presses back, then opens the started exit screen. Because ads, clicks and dialogs arrive later,
 * checks are wrapped in AppRun.runUntil, or the main looper is advanced by a set time.
 */
package com.melrerex.xnxvideodownloder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {

    /**
     * Throws ClassCastException if the id isn't a TextView, and NullPointerException if it isn't
     * found under screen.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void startScreenLoadsTheAdConfigAndBackThenOpensTheExitScreen() throws Exception {
        AppRun run = new AppRun(AppRun.data());
        System.setProperty("server.host", "127.0.0.1:1"); // no server: the config doesn't come, and back leaves
        // The AdServer was already created by AppRun, but this screen is opened with no server
        // reachable, so adsLoaded stays false.
        XX_Start_Activity early = AppRun.open(XX_Start_Activity.class, new Intent(run.app, XX_Start_Activity.class));
        early.onBackPressed();
        assertTrue(early.isFinishing());
        // Back leaves, so nothing new is started; a started XX_AdViewExit would show up here.
        assertNull(shadowOf(run.app).getNextStartedActivity());

        // Restores the real server before the second start screen, so its loadAds gets the stored
        // rows.
        System.setProperty("server.host", run.server.host());
        XX_Start_Activity start = AppRun.open(XX_Start_Activity.class, new Intent(run.app, XX_Start_Activity.class));
        AppRun.runUntil(() -> start.adsLoaded);
        // These values come from the stored stubs file's first config row, the same one AppRun.row
        // reads.
        assertEquals("admob", XX_MyApplication.xnsvideo_data.get(0).exitnativeadmode);
        assertEquals("test-fb-exityesinter", XX_MyApplication.xnsvideo_data.get(0).fb_exityesinter);
        assertEquals("test-admob-interid", AdConfig.ADMOB_INTER_AD);
        assertTrue(AdConfig.ADMOB_FETCH_IDS);
        start.onBackPressed();
        assertEquals(XX_AdViewExit.class.getName(), run.nextStarted().getComponent().getClassName());
    }

    @Test
    public void facebookNativeAdShowsItsTexts() throws Exception {
        // Only exitnativeadmode differs from the stored row, so each ad test checks one network
        // against otherwise equal data.
        XX_AdViewExit exit = AppRun.with("exitnativeadmode", "fb").openExitScreen();
        // The native_ad_title view only appears once the ad has been put in, so findViewById
        // returning non-null marks the load.
        AppRun.runUntil(() -> exit.findViewById(R.id.native_ad_title) != null);
        View ad = exit.findViewById(R.id.native_ad_container);
        assertEquals("Test advertiser test-fb-exitnativead", text(ad, R.id.native_ad_title));
        assertEquals("Test ad body for test-fb-exitnativead", text(ad, R.id.native_ad_body));
        assertEquals("Install", text(ad, R.id.native_ad_call_to_action));
    }

    @Test
    public void admobNativeAdShowsItsTextsInTheTemplate() throws Exception {
        XX_AdViewExit exit = AppRun.with("exitnativeadmode", "admob").openExitScreen();
        AppRun.runUntil(() -> exit.template.getVisibility() == View.VISIBLE);
        assertEquals("[Test headline test-admob-nativeid][Test ad body for test-admob-nativeid][Open]", AppRun.texts(exit.template));
    }

    @Test
    public void appnextNativeAdShowsItsTexts() throws Exception {
        XX_AdViewExit exit = AppRun.with("exitnativeadmode", "appnext").openExitScreen();
        AppRun.runUntil(() -> exit.nativeAdView.getVisibility() == View.VISIBLE);
        // This ad shows the fb_exitnativead id, not an appnext-named one, as the test data shows.
        assertEquals("Test ad test-fb-exitnativead", text(exit.nativeAdView, R.id.na_title));
        assertEquals("Test ad description for test-fb-exitnativead", text(exit.nativeAdView, R.id.description));
        // The progress bar must be hidden once the ad has shown.
        assertEquals(View.GONE, exit.progressBar.getVisibility());
    }

    @Test
    public void nativeAdOffHidesTheAdLayout() throws Exception {
        XX_AdViewExit exit = AppRun.with("exitnativeadmode", "off").openExitScreen();
        assertEquals(View.GONE, exit.findViewById(R.id.ad_layout).getVisibility());
    }

    @Test
    public void moreAppsShowsThePromotedAppsAndCountsATap() throws Exception {
        AppRun run = new AppRun(AppRun.data());
        XX_AdViewExit exit = run.openExitScreen();
        RecyclerView grid = exit.findViewById(R.id.ad_exit_recycle_view);
        // The stored data promotes three apps; the wait is for all three cells to be laid out, in
        // one row of three spans.
        AppRun.runUntil(() -> grid.getChildCount() == 3);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("[Photo Editor][Music Player][File Manager]", AppRun.texts(grid));

        // Child 1 is the second cell, "Music Player", so the market link and the click count both
        // use com.example.musicplayer.
        grid.getChildAt(1).performClick();
        assertEquals("market://details?id=com.example.musicplayer", run.nextStarted().getDataString());
        // The click reaches the server on another thread, so the count is polled rather than read
        // at once.
        AppRun.runUntil(() -> run.server.clickCount("com.example.musicplayer") == 1);
        assertEquals(1, run.server.clickCount("com.example.musicplayer"));
    }

    @Test
    public void rateDialogShowsAfterTwoSecondsAndOpensThisAppsMarketPage() throws Exception {
        AppRun run = new AppRun(AppRun.data());
        XX_AdViewExit exit = run.openExitScreen();
        // At 1900 ms the rate dialog doesn't exist yet, and 100 ms more brings it to 2000 ms, when
        // it must be showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(exit.dialog2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(exit.dialog2.isShowing());

        exit.dialog2.findViewById(R.id.rating).performClick();
        assertEquals("market://details?id=com.melrerex.xnxvideodownloder", run.nextStarted().getDataString());
        exit.dialog2.findViewById(R.id.ic_close).performClick();
        assertFalse(exit.dialog2.isShowing());
    }

    @Test
    public void exitDialogNoGoesBackAndYesShowsTheAdThenThanksAndOkCloses() throws Exception {
        AppRun run = new AppRun(AppRun.data());
        XX_AdViewExit exit = run.openExitScreen();
        // Waits for the interstitial so that "yes" can show it; without it the exit dialog path
        // wouldn't show an ad first.
        AppRun.runUntil(() -> exit.mInterstitialAd.isLoaded());
        exit.onBackPressed();
        exit.dialog.findViewById(R.id.btnno).performClick();
        Intent back = run.nextStarted();
        assertEquals(XX_Start_Activity.class.getName(), back.getComponent().getClassName());
        // Masking checks only FLAG_ACTIVITY_CLEAR_TOP, so other flags on the intent don't fail the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertFalse(exit.dialog.isShowing());

        exit.onBackPressed();
        exit.dialog.findViewById(R.id.btnyes).performClick();
        assertTrue(exit.dialog.isShowing()); // the interstitial shows first
        // The exit dialog closes only after the interstitial is done, so the test waits for that
        // before looking for the thanks dialog.
        AppRun.runUntil(() -> !exit.dialog.isShowing());
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertEquals("[Thank you for using this app!]", AppRun.texts(thanks.getWindow().getDecorView()));
        thanks.findViewById(R.id.ok).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void withoutNetworkTheExitScreenAsksToConnectAndLoadsNoAd() throws Exception {
        AppRun run = new AppRun(AppRun.data());
        // A null active network makes the app see no connection, so the exit screen shows a toast
        // and never creates the interstitial.
        shadowOf(run.app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        XX_AdViewExit exit = run.openExitScreen();
        assertEquals("Connect Internet", ShadowToast.getTextOfLatestToast());
        assertNull(exit.mInterstitialAd);
    }
}
