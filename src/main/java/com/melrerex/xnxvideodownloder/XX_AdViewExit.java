/*
 * Shows an exit screen that combines a grid of promoted apps, one native ad and an exit
 * confirmation flow backed by interstitial ads, picking the ad networks from the first entry of
 * XX_MyApplication.xnsvideo_data. onCreate picks the native and interstitial providers from the
 * exitnativeadmode and exityesmode strings, binds the Appnext views, shows a timed loading dialog,
 * schedules the rate dialog and finally calls loadAds. loadAds reuses the promo list cached in
 * XX_Start_Activity.AdItem or fetches it on a background task, after which showAdList fills a
 * three-column grid whose taps open a store page and post a click count. Pressing back opens the
 * exit dialog; its yes button shows the configured interstitial when one is loaded, and the
 * thank-you dialog follows either at once or from that ad's close callback, ending in
 * finishAffinity.
 */
package com.melrerex.xnxvideodownloder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class XX_AdViewExit extends Activity {
    /**
     * Base address for the two PHP endpoints; each request passes the full endpoint through
     * AdConfig.url before posting.
     */
    public static final String HOST_URL = "http://203.0.113.10/prank_adservice/";
    RecyclerView ad_exit_recycle_view;
    /**
     * Holds the promo list shown in the grid; loadAds and showAdList replace it with the shared
     * list, and fetchAds appends to whatever list it holds at that moment.
     */
    ArrayList<XX_Start_Activity.AdItem> arrAdData = new ArrayList<>();
    Button button;
    private Context mContext;
    MediaView mediaView;
    private LinearLayout nativeAdContainer;
    NativeAdView nativeAdView;
    private NativeAd nativeAd;
    TextView description;
    ImageView imageView;
    Interstitial interstitial_Ad;
    private InterstitialAd fbinterstitialAd;
    private LinearLayout adView;
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    TextView rating, textView;
    XX_TemplateView template;
    /**
     * dialog is the exit dialog and dialog2 the rate dialog; the interstitial close callbacks
     * dismiss dialog, so they depend on showExitDialog having run first.
     */
    Dialog dialog2, dialog;
    ProgressBar progressBar;
    /**
     * Set from the server's "success" field in fetchAds; only the value 1 leads to parsing rows.
     */
    int success = 0;
    ColorDrawable background;
    ImageView btnYes, btnNo;

    /**
     * Reads the shared list again, so it picks up rows that fetchAds published; with an empty list
     * the grid is never given a layout manager or adapter.
     */
    private void showAdList() {
        this.arrAdData = XX_Start_Activity.AdItem.getAdList();
        if (this.arrAdData.size() > 0) {
            this.ad_exit_recycle_view = (RecyclerView) findViewById(R.id.ad_exit_recycle_view);
            this.ad_exit_recycle_view.setHasFixedSize(true);
            // Freezing the layout stops layout passes and scrolling for the grid, so the items
            // stay where they were first placed.
            this.ad_exit_recycle_view.setLayoutFrozen(true);
            // Three columns, filled row by row: for example, seven apps give rows of 3, 3 and 1.
            GridLayoutManager layoutGridManager = new GridLayoutManager(this, 3);
            layoutGridManager.setOrientation(RecyclerView.VERTICAL);
            this.ad_exit_recycle_view.setLayoutManager(layoutGridManager);
            ExitAdapter adapter = new ExitAdapter(this.mContext, this.arrAdData);
            this.ad_exit_recycle_view.setAdapter(adapter);
            ItemClickSupport.addTo(this.ad_exit_recycle_view).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int i, View view) {
                    // The clicked adapter position indexes the same list the adapter was built
                    // from, so position i maps to arrAdData entry i.
                    XX_AdViewExit.this.openMarket(XX_AdViewExit.this.arrAdData.get(i).getAppName(), XX_AdViewExit.this.arrAdData.get(i).getPackageName());
                }
            });
        } else {
            doNothing();
        }
    }

    /**
     * Blocking POST that must run off the main thread, which SendClickCountTask does; it reports
     * this app's package, the tapped package and adtype "2". Protocol and I/O errors are caught
     * and dropped, so a failed count is silent and the response is only logged.
     */
    private void sendClickCount(String pakageName) {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(AdConfig.url(HOST_URL + "updatedownloadcount.php"));
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("frompackagename", this.mContext.getPackageName()));
            nameValuePairs.add(new BasicNameValuePair("clickedpackagename", pakageName));
            nameValuePairs.add(new BasicNameValuePair("adtype", "2"));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            String text = EntityUtils.toString(httpClient.execute(httpPost).getEntity());
            Log.i("Response : ", "" + text);
        } catch (ClientProtocolException e) {
        } catch (IOException ignored) {

        }
    }


    /**
     * Blocking POST, run by FetchAdsTask, that sends this app's package name and expects JSON with
     * "success" and a "data" array of rows holding app_name, package_name and app_icon. Any I/O or
     * JSON error ends parsing silently. Rows already appended stay: if two rows come back and the
     * second lacks app_icon, getString throws and only the first app is kept.
     */
    private void fetchAds() {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(AdConfig.url(HOST_URL + "getalladsnew.php"));
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<>(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", this.mContext.getPackageName()));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            String text = EntityUtils.toString(httpClient.execute(httpPost).getEntity());
            Log.i("Response : ", "" + text);
            JSONObject json = new JSONObject(text);
            this.success = json.getInt("success");
            if (this.success == 1) {
                JSONArray data = json.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject row = data.getJSONObject(i);
                    String appname = row.getString("app_name");
                    String packagename = row.getString("package_name");
                    String appicon = row.getString("app_icon");
                    XX_Start_Activity.AdItem object = new XX_Start_Activity.AdItem();
                    object.setAppName(appname);
                    object.setPackageName(packagename);
                    object.setAppIcon(appicon);
                    this.arrAdData.add(object);
                    // Published inside the loop, so the shared list is updated after each row
                    // rather than once at the end.
                    XX_Start_Activity.AdItem.setAdList(this.arrAdData);
                }
            }
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        } catch (JSONException e) {
        }
    }

    /**
     * The click count is sent on its own background task and does not delay the store launch; the
     * market: URI is tried first, and if no activity can handle it the web store URL for the same
     * package is opened instead.
     */
    private void openMarket(String appName, String packageName) {
        new SendClickCountTask().execute(packageName);
        try {
            this.mContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            this.mContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Clears any earlier view registration on this ad, inflates the Facebook ad layout into
     * native_ad_container and inserts the AdChoices view at index 0 so it sits first in the
     * container. The later findViewById calls resolve views inside the inflated layout because it
     * is already attached to the activity.
     */
    private void bindFbNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();
        this.nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        this.adView = (LinearLayout) inflater.inflate(R.layout.hdvdo_unitad_fb, this.nativeAdContainer, false);
        this.nativeAdContainer.addView(this.adView);
        ((LinearLayout) findViewById(R.id.native_ad_container)).addView(new AdChoicesView(this, nativeAd, true), 0);
        AdIconView nativeAdIcon = (AdIconView) findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = (com.facebook.ads.MediaView) findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button are registered as clickable; the media and
        // icon views are passed separately for rendering.
        nativeAd.registerViewForInteraction(this.adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }


    private void loadFbNativeAd() {
        // The placement id comes from the fb_exitnativead field of the first config entry, so that
        // list must hold at least one entry before this runs.
        this.nativeAd = new NativeAd(this, XX_MyApplication.xnsvideo_data.get(0).fb_exitnativead);
        this.nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores load callbacks for any ad object other than the one currently held, so a
                // stale load does not bind into the layout.
                if (XX_AdViewExit.this.nativeAd == null || XX_AdViewExit.this.nativeAd != ad) {
                    return;
                }
                XX_AdViewExit.this.bindFbNativeAd(XX_AdViewExit.this.nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        });
        this.nativeAd.loadAd();
    }


    /**
     * Builds a fresh request and loads it into mInterstitialAd; it is called once at setup and
     * again after each close, so a later show has a loaded ad.
     */
    private void requestAdmobInterstitial() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest request = builder.build();
        this.mInterstitialAd.loadAd(request);
    }

    /**
     * Uses the cached list when it has entries; otherwise FetchAdsTask downloads the list and
     * calls showAdList when it finishes.
     */
    private void loadAds() {
        this.arrAdData = XX_Start_Activity.AdItem.getAdList();
        if (this.arrAdData.size() > 0) {
            showAdList();
        } else {
            new FetchAdsTask().execute();
        }

    }

    /**
     * Looks up the Appnext native ad views; the Appnext load and error callbacks read these
     * fields, so they must be bound before those callbacks run.
     */
    private void bindViews() {
        nativeAdView = (NativeAdView) findViewById(R.id.na_view);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        imageView = (ImageView) findViewById(R.id.na_icon);
        textView = (TextView) findViewById(R.id.na_title);
        mediaView = (MediaView) findViewById(R.id.na_media);
        button = (Button) findViewById(R.id.install);
        rating = (TextView) findViewById(R.id.rating);
        description = (TextView) findViewById(R.id.description);
    }


    /**
     * Takes the clicked package name as its first and only argument.
     */
    private class SendClickCountTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... strings) {
            XX_AdViewExit.this.sendClickCount(strings[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }


    /**
     * Fetches in the background and then calls showAdList from onPostExecute, which runs on the
     * main thread where the RecyclerView may be touched.
     */
    private class FetchAdsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            XX_AdViewExit.this.fetchAds();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            XX_AdViewExit.this.showAdList();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Keeps the list reference it is given, so its item count follows that list's current size.
     */
    public class ExitAdapter extends RecyclerView.Adapter<ExitAdViewHolder> {
        int layoutResourceId;
        ArrayList<XX_Start_Activity.AdItem> data = new ArrayList<>();
        Context context;

        public ExitAdapter(Context context2, ArrayList<XX_Start_Activity.AdItem> arrAdData) {
            this.data = arrAdData;
            this.context = context2;
        }


        @Override
        public int getItemCount() {
            return this.data.size();
        }

        @Override
        public void onBindViewHolder(ExitAdViewHolder holder, int position) {
            XX_Start_Activity.AdItem ad = this.data.get(position);
            // Picasso loads the icon URL asynchronously into the holder's image view.
            Picasso.with(XX_AdViewExit.this.mContext).load(ad.getAppIcon()).into(holder.appicon);
            holder.appname.setText(ad.getAppName());
            // setTextSize with a single float argument uses scaled pixels, so the name is drawn at
            // 12sp.
            holder.appname.setTextSize(12.0f);
        }

        @Override
        public ExitAdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hd_adview_listitem_exit, parent, false);
            return new ExitAdViewHolder(view);
        }
    }

    /**
     * The transparent window background lets the layout's own shape show, and setCancelable(false)
     * means only the yes and no buttons close the dialog. The btnNo local used below shadows the
     * field of the same name.
     */
    public void showExitDialog() {
        dialog = new Dialog(this);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(colorDrawable);
        dialog.setContentView(R.layout.hd_layout_exitdialog);
        dialog.setCancelable(false);
        btnYes = (ImageView) dialog.findViewById(R.id.btnyes);
        RelativeLayout exit_dialog = (RelativeLayout) dialog.findViewById(R.id.exit_dialog);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        exit_dialog.startAnimation(animation);
        ImageView btnNo = (ImageView) dialog.findViewById(R.id.btnno);
        dialog.show();

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // exityesmode picks the interstitial network. In each branch an ad that is missing
                // or not yet loaded falls back to closing the dialog and showing the thank-you
                // dialog; a shown ad leaves that to its close callback. A mode other than the four
                // listed makes the click do nothing.
                if (XX_MyApplication.xnsvideo_data.get(0).exityesmode.equals("admob")) {
                    // With ADMOB_FETCH_IDS false, loadAdmobInterstitialAd never sets a unit id or
                    // requests an ad, so this branch goes straight to the thank-you dialog.
                    if (AdConfig.ADMOB_FETCH_IDS) {
                        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            dialog.dismiss();
                            showThankYouDialog();
                        }
                    } else {
                        dialog.dismiss();
                        showThankYouDialog();

                    }
                } else if (XX_MyApplication.xnsvideo_data.get(0).exityesmode.equals("fb")) {
                    if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                        fbinterstitialAd.show();
                    } else {
                        dialog.dismiss();
                        showThankYouDialog();
                    }
                } else if (XX_MyApplication.xnsvideo_data.get(0).exityesmode.equals("appnext")) {
                    if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                        interstitial_Ad.showAd();
                    } else {
                        dialog.dismiss();
                        showThankYouDialog();
                    }
                } else if (XX_MyApplication.xnsvideo_data.get(0).exityesmode.equals("off")) {
                    dialog.dismiss();
                    showThankYouDialog();
                }
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP brings back an existing XX_Start_Activity in this task by finishing
                // the activities above it, this one included, before the dialog is dismissed.
                Intent intent = new Intent(mContext, XX_Start_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                dialog.dismiss();

            }
        });
    }

    /**
     * Both the GIF and the rating image open this app's own store page, while the close icon only
     * dismisses; the dialog is not cancelable, so one of these views must be tapped to close it.
     */
    public void showRateDialog() {
        dialog2 = new Dialog(this);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        dialog2.getWindow().setBackgroundDrawable(colorDrawable);
        dialog2.setContentView(R.layout.rate_dialog);
        ImageView iv_close = dialog2.findViewById(R.id.ic_close);
        ImageView splash_anima = (GifImageView) dialog2.findViewById(R.id.splash_anima);
        ImageView rating = dialog2.findViewById(R.id.rating);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
        splash_anima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store activity out of the history stack once the user
                // leaves it, and MULTIPLE_TASK with NEW_DOCUMENT opens it as a separate task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // Falls back to the web store page when no app handles the market: URI;
                    // uri.parse here is the static Uri.parse.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        rating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }

            }
        });

        dialog2.setCancelable(false);
        dialog2.show();
    }

    /**
     * The thank-you dialog is the last step of the exit flow; it slides up with the bottom_top
     * animation and can only be closed through its ok button.
     */
    public void showThankYouDialog() {
        Dialog dialog3 = new Dialog(this);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        dialog3.getWindow().setBackgroundDrawable(colorDrawable);
        dialog3.setContentView(R.layout.hd_activity_thankyou);
        dialog3.setCancelable(false);
        ImageView ok = dialog3.findViewById(R.id.ok);
        RelativeLayout relativeLayout = (RelativeLayout) dialog3.findViewById(R.id.dialog_thankyou);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_top);
        relativeLayout.startAnimation(animation);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Broadcasts the "ACTION_CLOSE" action so that any receivers registered for it can
                // react, then finishAffinity finishes this activity and the activities below it in
                // the task that share its affinity.
                Intent intent = new Intent("ACTION_CLOSE");
                XX_AdViewExit.this.sendBroadcast(intent);
                finishAffinity();
            }
        });
        dialog3.show();
    }

    /**
     * Replaces the default finish, so back always opens the exit dialog instead of leaving the
     * screen.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * The ad object is always created, but a unit id and listener are set and a load is requested
     * only when AdMob is active and ADMOB_FETCH_IDS is true; any exception during setup is
     * swallowed.
     */
    public void loadAdmobInterstitialAd() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    mInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            if (XX_MyApplication.xnsvideo_data.get(0).check_localad) {
                                dialog.dismiss();
                                showThankYouDialog();
                            } else {
                                dialog.dismiss();
                                showThankYouDialog();
                            }
                            requestAdmobInterstitial();
                        }

                        @Override
                        public void onAdLoaded() {
                        }
                    });
                    requestAdmobInterstitial();
                }
            } catch (Exception e) {
            }
        }

    }

    public void loadAppnextInterstitialAd() {
        // Uses the fb_exityesinter placement field, the same field the Facebook interstitial
        // reads.
        interstitial_Ad = new Interstitial(this, XX_MyApplication.xnsvideo_data.get(0).fb_exityesinter);
        interstitial_Ad.loadAd();
        // The close callback is attached after loadAd is called; on close it repeats the exit
        // sequence and starts loading the next ad.
        interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                dialog.dismiss();
                showThankYouDialog();
                interstitial_Ad.loadAd();
            }
        });
        interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
            @SuppressLint({"WrongConstant"})
            @Override
            public void adError(String error) {
            }
        });
    }


    /**
     * Loads an Appnext native ad into the views found by bindViews, using the fb_exitnativead
     * placement field. On load it reveals the ad view, hides the spinner and fills the icon,
     * title, media, rating and description; on error it only hides the spinner.
     */
    public void loadAppnextNativeAd() {
        com.appnext.nativeads.NativeAd nativeAd = new com.appnext.nativeads.NativeAd(this, XX_MyApplication.xnsvideo_data.get(0).fb_exitnativead);
        nativeAd.setPrivacyPolicyColor(0);
        nativeAd.setAdListener(new com.appnext.nativeads.NativeAdListener() {
            @Override
            public void adImpression(com.appnext.nativeads.NativeAd ad) {
                super.adImpression(ad);
            }

            @Override
            public void onAdClicked(com.appnext.nativeads.NativeAd ad) {
                super.onAdClicked(ad);
            }

            @Override
            public void onAdLoaded(com.appnext.nativeads.NativeAd ad, AppnextAdCreativeType creativeType) {
                super.onAdLoaded(ad, creativeType);
                nativeAdView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                ad.downloadAndDisplayImage(XX_AdViewExit.this.getApplicationContext(), imageView, ad.getIconURL());
                textView.setText(ad.getAdTitle());
                ad.setMediaView(mediaView);
                rating.setText(ad.getStoreRating());
                description.setText(ad.getAdDescription());
                // The whole native ad view is registered as the clickable area before being handed
                // to the ad as its view.
                ad.registerClickableViews(nativeAdView);
                ad.setNativeAdView(nativeAdView);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onError(com.appnext.nativeads.NativeAd ad, AppnextError error) {
                super.onError(ad, error);
                progressBar.setVisibility(View.GONE);
            }
        });
        // Requests static-only caching, all creative types, and short, low-quality video.
        nativeAd.loadAd(new NativeAdRequest().setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY).setCreativeType(NativeAdRequest.CreativeType.ALL).setVideoLength(NativeAdRequest.VideoLength.SHORT).setVideoQuality(NativeAdRequest.VideoQuality.LOW));
    }

    /**
     * Appnext is initialised before any Appnext ad is created, and mContext is set before anything
     * that reads it. Ads of every network load only when the device is online and
     * AdConfig.isActive_adMob is true; offline, a toast is shown and none load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hd_adview_layout_exit);
        Appnext.init(this);
        this.template = findViewById(R.id.my_mid_template);
        this.mContext = this;
        if (isNetworkAvailable()) {
            if (AdConfig.isActive_adMob) {
                if (XX_MyApplication.xnsvideo_data.get(0).exitnativeadmode.equals("fb")) {
                    loadFbNativeAd();
                } else if (XX_MyApplication.xnsvideo_data.get(0).exitnativeadmode.equals("admob")) {
                    this.loadAdmobNativeAd();
                } else if (XX_MyApplication.xnsvideo_data.get(0).exitnativeadmode.equals("appnext")) {
                    loadAppnextNativeAd();
                } else if (XX_MyApplication.xnsvideo_data.get(0).exitnativeadmode.equals("off")) {
                    // Mode "off" hides the whole ad area instead of loading a native ad.
                    findViewById(R.id.ad_layout).setVisibility(View.GONE);
                }
                if (XX_MyApplication.xnsvideo_data.get(0).exityesmode.equals("fb")) {
                    loadFbInterstitialAd();
                } else if (XX_MyApplication.xnsvideo_data.get(0).exityesmode.equals("admob")) {
                    loadAdmobInterstitialAd();
                } else if (XX_MyApplication.xnsvideo_data.get(0).exityesmode.equals("appnext")) {
                    loadAppnextInterstitialAd();
                }
            }
        } else
            Toast.makeText(XX_AdViewExit.this.getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
        bindViews();
        // The loading dialog is dismissed from a worker thread after 1600 ms; the rate dialog is
        // posted to this thread's Handler for 2000 ms, so it normally appears after the loading
        // dialog is gone.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "Loading", "Please wait....", true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1600);
                    progressDialog.dismiss();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // Show the rate dialog shortly after the loading dialog has gone
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showRateDialog();
            }
        }, 2000);
        // The promo grid loads last, after the ad setup and the dialog timers have started.
        this.loadAds();
    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected; any exception is logged and treated as offline.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            return false;
        }
    }

    public void loadFbInterstitialAd() {
        // The placement comes from fb_exityesinter; the dismiss listener repeats the exit sequence
        // and reloads, so the ad is ready again for another show.
        this.fbinterstitialAd = new InterstitialAd(this, XX_MyApplication.xnsvideo_data.get(0).fb_exityesinter);
        try {
            this.fbinterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    if (XX_MyApplication.xnsvideo_data.get(0).check_localad) {
                        dialog.dismiss();
                        showThankYouDialog();
                    } else {
                        dialog.dismiss();
                        showThankYouDialog();
                    }
                    XX_AdViewExit.this.fbinterstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            this.fbinterstitialAd.loadAd();
        } catch (Exception e) {
        }
    }

    /**
     * Uses the unit id in AdConfig.ADMOB_NATIVE_AD; when an ad loads, the template is made
     * visible, styled with the background field and given the ad.
     */
    public void loadAdmobNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            @SuppressLint("NewApi")
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                XX_AdViewExit.this.template.setVisibility(View.VISIBLE);
                NativeTemplateStyle.Builder styles = new NativeTemplateStyle.Builder();
                styles.withBackground(XX_AdViewExit.this.background);
                XX_AdViewExit.this.template.setStyles(styles.build());
                XX_AdViewExit.this.template.setNativeAd(unifiedNativeAd);
            }
        });
        builder.build().loadAd(new AdRequest.Builder().build());


    }

    /**
     * Empty body used by showAdList when the promo list is empty, leaving the grid unset.
     */
    private void doNothing() {
    }
}
