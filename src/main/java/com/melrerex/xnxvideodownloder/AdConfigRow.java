/*
 * Holds one row of the server's ad configuration as plain public fields, filled through setters
 * that only assign. The row tells each screen which ad network to use and which unit ids to load.
 * The "...mode" fields pick a network per place, and the tests use "fb", "admob", "appnext" and
 * "off" for exitnativeadmode and splashmode. The "fb_..." and "admob_..." fields give the ids for
 * those places. The tests read rows through XX_SplashScreen.xnsvideo_data and
 * XX_MyApplication.xnsvideo_data, always at index 0, and AdConfig keeps copies of the first row's
 * values.
 */
package com.melrerex.xnxvideodownloder;

// One row of the ad configuration that the server sends: each field is named as its JSON key.
public class AdConfigRow {

    /**
     * The tests expect admob_interid and admob_nativeid to reach AdConfig.ADMOB_INTER_AD and
     * AdConfig.ADMOB_NATIVE_AD once the row has loaded, for example "test-admob-interid".
     */
    public String admob_bannerid;
    public String admob_interid;
    public String admob_nativeid;
    /**
     * Each "...mode" string picks the network for one place in the app. With exitnativeadmode, the
     * tests show "fb" filling the native_ad_container views, "admob" filling the XX_TemplateView,
     * "appnext" filling nativeAdView, and "off" hiding ad_layout.
     */
    public String allbackpressmode;
    public String check_gamezop_btn;
    /**
     * This is the only boolean field, so a row that never calls its setter leaves it false. The
     * default row that follows a server error has it true and splashmode empty, per
     * SplashScreenTest.
     */
    public boolean check_localad;
    public String detailbanneradmode;
    public String detailnativeadmode;
    public String detailshowingmode;
    public String downloadbtnmode;
    public String downloadnativeadmode;
    public String evenbtnmode;
    public String exitnativeadmode;
    public String exityesmode;
    public String extraMode;
    public String extraValue;
    /**
     * The "fb_..." strings are unit ids, paired by name with a "...mode" field. The tests expect
     * the appnext exit ad to carry the fb_exitnativead id as well, as in "Test ad
     * test-fb-exitnativead".
     */
    public String fb_allbackpressinter;
    public String fb_detailbannerad;
    public String fb_detailnativead;
    public String fb_detailshowinginter;
    public String fb_downloadactnativead;
    public String fb_downloadbtninter;
    public String fb_evenbtninter;
    public String fb_exitnativead;
    public String fb_exityesinter;
    public String fb_gallerybannerad;
    public String fb_homeactnativead;
    public String fb_mainbannerad;
    public String fb_oddbtninter;
    public String fb_sixbtnshowinginter;
    public String fb_splash_inter;
    public String fb_startonebannerad;
    public String fb_startonenativead;
    public String fb_starttwobannerad;
    public String fb_starttwonativead;
    public String fb_taptostartbackinter;
    public String fb_taptostarttwointer;
    public String fb_tatostartinter;
    public String fb_watermarkbtninter;
    public String fb_whastappactnativead;
    public String gallerybanneradmode;
    public String gamezop_url;
    public String homeactnativeadmode;
    public String mainbannermode;
    public String moreapps;
    public String oddbtnmode;
    public String privacypolicy;
    public String sixbtnshowingmode;
    /**
     * The tests expect "off" to go straight to XX_Start_Activity, and "fb", "admob" or "appnext"
     * to show that network's loading view first.
     */
    public String splashmode;
    public String startappid;
    public String startappmode;
    public String startonebannermode;
    public String startonenativemode;
    public String starttwobannermode;
    public String starttwonativemode;
    public String taptostartbackmode;
    public String taptostarttwomode;
    public String tatostartmode;
    public String watermarkbtnmode;
    public String whastappnativeadmode;

    /**
     * Like every setter here, this one stores the argument as given: null and empty strings are
     * kept, and nothing is trimmed or checked.
     */
    public void setAdmob_bannerid(String admob_bannerid) {
        this.admob_bannerid = admob_bannerid;
    }

    public void setAdmob_interid(String admob_interid) {
        this.admob_interid = admob_interid;
    }

    public void setAdmob_nativeid(String admob_nativeid) {
        this.admob_nativeid = admob_nativeid;
    }

    public void setAllbackpressmode(String allbackpressmode) {
        this.allbackpressmode = allbackpressmode;
    }

    public void setCheck_gamezop_btn(String check_gamezop_btn) {
        this.check_gamezop_btn = check_gamezop_btn;
    }

    /**
     * A primitive, so a JSON null can't be stored here; only true or false.
     */
    public void setCheck_localad(boolean check_localad) {
        this.check_localad = check_localad;
    }

    public void setDetailbanneradmode(String detailbanneradmode) {
        this.detailbanneradmode = detailbanneradmode;
    }

    public void setDetailnativeadmode(String detailnativeadmode) {
        this.detailnativeadmode = detailnativeadmode;
    }

    public void setDetailshowingmode(String detailshowingmode) {
        this.detailshowingmode = detailshowingmode;
    }

    public void setDownloadbtnmode(String downloadbtnmode) {
        this.downloadbtnmode = downloadbtnmode;
    }

    public void setDownloadnativeadmode(String downloadnativeadmode) {
        this.downloadnativeadmode = downloadnativeadmode;
    }

    public void setEvenbtnmode(String evenbtnmode) {
        this.evenbtnmode = evenbtnmode;
    }

    public void setExitnativeadmode(String exitnativeadmode) {
        this.exitnativeadmode = exitnativeadmode;
    }

    public void setExityesmode(String exityesmode) {
        this.exityesmode = exityesmode;
    }

    public void setExtraMode(String extraMode) {
        this.extraMode = extraMode;
    }

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }

    public void setFb_allbackpressinter(String fb_allbackpressinter) {
        this.fb_allbackpressinter = fb_allbackpressinter;
    }

    public void setFb_detailbannerad(String fb_detailbannerad) {
        this.fb_detailbannerad = fb_detailbannerad;
    }

    public void setFb_detailnativead(String fb_detailnativead) {
        this.fb_detailnativead = fb_detailnativead;
    }

    public void setFb_detailshowinginter(String fb_detailshowinginter) {
        this.fb_detailshowinginter = fb_detailshowinginter;
    }

    public void setFb_downloadactnativead(String fb_downloadactnativead) {
        this.fb_downloadactnativead = fb_downloadactnativead;
    }

    public void setFb_downloadbtninter(String fb_downloadbtninter) {
        this.fb_downloadbtninter = fb_downloadbtninter;
    }

    public void setFb_evenbtninter(String fb_evenbtninter) {
        this.fb_evenbtninter = fb_evenbtninter;
    }

    public void setFb_exitnativead(String fb_exitnativead) {
        this.fb_exitnativead = fb_exitnativead;
    }

    public void setFb_exityesinter(String fb_exityesinter) {
        this.fb_exityesinter = fb_exityesinter;
    }

    public void setFb_gallerybannerad(String fb_gallerybannerad) {
        this.fb_gallerybannerad = fb_gallerybannerad;
    }

    public void setFb_homeactnativead(String fb_homeactnativead) {
        this.fb_homeactnativead = fb_homeactnativead;
    }

    public void setFb_mainbannerad(String fb_mainbannerad) {
        this.fb_mainbannerad = fb_mainbannerad;
    }

    public void setFb_oddbtninter(String fb_oddbtninter) {
        this.fb_oddbtninter = fb_oddbtninter;
    }

    public void setFb_sixbtnshowinginter(String fb_sixbtnshowinginter) {
        this.fb_sixbtnshowinginter = fb_sixbtnshowinginter;
    }

    /**
     * An empty id is stored like any other. The splash test expects such an ad to fail without
     * showing its loading dialog, while the app still goes on to XX_Start_Activity.
     */
    public void setFb_splash_inter(String fb_splash_inter) {
        this.fb_splash_inter = fb_splash_inter;
    }

    public void setFb_startonebannerad(String fb_startonebannerad) {
        this.fb_startonebannerad = fb_startonebannerad;
    }

    public void setFb_startonenativead(String fb_startonenativead) {
        this.fb_startonenativead = fb_startonenativead;
    }

    public void setFb_starttwobannerad(String fb_starttwobannerad) {
        this.fb_starttwobannerad = fb_starttwobannerad;
    }

    public void setFb_starttwonativead(String fb_starttwonativead) {
        this.fb_starttwonativead = fb_starttwonativead;
    }

    public void setFb_taptostartbackinter(String fb_taptostartbackinter) {
        this.fb_taptostartbackinter = fb_taptostartbackinter;
    }

    public void setFb_taptostarttwointer(String fb_taptostarttwointer) {
        this.fb_taptostarttwointer = fb_taptostarttwointer;
    }

    public void setFb_tatostartinter(String fb_tatostartinter) {
        this.fb_tatostartinter = fb_tatostartinter;
    }

    public void setFb_watermarkbtninter(String fb_watermarkbtninter) {
        this.fb_watermarkbtninter = fb_watermarkbtninter;
    }

    public void setFb_whastappactnativead(String fb_whastappactnativead) {
        this.fb_whastappactnativead = fb_whastappactnativead;
    }

    public void setGallerybanneradmode(String gallerybanneradmode) {
        this.gallerybanneradmode = gallerybanneradmode;
    }

    public void setGamezop_url(String gamezop_url) {
        this.gamezop_url = gamezop_url;
    }

    public void setHomeactnativeadmode(String homeactnativeadmode) {
        this.homeactnativeadmode = homeactnativeadmode;
    }

    public void setMainbannermode(String mainbannermode) {
        this.mainbannermode = mainbannermode;
    }

    public void setMoreapps(String moreapps) {
        this.moreapps = moreapps;
    }

    public void setOddbtnmode(String oddbtnmode) {
        this.oddbtnmode = oddbtnmode;
    }

    public void setPrivacypolicy(String privacypolicy) {
        this.privacypolicy = privacypolicy;
    }

    public void setSixbtnshowingmode(String sixbtnshowingmode) {
        this.sixbtnshowingmode = sixbtnshowingmode;
    }

    /**
     * Read on the splash screen to choose its ad. A value other than those the tests use is stored
     * all the same.
     */
    public void setSplashmode(String splashmode) {
        this.splashmode = splashmode;
    }

    public void setStartappid(String startappid) {
        this.startappid = startappid;
    }

    public void setStartappmode(String startappmode) {
        this.startappmode = startappmode;
    }

    public void setStartonebannermode(String startonebannermode) {
        this.startonebannermode = startonebannermode;
    }

    public void setStartonenativemode(String startonenativemode) {
        this.startonenativemode = startonenativemode;
    }

    public void setStarttwobannermode(String starttwobannermode) {
        this.starttwobannermode = starttwobannermode;
    }

    public void setStarttwonativemode(String starttwonativemode) {
        this.starttwonativemode = starttwonativemode;
    }

    public void setTaptostartbackmode(String taptostartbackmode) {
        this.taptostartbackmode = taptostartbackmode;
    }

    public void setTaptostarttwomode(String taptostarttwomode) {
        this.taptostarttwomode = taptostarttwomode;
    }

    public void setTatostartmode(String tatostartmode) {
        this.tatostartmode = tatostartmode;
    }

    public void setWatermarkbtnmode(String watermarkbtnmode) {
        this.watermarkbtnmode = watermarkbtnmode;
    }

    public void setWhastappnativeadmode(String whastappnativeadmode) {
        this.whastappnativeadmode = whastappnativeadmode;
    }
}
