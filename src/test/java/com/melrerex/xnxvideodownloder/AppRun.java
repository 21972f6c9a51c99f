package com.melrerex.xnxvideodownloder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adserver.AdServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

// Runs the app in Robolectric as a phone would, against the server replacement on loopback: for the tests and the start command.
class AppRun {
    static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    final AdServer server;
    final Application app = RuntimeEnvironment.getApplication();

    // Serves these rows; the app's statics start anew, as in a new process.
    AppRun(JSONObject data) throws Exception {
        // Port 0 takes any free port. host() reports the one actually bound.
        server = new AdServer(data, 0);
        // AdConfig.url reads this property, so every server call in the app goes to this loopback
        // server.
        System.setProperty("server.host", server.host());
        // Static fields outlive one test in the same JVM. Resetting them makes each run start from
        // the loading path again.
        XX_SplashScreen.xnsvideo_data.clear();
        XX_MyApplication.xnsvideo_data.clear();
        XX_Start_Activity.AdItem.setAdList(new ArrayList<XX_Start_Activity.AdItem>());
        AdConfig.ADMOB_FETCH_IDS = false;
        AdConfig.ADMOB_INTER_AD = AdConfig.ADMOB_NATIVE_AD = "";
    }

    static JSONObject data() throws Exception {
        return AdServer.load("stubs/ad-server-data.json");
    }

    static JSONObject row(JSONObject data) throws Exception {
        return data.getJSONObject("configs").getJSONArray("com.melrerex.xnxvideodownloder").getJSONObject(0);
    }

    // The stored rows with one value of the config row changed.
    static AppRun with(String key, String value) throws Exception {
        JSONObject data = data();
        row(data).put(key, value);
        return new AppRun(data);
    }

    // Launches the splash as the launcher does and answers its storage request.
    XX_SplashScreen launch(boolean grant) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        XX_SplashScreen splash = Robolectric.buildActivity(XX_SplashScreen.class, intent).setup().get();
        shadowOf(app).getNextStartedActivity(); // the system's permission request, answered here as the user would
        int answer = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        if (grant) {
            shadowOf(app).grantPermissions(STORAGE);
        }
        // Both permissions get the same answer, in the order of STORAGE.
        splash.onRequestPermissionsResult(1, STORAGE, new int[]{answer, answer});
        return splash;
    }

    // Runs the main looper, 100 ms at a time, until done or about 20 s have gone.
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 100 ms give 20 s of looper time. The 20 ms real sleep lets the server
        // threads answer, so a full run takes about 4 s of wall time plus the work.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    // The next activity that the app starts, waiting for it, or null.
    Intent nextStarted() throws InterruptedException {
        Intent[] started = new Intent[1];
        // The array lets the lambda hand the intent out. When the time runs out, this returns
        // null.
        runUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    // The start screen with its ads loaded, and back pressed: the exit screen.
    XX_AdViewExit openExitScreen() throws Exception {
        XX_Start_Activity start = open(XX_Start_Activity.class, new Intent(app, XX_Start_Activity.class));
        // Pressing back before the config arrives would just close the start screen, so this waits
        // first.
        runUntil(() -> start.adsLoaded);
        start.onBackPressed();
        return open(XX_AdViewExit.class, nextStarted());
    }

    // The texts of the views that show.
    static String texts(View view) {
        // Both GONE and INVISIBLE views add nothing, and neither do their children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        // Each non-empty TextView, buttons included, adds "[text]" in tree order. For example, a
        // title and a button give "[Title][Install]".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
