/*
 * Fetches a remote ad configuration when loadAds is called and spreads it into shared state for
 * the rest of the app. loadAds stores the caller's listener and posts the package name. The JSON
 * callback then parses each entry of the "data" array into an AdConfigRow and appends it to the
 * static xnsvideo_data list. It copies the first entry's ids and links into AdConfig's static
 * fields and finally notifies the listener. Only a response whose "success" is 1 changes any of
 * this state.
 */
package com.melrerex.xnxvideodownloder;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XX_MyApplication extends Application {

    /**
     * Mode strings read from each config row. Every row overwrites them, so after a full parse
     * they hold the values of the last row. Within this class they are only passed to the current
     * row's setters.
     */
    String startappmode,
    startonenativemode, starttwonativemode, exitnativeadmode, homeactnativeadmode, downloadnativeadmode, whastappnativeadmode,
        gallerybanneradmode, mainbannermode, oddbtnmode, evenbtnmode, watermarkbtnmode, sixbtnshowingmode, downloadbtnmode,
            detailnativeadmode, detailbanneradmode,
            startonebannermode,starttwobannermode,
            splashmode,tatostartmode,taptostartbackmode,taptostarttwomode,allbackpressmode,detailshowingmode,exityesmode;
    /**
     * One client instance is reused for every fetch made by this application object.
     */
    AsyncHttpClient client_snaptube = new AsyncHttpClient();
    /**
     * Holds the last row's check_localad flag once parsing finishes. Each row also keeps its own
     * copy in its AdConfigRow.
     */
    boolean check_localad;
    /**
     * Last "success" value read from the server. It stays 0 until a response has been parsed, and
     * if reading that key throws, the previous value is kept.
     */
    int success=0;
    /**
     * Static, so any screen can read the parsed rows without a reference to the application. It is
     * cleared only at the start of a successful parse, so a response whose "success" is not 1
     * leaves the previous rows in place.
     */
    public static ArrayList<AdConfigRow> xnsvideo_data = new ArrayList<>();
    /**
     * Set by loadAds and called at most once per successful response. A later loadAds replaces it,
     * so responses to earlier calls also notify whichever listener was set last.
     */
    private AdLoadListener startAdListener;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, right after the base context is attached and before
        // other code loads classes, so secondary dex files are available to the rest of the app.
        MultiDex.install(this);
    }

    /**
     * Does no setup beyond the superclass; ads are requested only when loadAds is called.
     */
    @Override
    public void onCreate() {
        super.onCreate();

    }

    /**
     * Entry point for callers. The listener must be stored before the request starts, because the
     * asynchronous callback reads startAdListener when the response arrives. Each call starts a
     * new request.
     */
    public void loadAds(AdLoadListener listener) {
        this.startAdListener = listener;
        fetchAdConfig();
    }

    // Requests the ad configuration for this package and stores every entry of "data".
    private void fetchAdConfig() {
        RequestParams params = new RequestParams();
        // The package name is the only form field sent. The empty-string concatenation turns it
        // into a String.
        params.put("packagename", ""+getApplicationContext().getPackageName());

        // Only the onSuccess overload for a JSONObject body is overridden. Any other outcome falls
        // to the handler's default behaviour, and then neither the list, AdConfig nor the listener
        // is touched.
        client_snaptube.post(AdConfig.url("http://203.0.113.10/appconfig/config.php"), params, (new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int status, Header[] headers, JSONObject response) {
                Log.e("Response : ", response.toString());
                try {
                    // Re-parses the response text into a fresh JSONObject before reading "success"
                    // and "data".
                    JSONObject responseObj = new JSONObject(String.valueOf(response));
                    success = responseObj.getInt("success");

                    // Any value other than 1 leaves the previous rows, AdConfig values and mode
                    // fields as they were, and the listener is not called.
                    if (success == 1) {

                        JSONArray jsonArray = responseObj.getJSONArray("data");
                        // Cleared before the loop, so a response with an empty "data" array leaves
                        // the list empty and sets no AdConfig value, but still calls the listener.
                        xnsvideo_data.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject ob = jsonArray.getJSONObject(i);
                            Log.i("ARRAY : ", "" + ob);

                            // getString and getBoolean throw JSONException when a key is missing.
                            // That exits the loop into the catch below, leaving already-added rows
                            // in the list and skipping the listener. Example: if the second of
                            // three rows lacks "exityesmode", the list holds one row afterwards.
                            startappmode = ob.getString("startappmode");
                            String startappid = ob.getString("startappid");
                            check_localad = ob.getBoolean("check_localad");
                            String check_gamezop_btn = ob.getString("check_gamezop_btn");
                            String gamezop_url = ob.getString("gamezop_url");
                            String admob_interid = ob.getString("admob_interid");
                            String admob_bannerid = ob.getString("admob_bannerid");
                            String admob_nativeid = ob.getString("admob_nativeid");
                            startonenativemode = ob.getString("startonenativemode");
                            String fb_startonenativead = ob.getString("fb_startonenativead");
                            starttwonativemode = ob.getString("starttwonativemode");
                            String fb_starttwonativead = ob.getString("fb_starttwonativead");
                            exitnativeadmode = ob.getString("exitnativeadmode");
                            String fb_exitnativead = ob.getString("fb_exitnativead");
                            homeactnativeadmode = ob.getString("homeactnativeadmode");
                            String fb_homeactnativead = ob.getString("fb_homeactnativead");
                            downloadnativeadmode = ob.getString("downloadnativeadmode");
                            String fb_downloadactnativead = ob.getString("fb_downloadactnativead");
                            whastappnativeadmode = ob.getString("whastappnativeadmode");
                            String fb_whastappactnativead = ob.getString("fb_whastappactnativead");
                            gallerybanneradmode = ob.getString("gallerybanneradmode");
                            String fb_gallerybannerad = ob.getString("fb_gallerybannerad");
                            mainbannermode = ob.getString("mainbannermode");
                            String fb_mainbannerad = ob.getString("fb_mainbannerad");
                            oddbtnmode = ob.getString("oddbtnmode");
                            String fb_oddbtninter = ob.getString("fb_oddbtninter");
                            evenbtnmode = ob.getString("evenbtnmode");
                            String fb_evenbtninter = ob.getString("fb_evenbtninter");
                            sixbtnshowingmode = ob.getString("sixbtnshowingmode");
                            String fb_sixbtnshowinginter = ob.getString("fb_sixbtnshowinginter");
                            watermarkbtnmode = ob.getString("watermarkbtnmode");
                            String fb_watermarkbtninter = ob.getString("fb_watermarkbtninter");
                            downloadbtnmode = ob.getString("downloadbtnmode");
                            String fb_downloadbtninter = ob.getString("fb_downloadbtninter");
                            detailnativeadmode = ob.getString("detailnativeadmode");
                            String fb_detailnativead = ob.getString("fb_detailnativead");

                            startonebannermode = ob.getString("startonebannermode");
                            String fb_startonebannerad = ob.getString("fb_startonebannerad");
                            starttwobannermode = ob.getString("starttwobannermode");
                            String fb_starttwobannerad = ob.getString("fb_starttwobannerad");

                            detailbanneradmode = ob.getString("detailbanneradmode");
                            String fb_detailbannerad = ob.getString("fb_detailbannerad");
                            splashmode = ob.getString("splashmode");
                            String fb_splash_inter = ob.getString("fb_splash_inter");
                            tatostartmode = ob.getString("tatostartmode");
                            String fb_tatostartinter = ob.getString("fb_tatostartinter");
                            taptostarttwomode = ob.getString("taptostarttwomode");
                            String fb_taptostarttwointer = ob.getString("fb_taptostarttwointer");

                            taptostartbackmode = ob.getString("taptostartbackmode");
                            String fb_taptostartbackinter = ob.getString("fb_taptostartbackinter");
                            allbackpressmode = ob.getString("allbackpressmode");
                            String fb_allbackpressinter = ob.getString("fb_allbackpressinter");

                            detailshowingmode = ob.getString("detailshowingmode");
                            String fb_detailshowinginter = ob.getString("fb_detailshowinginter");
                            exityesmode = ob.getString("exityesmode");
                            String fb_exityesinter = ob.getString("fb_exityesinter");
                            String moreapps = ob.getString("moreapps");
                            String privacypolicy = ob.getString("privacypolicy");


                            // Each row gets its own AdConfigRow filled from the values just read,
                            // so stored rows keep their values even though the mode fields are
                            // reused for the next row.
                            AdConfigRow getterSetter = new AdConfigRow();
                            getterSetter.setCheck_localad(check_localad);
                            getterSetter.setCheck_gamezop_btn(check_gamezop_btn);
                            getterSetter.setGamezop_url(gamezop_url);

                            //Ad mode
                            getterSetter.setStartappmode(startappmode);
                            getterSetter.setStartonenativemode(startonenativemode);
                            getterSetter.setStarttwonativemode(starttwonativemode);
                            getterSetter.setHomeactnativeadmode(homeactnativeadmode);
                            getterSetter.setDownloadnativeadmode(downloadnativeadmode);
                            getterSetter.setWhastappnativeadmode(whastappnativeadmode);
                            getterSetter.setGallerybanneradmode(gallerybanneradmode);
                            getterSetter.setMainbannermode(mainbannermode);
                            getterSetter.setOddbtnmode(oddbtnmode);
                            getterSetter.setSixbtnshowingmode(sixbtnshowingmode);
                            getterSetter.setWatermarkbtnmode(watermarkbtnmode);
                            getterSetter.setDownloadbtnmode(downloadbtnmode);
                            getterSetter.setDetailnativeadmode(detailnativeadmode);
                            getterSetter.setStartonebannermode(startonebannermode);
                            getterSetter.setStarttwobannermode(starttwobannermode);
                            getterSetter.setDetailbanneradmode(detailbanneradmode);
                            getterSetter.setExitnativeadmode(exitnativeadmode);
                            getterSetter.setSplashmode(splashmode);
                            getterSetter.setTatostartmode(tatostartmode);
                            getterSetter.setAllbackpressmode(allbackpressmode);
                            getterSetter.setTaptostarttwomode(taptostarttwomode);
                            getterSetter.setEvenbtnmode(evenbtnmode);
                            getterSetter.setTaptostartbackmode(taptostartbackmode);
                            getterSetter.setExityesmode(exityesmode);
                            getterSetter.setDetailshowingmode(detailshowingmode);

                            getterSetter.setStartappid(startappid);
                            getterSetter.setAdmob_interid(admob_interid);
                            getterSetter.setAdmob_bannerid(admob_bannerid);
                            getterSetter.setAdmob_nativeid(admob_nativeid);

                            getterSetter.setFb_homeactnativead(fb_homeactnativead);
                            getterSetter.setFb_downloadactnativead(fb_downloadactnativead);
                            getterSetter.setFb_whastappactnativead(fb_whastappactnativead);
                            getterSetter.setFb_gallerybannerad(fb_gallerybannerad);
                            getterSetter.setFb_mainbannerad(fb_mainbannerad);
                            getterSetter.setFb_oddbtninter(fb_oddbtninter);
                            getterSetter.setFb_sixbtnshowinginter(fb_sixbtnshowinginter);
                            getterSetter.setFb_evenbtninter(fb_evenbtninter);
                            getterSetter.setFb_watermarkbtninter(fb_watermarkbtninter);
                            getterSetter.setFb_downloadbtninter(fb_downloadbtninter);
                            getterSetter.setFb_detailnativead(fb_detailnativead);
                            getterSetter.setFb_startonebannerad(fb_startonebannerad);
                            getterSetter.setFb_starttwobannerad(fb_starttwobannerad);
                            getterSetter.setFb_detailbannerad(fb_detailbannerad);
                            getterSetter.setFb_startonenativead(fb_startonenativead);
                            getterSetter.setFb_starttwonativead(fb_starttwonativead);
                            getterSetter.setFb_detailshowinginter(fb_detailshowinginter);
                            getterSetter.setFb_exitnativead(fb_exitnativead);
                            getterSetter.setFb_splash_inter(fb_splash_inter);
                            getterSetter.setFb_tatostartinter(fb_tatostartinter);
                            getterSetter.setFb_taptostartbackinter(fb_taptostartbackinter);
                            getterSetter.setFb_allbackpressinter(fb_allbackpressinter);
                            getterSetter.setFb_taptostarttwointer(fb_taptostarttwointer);
                            getterSetter.setFb_exityesinter(fb_exityesinter);

                            getterSetter.setMoreapps(moreapps);
                            getterSetter.setPrivacypolicy(privacypolicy);

                            // Only the first row sets the global ad unit ids, links and the
                            // ADMOB_FETCH_IDS flag. Later rows are kept in the list but never
                            // change AdConfig.
                            if (i==0){
                                AdConfig.ADMOB_INTER_AD = admob_interid;
                                AdConfig.ADMOB_BANNER_AD = admob_bannerid;
                                AdConfig.ADMOB_NATIVE_AD = admob_nativeid;
                                AdConfig.MOREAPPS = moreapps;
                                AdConfig.STARTAPPAD = startappid;
                                AdConfig.PRIVACY_POLICY = privacypolicy;
                                AdConfig.ADMOB_FETCH_IDS = true;
                            }
                            // The row is appended only after every key has been read, so a partly
                            // read row is never added.
                            xnsvideo_data.add(getterSetter);
                        }
                        // Called once after the whole array is parsed, not once per row. The null
                        // check allows loadAds to be called with a null listener.
                        if (startAdListener != null) {
                            startAdListener.onAdsLoaded();
                        }
                    }
                } catch (JSONException e) {
                    // A parse error is only printed, so a caller waiting on onAdsLoaded gets no
                    // signal for this response.
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Callback for callers of loadAds. It carries no data, so implementations read xnsvideo_data
     * or AdConfig when it fires.
     */
    public interface AdLoadListener {
        void onAdsLoaded();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
