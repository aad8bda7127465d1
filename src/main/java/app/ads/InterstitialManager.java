/*
 * Keeps a process-wide instance that starts the AppLovin SDK and then creates interstitial and
 * banner ads on demand. getInstance builds that instance on its first call, and the constructor
 * starts SDK initialization with an SdkInitListener. loadInterstitial replaces interstitialAd with
 * a fresh ad that carries an AdEventListener, and starts loading it. isAdReady and
 * showInterstitial then check that ad's readiness before showing it. showBanner does not use that
 * field and adds a new adaptive banner view to the given layout on each call.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;

public class InterstitialManager {

    public static int retryCount = 3;
    public static InterstitialManager instance;
    /**
     * Replaced on every loadInterstitial call, and null until the first one.
     */
    public MaxInterstitialAd interstitialAd;

    public InterstitialManager(Context context) {
        AppLovinSdk.getInstance(context).initializeSdk(new SdkInitListener(this));
    }

    /**
     * The context is used only on the first call. Later calls return the existing instance
     * whatever context they pass.
     */
    public static InterstitialManager getInstance(Context context) {
        if (instance == null) {
            instance = new InterstitialManager(context);
        }

        return instance;
    }

    /**
     * Returns false rather than failing when loadInterstitial has not been called yet.
     */
    public boolean isAdReady() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    public void loadInterstitial(Context context) {

        // The context is cast to Activity for the ad, so passing a non-Activity context throws
        // ClassCastException.
        interstitialAd = new MaxInterstitialAd(context.getResources().getString(R.string.intersital_ad), (Activity) context);
        interstitialAd.setListener(new AdEventListener(this));

        interstitialAd.loadAd();
    }

    public void showBanner(Context context, RelativeLayout ryBanner) {
        MaxAdView adView = new MaxAdView(context.getResources().getString(R.string.banner_ad), (Activity) context);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
                Log.i("LoadAds", "banneronAdExpanded: ");
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
                Log.i("LoadAds", "banneronAdCollapsed: ");
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.i("LoadAds", "banneronAdLoaded: ");
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Log.i("LoadAds", "banneronAdDisplayed: ");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Log.i("LoadAds", "banneronAdHidden: ");
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                Log.i("LoadAds", "banneronAdClicked: ");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.i("LoadAds", "banneronAdLoadFailed: ");
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.i("LoadAds", "banneronAdDisplayFailed: ");
            }
        });

        // Uses the layout's current width. Before ryBanner has been laid out, getWidth returns 0.
        int width = ryBanner.getWidth();
        // Takes the adaptive banner height in dp for this activity and converts it to pixels. For
        // example, 50 dp on a screen with density 2 gives 100 px.
        int height = AppLovinSdkUtils.dpToPx(context, MaxAdFormat.BANNER.getAdaptiveSize((Activity) context).getHeight());
        adView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        adView.setExtraParameter("adaptive_banner", "true");
        // A new view is added on each call, so repeated calls stack several banners inside
        // ryBanner.
        ryBanner.addView(adView);

        adView.loadAd();
        adView.setVisibility(View.VISIBLE);
    }

    public void showInterstitial() {
        // Calls isReady directly, so loadInterstitial must have run first; before that,
        // interstitialAd is null.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            Log.i("LoadAds", "showInterstial: not ready");
        }
    }
}
