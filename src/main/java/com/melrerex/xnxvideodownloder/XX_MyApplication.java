package com.melrerex.xnxvideodownloder;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import d.d.a.a.j_2;
import d.d.a.a.r;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XX_MyApplication extends Application {

    String startappmode,
    startonenativemode, starttwonativemode, exitnativeadmode, homeactnativeadmode, downloadnativeadmode, whastappnativeadmode,
        gallerybanneradmode, mainbannermode, oddbtnmode, evenbtnmode, watermarkbtnmode, sixbtnshowingmode, downloadbtnmode,
            detailnativeadmode, detailbanneradmode,
            startonebannermode,starttwobannermode,
            splashmode,tatostartmode,taptostartbackmode,taptostarttwomode,allbackpressmode,detailshowingmode,exityesmode;
    d.d.a.a.a_2 client_snaptube = new d.d.a.a.a_2();
    boolean check_localad;
    int success=0;
    public static ArrayList<AdConfig2> xnsvideo_data = new ArrayList<>();
    private AdLoadListener startAdListener;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        c.n.a_2.k(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    public void loadAds(AdLoadListener listener) {
        this.startAdListener = listener;
        fetchAdConfig();
    }

    // Requests the ad configuration for this package and stores every entry of "data".
    private void fetchAdConfig() {
        r params = new r();
        params.g("packagename", ""+getApplicationContext().getPackageName());

        client_snaptube.m("http://203.0.113.10/appconfig/config.php", params, (new j_2() {

            @Override
            public void N(int status, e.a.a.a.e_2[] headers, JSONObject response) {
                Log.e("Response : ", response.toString());
                try {
                    JSONObject responseObj = new JSONObject(String.valueOf(response));
                    success = responseObj.getInt("success");

                    if (success == 1) {

                        JSONArray jsonArray = responseObj.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject ob = jsonArray.getJSONObject(i);
                            Log.i("ARRAY : ", "" + ob);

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
                            String fb_starttwobannerad = ob.getString("fb_startonebannerad");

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


                            AdConfig2 getterSetter = new AdConfig2();
                            getterSetter.setCheckLocalad(check_localad);
                            getterSetter.setCheckGamezopBtn(check_gamezop_btn);
                            getterSetter.setGamezopUrl(gamezop_url);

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
                            getterSetter.setAdmobInterid(admob_interid);
                            getterSetter.setAdmobBannerid(admob_bannerid);
                            getterSetter.setAdmobNativeid(admob_nativeid);

                            getterSetter.setFbHomeactnativead(fb_homeactnativead);
                            getterSetter.setFbDownloadactnativead(fb_downloadactnativead);
                            getterSetter.setFbWhastappactnativead(fb_whastappactnativead);
                            getterSetter.setFbGallerybannerad(fb_gallerybannerad);
                            getterSetter.setFbMainbannerad(fb_mainbannerad);
                            getterSetter.setFbOddbtninter(fb_oddbtninter);
                            getterSetter.setFbSixbtnshowinginter(fb_sixbtnshowinginter);
                            getterSetter.setFbEvenbtninter(fb_evenbtninter);
                            getterSetter.setFbWatermarkbtninter(fb_watermarkbtninter);
                            getterSetter.setFbDownloadbtninter(fb_downloadbtninter);
                            getterSetter.setFbDetailnativead(fb_detailnativead);
                            getterSetter.setFbStartonebannerad(fb_startonebannerad);
                            getterSetter.setFbStarttwobannerad(fb_starttwobannerad);
                            getterSetter.setFbDetailbannerad(fb_detailbannerad);
                            getterSetter.setFbStartonenativead(fb_startonenativead);
                            getterSetter.setFbStarttwonativead(fb_starttwonativead);
                            getterSetter.setFbDetailshowinginter(fb_detailshowinginter);
                            getterSetter.setFbExitnativead(fb_exitnativead);
                            getterSetter.setFbSplashInter(fb_splash_inter);
                            getterSetter.setFbTatostartinter(fb_tatostartinter);
                            getterSetter.setFbTaptostartbackinter(fb_taptostartbackinter);
                            getterSetter.setFbAllbackpressinter(fb_allbackpressinter);
                            getterSetter.setFbTaptostarttwointer(fb_taptostarttwointer);
                            getterSetter.setFbExityesinter(fb_exityesinter);

                            getterSetter.setMoreapps(moreapps);
                            getterSetter.setPrivacypolicy(privacypolicy);

                            if (i==0){
                                AdConfig.ADMOB_INTER_AD = admob_interid;
                                AdConfig.ADMOB_BANNER_AD = admob_bannerid;
                                AdConfig.ADMOB_NATIVE_AD = admob_nativeid;
                                AdConfig.MOREAPPS = moreapps;
                                AdConfig.STARTAPPAD = startappid;
                                AdConfig.PRIVACY_POLICY = privacypolicy;
                                AdConfig.ADMOB_FETCH_IDS = true;
                            }
                            xnsvideo_data.add(getterSetter);
                        }
                        if (startAdListener != null) {
                            startAdListener.onAdsLoaded();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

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
