/*
 * Runs the app's launch screen. It checks storage permission, posts the package name to a remote
 * config endpoint, stores the returned ad settings in a shared static list, and then either shows
 * a splash interstitial or goes straight to XX_Start_Activity. Two paths race to leave the screen:
 * a 7-second Timer that opens the start screen on its own, and the HTTP callback, which cancels
 * that timer and picks a route from the first row's splashmode. The isTimerStarted flag is set by
 * the timer task before it navigates, and it stops the callback from starting a second route once
 * the timer has fired. Each close or error callback of the three ad networks opens
 * XX_Start_Activity without animation and finishes this activity.
 */
package com.melrerex.xnxvideodownloder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose fields hold the pending fallback timer, one ad object per network, and the
 * overlay views shown briefly before an ad appears.
 */
public class XX_SplashScreen extends AppCompatActivity {

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult acts only on results
     * carrying this value.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private Activity activity;
    /**
     * Scratch copy of check_localad used while parsing. Each array element overwrites it, so after
     * the loop it holds the last element's value.
     */
    boolean check_localad;
    /**
     * Single HTTP client used for the config request; its results arrive through a
     * JsonHttpResponseHandler.
     */
    AsyncHttpClient client_snaptube = new AsyncHttpClient();
    /**
     * Parsed config rows, shared with the rest of the app through this static field. Every reader
     * in this class uses index 0, so the list needs at least one row before any ad method runs.
     * Both the success path and the failure path clear the list before refilling it.
     */
    public static ArrayList<AdConfigRow> xnsvideo_data = new ArrayList<>();
    /**
     * Per-element scratch strings filled in the parse loop and copied into each AdConfigRow; only
     * the rows in xnsvideo_data are read afterwards.
     */
    String exitnativeadmode, homeactnativeadmode, downloadnativeadmode, whastappnativeadmode, gallerybanneradmode, mainbannermode,
            oddbtnmode, evenbtnmode, sixbtnshowingmode, watermarkbtnmode, downloadbtnmode, startonenativemode, detailnativeadmode, splashmode,
            starttwonativemode, startonebannermode, starttwobannermode, detailbanneradmode, startappmode, tatostartmode, taptostarttwomode,
            taptostartbackmode, allbackpressmode, detailshowingmode, exityesmode;
    /**
     * Fallback timer from startSplashTimer, null until that method runs. The HTTP callbacks and
     * onDestroy cancel it.
     */
    private Timer tm;
    private Interstitial appnextinterstitial;
    /**
     * Overlay made visible for 3 seconds before the Appnext ad is shown.
     */
    private LinearLayout showingAd;
    /**
     * Non-cancelable dialog shown for about 2 seconds before the Facebook interstitial appears.
     */
    private Dialog progressDialog;
    private InterstitialAd interstitialAd;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private Context mContext;
    /**
     * Value of the "success" key from the last response; only 1 leads to parsing the data array.
     */
    int success = 0;

    /**
     * Builds an AdMob interstitial from the first row's admob_interid and loads it, but only when
     * AdConfig.isActive_adMob is true. When the ad loads, the admob_showing overlay appears; 2000
     * ms later the overlay is hidden and the ad is shown. Closing the ad or failing to load it
     * both lead to the start screen. Any exception during setup is swallowed by the empty catch.
     */
    private void loadAdmobInterstitial() {

        try {
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);

            if (AdConfig.isActive_adMob) {

                mInterstitialAd.setAdUnitId(XX_SplashScreen.xnsvideo_data.get(0).admob_interid);

                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        // Both branches open XX_Start_Activity with no transition animation and
                        // finish the splash, so the check_localad value does not change where the
                        // user lands.
                        if (XX_SplashScreen.xnsvideo_data.get(0).check_localad) {
                            Intent intent = new Intent(XX_SplashScreen.this, XX_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(XX_SplashScreen.this, XX_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        }
                    }

                    // A load failure takes the same route as a closed ad, so a failed request
                    // still moves the user on to the start screen.
                    public void onAdFailedToLoad(int i) {

                        if (XX_SplashScreen.xnsvideo_data.get(0).check_localad) {
                            Intent intent = new Intent(XX_SplashScreen.this, XX_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(XX_SplashScreen.this, XX_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        }
                    }

                    public void onAdLeftApplication() {
                    }

                    public void onAdLoaded() {
                        // The overlay covers the screen during the delay before the interstitial
                        // opens.
                        admob_showing.setVisibility(View.VISIBLE);
                        // A Handler created on the callback's thread runs HideAdRunnable after
                        // 2000 ms.
                        new Handler().postDelayed(new HideAdRunnable(), 2000L);
                    }

                    // Posted runnable that removes the overlay first and then shows the loaded
                    // interstitial, so the overlay is gone before the ad takes the screen.
                    class HideAdRunnable implements Runnable {
                        public void run() {
                            admob_showing.setVisibility(View.GONE);
                            mInterstitialAd.show();
                        }
                    }

                    public void onAdOpened() {

                    }

                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Set to true by the timer task just before it navigates. The HTTP callbacks check it so they
     * do not open the start screen or an ad after the timer already has. onResume resets it to
     * false.
     */
    boolean isTimerStarted;
    /**
     * Overlay shown for 2 seconds before the AdMob interstitial.
     */
    RelativeLayout admob_showing;


    /**
     * Returns true when either the write or the read storage permission is granted, so a single
     * grant is enough to skip the request dialog.
     */
    private boolean hasStoragePermission() {

        int permissionState1 = ContextCompat.checkSelfPermission(mContext, "android.permission.WRITE_EXTERNAL_STORAGE");

        int permissionState2 = ContextCompat.checkSelfPermission(mContext, "android.permission.READ_EXTERNAL_STORAGE");

        return permissionState1 == PackageManager.PERMISSION_GRANTED || permissionState2 == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Posts the package name to the URL built by AdConfig.url and fills xnsvideo_data from the
     * reply. The call is asynchronous, so the timer armed right after this method is still pending
     * when a callback arrives. Each callback cancels that timer before choosing a route.
     */
    private void fetchAppConfig() {
        RequestParams params = new RequestParams();
        // The server receives the app's package name as the "packagename" form field.
        params.put("packagename", mContext.getPackageName());
        client_snaptube.post(AdConfig.url("http://203.0.113.10/api/config.php"), params, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure, one default row replaces the list: check_localad is true and the ids
                // and modes set here are empty strings, so code reading row 0 still finds a row.
                // Setters not called here, such as those for startappmode, mainbannermode and
                // evenbtnmode, leave those fields at AdConfigRow's initial values.
                AdConfigRow fbadModel = new AdConfigRow();
                fbadModel.setCheck_localad(true);
                fbadModel.setCheck_gamezop_btn("");
                fbadModel.setGamezop_url("");
                fbadModel.setExtraValue("");
                fbadModel.setExtraMode("");
                fbadModel.setStartonenativemode("");
                fbadModel.setStarttwonativemode("");
                fbadModel.setHomeactnativeadmode("");
                fbadModel.setDownloadnativeadmode("");
                fbadModel.setWhastappnativeadmode("");
                fbadModel.setGallerybanneradmode("");
                fbadModel.setOddbtnmode("");
                fbadModel.setSixbtnshowingmode("");
                fbadModel.setWatermarkbtnmode("");
                fbadModel.setDownloadbtnmode("");
                fbadModel.setDetailnativeadmode("");
                fbadModel.setStarttwobannermode("");
                fbadModel.setDetailbanneradmode("");
                fbadModel.setStartonebannermode("");
                fbadModel.setExitnativeadmode("");
                fbadModel.setSplashmode("");
                fbadModel.setTatostartmode("");


                fbadModel.setAllbackpressmode("");
                fbadModel.setTaptostarttwomode("");
                fbadModel.setTaptostartbackmode("");
                fbadModel.setExityesmode("");
                fbadModel.setDetailshowingmode("");


                fbadModel.setAdmob_interid("");
                fbadModel.setAdmob_bannerid("");
                fbadModel.setAdmob_nativeid("");

                fbadModel.setFb_homeactnativead("");
                fbadModel.setFb_downloadactnativead("");
                fbadModel.setFb_whastappactnativead("");
                fbadModel.setFb_oddbtninter("");
                fbadModel.setFb_sixbtnshowinginter("");
                fbadModel.setFb_watermarkbtninter("");
                fbadModel.setFb_downloadbtninter("");
                fbadModel.setFb_detailnativead("");
                fbadModel.setFb_startonebannerad("");
                fbadModel.setFb_startonenativead("");
                fbadModel.setFb_starttwonativead("");
                fbadModel.setFb_gallerybannerad("");
                fbadModel.setFb_exitnativead("");
                fbadModel.setFb_splash_inter("");
                fbadModel.setFb_starttwobannerad("");
                fbadModel.setFb_detailbannerad("");
                fbadModel.setFb_detailshowinginter("");
                fbadModel.setFb_tatostartinter("");
                fbadModel.setFb_taptostartbackinter("");
                fbadModel.setFb_allbackpressinter("");
                fbadModel.setFb_taptostarttwointer("");
                fbadModel.setFb_exityesinter("");
                fbadModel.setMoreapps("");
                fbadModel.setPrivacypolicy("");
                // Clearing first leaves exactly one row in the list after a failure.
                xnsvideo_data.clear();
                xnsvideo_data.add(fbadModel);
                // Stops the fallback timer so that only this callback moves the user on.
                if (tm != null) {
                    tm.cancel();
                    tm.purge();
                }
                // If the timer already fired, it has opened the start screen; skipping this launch
                // avoids opening that screen twice.
                if (!isTimerStarted) {
                    Intent intent = new Intent(XX_SplashScreen.this, XX_Start_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                }
                // This line runs after navigation has started, because finish() only schedules the
                // activity's end.
                Log.e("Response : ", responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Response : ", response.toString());
                try {
                    // Copies the response into a new JSONObject through its string form. getInt
                    // throws JSONException when "success" is absent or not numeric, and the catch
                    // below only prints it.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    success = jsonObject.getInt("success");
                    // Any other success value leaves the list and the timer untouched, so the
                    // timer opens the start screen after 7 seconds.
                    if (success == 1) {

                        // getJSONArray throws when "data" is missing. The list has not been
                        // cleared yet at that point, so earlier rows stay in place.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // The list is cleared before the loop, so it ends up with one row per
                        // array element, in array order.
                        xnsvideo_data.clear();


                        // Every key below is read with getBoolean or getString, which throw
                        // JSONException when a key is missing or has the wrong type. An exception
                        // stops the loop with only the rows built so far in the list. The timer
                        // has not been canceled at that point, so it later opens the start screen.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObj = jsonArray.getJSONObject(i);
                            Log.i("ARRAY : ", "" + jsonObj);
                            check_localad = jsonObj.getBoolean("check_localad");
                            startappmode = jsonObj.getString("startappmode");
                            String startapp = jsonObj.getString("startappid");
                            check_localad = jsonObj.getBoolean("check_localad");
                            String check_gamezop_btn = jsonObj.getString("check_gamezop_btn");
                            String gamezop_url = jsonObj.getString("gamezop_url");
                            String admob_interid = jsonObj.getString("admob_interid");
                            String admob_bannerid = jsonObj.getString("admob_bannerid");
                            String admob_nativeid = jsonObj.getString("admob_nativeid");
                            startonenativemode = jsonObj.getString("startonenativemode");
                            String fb_startonenativead = jsonObj.getString("fb_startonenativead");
                            starttwonativemode = jsonObj.getString("starttwonativemode");
                            String fb_starttwonativead = jsonObj.getString("fb_starttwonativead");
                            exitnativeadmode = jsonObj.getString("exitnativeadmode");
                            String fb_exitnativead = jsonObj.getString("fb_exitnativead");
                            homeactnativeadmode = jsonObj.getString("homeactnativeadmode");
                            String fb_homeactnativead = jsonObj.getString("fb_homeactnativead");
                            downloadnativeadmode = jsonObj.getString("downloadnativeadmode");
                            String fb_downloadactnativead = jsonObj.getString("fb_downloadactnativead");
                            whastappnativeadmode = jsonObj.getString("whastappnativeadmode");
                            String fb_whastappactnativead = jsonObj.getString("fb_whastappactnativead");
                            gallerybanneradmode = jsonObj.getString("gallerybanneradmode");
                            String fb_gallerybannerad = jsonObj.getString("fb_gallerybannerad");
                            mainbannermode = jsonObj.getString("mainbannermode");
                            String fb_mainbannerad = jsonObj.getString("fb_mainbannerad");
                            oddbtnmode = jsonObj.getString("oddbtnmode");
                            String fb_oddbtninter = jsonObj.getString("fb_oddbtninter");
                            evenbtnmode = jsonObj.getString("evenbtnmode");
                            String fb_evenbtninter = jsonObj.getString("fb_evenbtninter");
                            sixbtnshowingmode = jsonObj.getString("sixbtnshowingmode");
                            String fb_sixbtnshowinginter = jsonObj.getString("fb_sixbtnshowinginter");
                            watermarkbtnmode = jsonObj.getString("watermarkbtnmode");
                            String fb_watermarkbtninter = jsonObj.getString("fb_watermarkbtninter");
                            downloadbtnmode = jsonObj.getString("downloadbtnmode");
                            String fb_downloadbtninter = jsonObj.getString("fb_downloadbtninter");
                            detailnativeadmode = jsonObj.getString("detailnativeadmode");
                            String fb_detailnativead = jsonObj.getString("fb_detailnativead");
                            startonebannermode = jsonObj.getString("startonebannermode");
                            String fb_startonebannerad = jsonObj.getString("fb_startonebannerad");
                            starttwobannermode = jsonObj.getString("starttwobannermode");
                            String fb_starttwobannerad = jsonObj.getString("fb_starttwobannerad");
                            detailbanneradmode = jsonObj.getString("detailbanneradmode");
                            String fb_detailbannerad = jsonObj.getString("fb_detailbannerad");
                            splashmode = jsonObj.getString("splashmode");
                            String fb_splash_inter = jsonObj.getString("fb_splash_inter");

                            tatostartmode = jsonObj.getString("tatostartmode");
                            String fb_tatostartinter = jsonObj.getString("fb_tatostartinter");
                            taptostarttwomode = jsonObj.getString("taptostarttwomode");
                            String fb_taptostarttwointer = jsonObj.getString("fb_taptostarttwointer");

                            taptostartbackmode = jsonObj.getString("taptostartbackmode");
                            String fb_taptostartbackinter = jsonObj.getString("fb_taptostartbackinter");

                            allbackpressmode = jsonObj.getString("allbackpressmode");
                            String fb_allbackpressinter = jsonObj.getString("fb_allbackpressinter");

                            detailshowingmode = jsonObj.getString("detailshowingmode");
                            String fb_detailshowinginter = jsonObj.getString("fb_detailshowinginter");

                            exityesmode = jsonObj.getString("exityesmode");
                            String fb_exityesinter = jsonObj.getString("fb_exityesinter");

                            String moreapps = jsonObj.getString("moreapps");
                            String privacypolicy = jsonObj.getString("privacypolicy");

                            // Each element becomes its own row object holding every value read
                            // above, including the mode strings staged in the activity fields.
                            AdConfigRow fbadmodel = new AdConfigRow();

                            fbadmodel.setCheck_localad(check_localad);
                            fbadmodel.setCheck_gamezop_btn(check_gamezop_btn);
                            fbadmodel.setGamezop_url(gamezop_url);
                            fbadmodel.setStartappmode(startappmode);
                            fbadmodel.setStartonenativemode(startonenativemode);
                            fbadmodel.setStarttwonativemode(starttwonativemode);
                            fbadmodel.setHomeactnativeadmode(homeactnativeadmode);
                            fbadmodel.setDownloadnativeadmode(downloadnativeadmode);
                            fbadmodel.setWhastappnativeadmode(whastappnativeadmode);
                            fbadmodel.setGallerybanneradmode(gallerybanneradmode);
                            fbadmodel.setMainbannermode(mainbannermode);
                            fbadmodel.setOddbtnmode(oddbtnmode);
                            fbadmodel.setSixbtnshowingmode(sixbtnshowingmode);
                            fbadmodel.setWatermarkbtnmode(watermarkbtnmode);
                            fbadmodel.setDownloadbtnmode(downloadbtnmode);
                            fbadmodel.setDetailnativeadmode(detailnativeadmode);
                            fbadmodel.setStartonebannermode(startonebannermode);
                            fbadmodel.setStarttwobannermode(starttwobannermode);
                            fbadmodel.setDetailbanneradmode(detailbanneradmode);
                            fbadmodel.setExitnativeadmode(exitnativeadmode);
                            fbadmodel.setSplashmode(splashmode);

                            fbadmodel.setTatostartmode(tatostartmode);

                            fbadmodel.setAllbackpressmode(allbackpressmode);
                            fbadmodel.setTaptostarttwomode(taptostarttwomode);
                            fbadmodel.setEvenbtnmode(evenbtnmode);
                            fbadmodel.setTaptostartbackmode(taptostartbackmode);

                            fbadmodel.setExityesmode(exityesmode);
                            fbadmodel.setDetailshowingmode(detailshowingmode);
                            fbadmodel.setStartappid(startapp);

                            fbadmodel.setAdmob_interid(admob_interid);
                            fbadmodel.setAdmob_bannerid(admob_bannerid);
                            fbadmodel.setAdmob_nativeid(admob_nativeid);
                            fbadmodel.setFb_homeactnativead(fb_homeactnativead);
                            fbadmodel.setFb_downloadactnativead(fb_downloadactnativead);
                            fbadmodel.setFb_whastappactnativead(fb_whastappactnativead);
                            fbadmodel.setFb_gallerybannerad(fb_gallerybannerad);
                            fbadmodel.setFb_mainbannerad(fb_mainbannerad);
                            fbadmodel.setFb_oddbtninter(fb_oddbtninter);
                            fbadmodel.setFb_sixbtnshowinginter(fb_sixbtnshowinginter);
                            fbadmodel.setFb_evenbtninter(fb_evenbtninter);
                            fbadmodel.setFb_watermarkbtninter(fb_watermarkbtninter);
                            fbadmodel.setFb_downloadbtninter(fb_downloadbtninter);
                            fbadmodel.setFb_detailnativead(fb_detailnativead);
                            fbadmodel.setFb_startonebannerad(fb_startonebannerad);
                            fbadmodel.setFb_starttwobannerad(fb_starttwobannerad);
                            fbadmodel.setFb_detailbannerad(fb_detailbannerad);
                            fbadmodel.setFb_startonenativead(fb_startonenativead);
                            fbadmodel.setFb_starttwonativead(fb_starttwonativead);
                            fbadmodel.setFb_detailshowinginter(fb_detailshowinginter);
                            fbadmodel.setFb_exitnativead(fb_exitnativead);
                            fbadmodel.setFb_splash_inter(fb_splash_inter);
                            fbadmodel.setFb_tatostartinter(fb_tatostartinter);
                            fbadmodel.setFb_taptostartbackinter(fb_taptostartbackinter);
                            fbadmodel.setFb_allbackpressinter(fb_allbackpressinter);
                            fbadmodel.setFb_taptostarttwointer(fb_taptostarttwointer);
                            fbadmodel.setFb_exityesinter(fb_exityesinter);
                            fbadmodel.setMoreapps(moreapps);
                            fbadmodel.setPrivacypolicy(privacypolicy);

                            // The first element's ids, links and start-app id are also written to
                            // the static AdConfig fields. ADMOB_FETCH_IDS is set to true to mark
                            // that these values came from the server.
                            if (i == 0) {
                                AdConfig.ADMOB_INTER_AD = admob_interid;
                                AdConfig.ADMOB_BANNER_AD = admob_bannerid;
                                AdConfig.ADMOB_NATIVE_AD = admob_nativeid;
                                AdConfig.MOREAPPS = moreapps;
                                AdConfig.STARTAPPAD = startapp;
                                AdConfig.PRIVACY_POLICY = privacypolicy;
                                AdConfig.ADMOB_FETCH_IDS = true;

                            }
                            xnsvideo_data.add(fbadmodel);
                        }

                        // The route comes from the first row's splashmode. Values other than "fb",
                        // "admob", "appnext" and "off" leave the timer running, so the start
                        // screen opens after 7 seconds with no splash ad.
                        if (xnsvideo_data.get(0).splashmode.equals("fb")) {

                            // Each branch cancels the timer first, so from here on the ad
                            // callbacks decide when the screen closes.
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            // When the timer has already fired and left the screen, no ad is
                            // loaded.
                            if (!isTimerStarted) {
                                loadFacebookInterstitial();
                            }
                        } else if (xnsvideo_data.get(0).splashmode.equals("admob")) {

                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if (!isTimerStarted) {
                                loadAdmobInterstitial();

                            }
                        } else if (xnsvideo_data.get(0).splashmode.equals("appnext")) {
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if (!isTimerStarted) {
                                loadAppnextInterstitial();

                            }
                        } else if (xnsvideo_data.get(0).splashmode.equals("off")) {

                            // "off" skips the splash ad and opens the start screen right away,
                            // unless the timer already did.
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if (!isTimerStarted) {
                                Intent intent = new Intent(XX_SplashScreen.this, XX_Start_Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                                finish();

                            }
                        }
                    }
                } catch (JSONException e) {
                    // JSON errors are only printed. The user is then moved on by the timer, which
                    // is still scheduled unless a branch above canceled it.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks for both storage permissions in one dialog. The answer returns through
     * onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
     */
    private void requestStoragePermission() {

        String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Continues only when the first two results are both granted; any other outcome
                // closes the splash screen through finish().
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // Same start sequence as onCreate: fetch the config, then arm the 7-second
                    // fallback.
                    fetchAppConfig();
                    startSplashTimer();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Creates a Facebook interstitial whose placement id is the first row's fb_splash_inter,
     * starts loading it, and then attaches a listener. The error and dismiss handlers open the
     * start screen. The method reads xnsvideo_data.get(0), so the list must hold a row before it
     * is called.
     */
    public void loadFacebookInterstitial() {
        interstitialAd = new InterstitialAd(getApplicationContext(), XX_SplashScreen.xnsvideo_data.get(0).fb_splash_inter);

        interstitialAd.loadAd();

        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @SuppressLint("WrongConstant")
                public void onError(Ad ad, AdError adError) {
                    // An error takes the same path as a dismissed ad, so a failed Facebook load
                    // still reaches the start screen.
                    if (XX_SplashScreen.xnsvideo_data.get(0).check_localad) {
                        Intent intent = new Intent(XX_SplashScreen.this, XX_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(XX_SplashScreen.this, XX_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }
                }

                public void onAdLoaded(Ad ad) {

                    // The dialog is built on mContext, the activity set in onCreate, because a
                    // Dialog needs an activity window to attach to.
                    progressDialog = new Dialog(mContext);
                    // A transparent window background leaves only the fb_loading layout visible.
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    progressDialog.setContentView(R.layout.fb_loading);
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                    // A background thread waits 2000 ms, shows the ad, and then dismisses the
                    // dialog. The dismiss sits outside the try, so it runs even when show throws.
                    new Thread(new Runnable() {
                        public void run() {
                            try {
                                Thread.sleep(2000);
                                interstitialAd.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            progressDialog.dismiss();
                        }
                    }).start();
                }

                public void onAdClicked(Ad ad) {
                }

                public void onLoggingImpression(Ad ad) {
                }

                public void onInterstitialDisplayed(Ad ad) {
                }

                // Dismissing the ad leads to the start screen; both branches navigate the same
                // way.
                public void onInterstitialDismissed(Ad ad) {
                    if (XX_SplashScreen.xnsvideo_data.get(0).check_localad) {
                        Intent intent = new Intent(XX_SplashScreen.this, XX_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(XX_SplashScreen.this, XX_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }
                    // The reference is dropped after navigation, and this ad object is not used
                    // again.
                    interstitialAd = null;
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while attaching the listener are only logged under the tag
            // Chack290.
            Log.d("Chack290", "Error Aave Che");
        }
    }

    /**
     * Builds an Appnext interstitial that uses the first row's fb_splash_inter as its placement
     * id, registers click, close, error and load callbacks, and then loads it. Closing the ad or
     * an error leads to the start screen.
     */
    public void loadAppnextInterstitial() {
        appnextinterstitial = new Interstitial(this, XX_SplashScreen.xnsvideo_data.get(0).fb_splash_inter);
        try {
            appnextinterstitial.setOnAdClickedCallback(new OnAdClicked() {
                public void adClicked() {
                }
            });
            appnextinterstitial.setOnAdClosedCallback(new OnAdClosed() {
                public void onAdClosed() {
                    // Both branches navigate identically, so closing the Appnext ad always ends on
                    // XX_Start_Activity.
                    if (XX_SplashScreen.xnsvideo_data.get(0).check_localad) {
                        Intent intent = new Intent(XX_SplashScreen.this, XX_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(XX_SplashScreen.this, XX_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }
                }
            });
            appnextinterstitial.setOnAdErrorCallback(new OnAdError() {
                public void adError(String str) {
                    // An Appnext error takes the same route as closing the ad.
                    if (XX_SplashScreen.xnsvideo_data.get(0).check_localad) {
                        Intent intent = new Intent(XX_SplashScreen.this, XX_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(XX_SplashScreen.this, XX_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }
                }
            });
            appnextinterstitial.setOnAdLoadedCallback(new OnAdLoaded() {
                public void adLoaded(String str, AppnextAdCreativeType appnextAdCreativeType) {
                    // The overlay stays visible for 3000 ms and is hidden just before showAd. This
                    // delay is one second longer than the 2000 ms used before the AdMob and
                    // Facebook ads.
                    showingAd.setVisibility(View.VISIBLE);
                    new android.os.Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    showingAd.setVisibility(View.GONE);
                                    appnextinterstitial.showAd();
                                }
                            },
                            3000);

                }
            });
            // Loading starts only after all four callbacks are registered, so the load and error
            // events reach them.
            appnextinterstitial.loadAd();

        } catch (Exception e) {
            // Setup exceptions are only printed.
            e.printStackTrace();
        }
    }

    /**
     * Arms a one-shot fallback. After 7000 ms, unless canceled, the task sets isTimerStarted and
     * opens the start screen. The task runs on the Timer's own thread, not the main thread.
     */
    public void startSplashTimer() {
        TimerTask timerTask = new TimerTask() {
            public void run() {
                // Set before navigating so that a late HTTP callback sees the flag and does not
                // open another screen or ad.
                isTimerStarted = true;
                Intent intent = new Intent(XX_SplashScreen.this, XX_Start_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        };
        // Each call creates a new Timer; an earlier tm reference, if any, is replaced without
        // being canceled.
        tm = new Timer();
        tm.schedule(timerTask, 7000);
    }

    /**
     * Sets up an untitled, full-screen window with the splash layout and finds the two ad
     * overlays. If storage permission is already present, it fetches the config and arms the
     * timer; otherwise it asks for permission and waits for the result callback.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature must be called before setContentView, because the window rejects
        // feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.hd_activity_splash);
        // mContext and activity both point to this activity. mContext is used for the permission
        // checks, the package name and the Facebook loading dialog.
        mContext = this;
        activity = this;
        showingAd = (LinearLayout) findViewById(R.id.showingAd);
        admob_showing = (RelativeLayout) findViewById(R.id.admob_showing);


        try {
            // The permission and config steps run only when SDK_INT is greater than 21.
            if (Build.VERSION.SDK_INT > 21) {

                if (hasStoragePermission()) {
                    fetchAppConfig();
                    startSplashTimer();
                } else {
                    requestStoragePermission();
                }

            }
        } catch (Exception e) {
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every resume, including the first one right after onCreate; the timer task
        // sets it again if it fires.
        isTimerStarted = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Canceling on destroy keeps a still-scheduled task from starting XX_Start_Activity after
        // this activity is gone.
        if (tm != null) {
            tm.cancel();
        }
    }
}
