/*
 * Prints every change of what the splash shows, including each dialog it opens. The loop runs
 * until the app starts its next activity, which it then opens and prints as XX_Start_Activity. The
 * loop gives up after about 20 s and throws if nothing was started. The server is stopped only
 * after the start screen has been printed.
 */
package com.melrerex.xnxvideodownloder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// The start command, not one of the tests (README): starts the server replacement on loopback, points the server
// setting at it and runs the app as a phone would, from the launcher to XX_Start_Activity, printing each screen.
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * One line per screen: its name, then AppRun.texts of the view, or an empty string if the view
     * is hidden.
     */
    static void show(String screen, View view) {
        System.out.println(screen + ": " + AppRun.texts(view));
    }

    @Test
    public void start() throws Exception {
        AppRun run = new AppRun(AppRun.data());
        System.out.println("Server replacement on http://" + run.server.host() + "/, storage granted");
        XX_SplashScreen splash = run.launch(true);
        View splashView = splash.getWindow().getDecorView();
        show("XX_SplashScreen", splashView);
        // The lambda can only capture effectively final locals, so changing values are kept in
        // one-element arrays.
        String[] last = {AppRun.texts(splashView)};
        int[] dialogsShown = {0};
        Intent[] next = new Intent[1];
        AppRun.runUntil(() -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            // dialogsShown counts the dialogs already printed, so each one in ShadowDialog's list
            // is printed once, in the order it was shown.
            for (; dialogsShown[0] < dialogs.size(); dialogsShown[0]++) {
                show("XX_SplashScreen dialog", dialogs.get(dialogsShown[0]).getWindow().getDecorView());
            }
            if (!AppRun.texts(splashView).equals(last[0])) {
                show("XX_SplashScreen", splashView);
                last[0] = AppRun.texts(splashView);
            }
            // Stops at the first started activity and keeps its intent, which is then opened as
            // XX_Start_Activity without checking its class.
            return (next[0] = shadowOf(run.app).getNextStartedActivity()) != null;
        });
        if (next[0] == null) {
            throw new AssertionError("XX_Start_Activity was not reached");
        }
        show("XX_Start_Activity", AppRun.open(XX_Start_Activity.class, next[0]).getWindow().getDecorView());
        run.server.stop();
    }
}
