/*
 * Start screen. On create it asks the application to load the ads, passing itself as the listener,
 * and the onAdsLoaded callback sets a flag that decides where back goes. AdItem keeps the promoted
 * apps in one static list that every screen shares.
 */
package com.melrerex.xnxvideodownloder;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class XX_Start_Activity extends AppCompatActivity implements XX_MyApplication.AdLoadListener {

    /**
     * Stays false until onAdsLoaded runs. Package-private, and the tests poll it to know when the
     * configuration has come.
     */
    boolean adsLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hd_activity_start);
        ((XX_MyApplication) getApplication()).loadAds(this);
    }

    @Override
    public void onAdsLoaded() {
        adsLoaded = true;
    }

    // The exit screen reads the configuration that loadAds brings: until it has come, back leaves as usual.
    @Override
    public void onBackPressed() {
        if (adsLoaded) {
            // Opens the exit screen without finishing this activity, so the start screen stays
            // below it.
            startActivity(new Intent(this, XX_AdViewExit.class));
        } else {
            super.onBackPressed();
        }
    }

    // One promoted app of the exit screen's grid.
    public static class AdItem {
        /**
         * One list for the whole process. setAdList replaces it, and getAdList hands back that
         * same list, so changes a caller makes to it are seen everywhere.
         */
        private static ArrayList<AdItem> adList = new ArrayList<>();
        private String appName, packageName, appIcon;

        public static ArrayList<AdItem> getAdList() {
            return adList;
        }

        /**
         * The tests call this with a new empty list so that each run starts without promoted apps.
         */
        public static void setAdList(ArrayList<AdItem> list) {
            adList = list;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getAppIcon() {
            return appIcon;
        }

        public void setAppIcon(String appIcon) {
            this.appIcon = appIcon;
        }
    }
}
