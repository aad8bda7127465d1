/*
 * Sends every click on to the activity's settings screen, showing an interstitial ad first once
 * enough clicks have built up. Each click bumps a static counter on InterstitialManager. At 3 or
 * more with an ad ready, the ad is shown, and a listener opens settings after the ad is hidden or
 * fails to display. Otherwise settings open at once. The counter goes back to 0 only when an ad is
 * displayed or hidden. So if no ad is ready, every later click checks again rather than waiting
 * for another three.
 */
package app.listener;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.cytalix.temperature.checker.neonapps.StartActivity;
import app.ads.InterstitialManager;

/**
 * Click gate that only shows an interstitial every third click; all other clicks go straight on
 * through the activity's openSettings.
 */
public class AdGateClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public AdGateClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The counter is static, so clicks from every instance of this listener add to the same
        // count.
        InterstitialManager.retryCount++;
        if (InterstitialManager.retryCount >= 3) {
            if (InterstitialManager.getInstance(activity).isAdReady()) {
                InterstitialManager.getInstance(activity).showInterstitial();
                // The listener is set just after showInterstitial is called. Each of its callbacks
                // that ends or fails a load requests a new load, so a later gated click can find
                // an ad ready.
                InterstitialManager.getInstance(activity).interstitialAd.setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {

                    }

                    // Settings open once, when the ad is hidden or fails to show.
                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                        InterstitialManager.getInstance(activity).loadInterstitial(activity);
                        // Resetting on display starts the count over: the next two clicks open
                        // settings directly.
                        InterstitialManager.retryCount=0;
                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        InterstitialManager.getInstance(activity).loadInterstitial(activity);
                        activity.openSettings();
                        InterstitialManager.retryCount=0;
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {

                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        InterstitialManager.getInstance(activity).loadInterstitial(activity);
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        InterstitialManager.getInstance(activity).loadInterstitial(activity);
                        activity.openSettings();
                    }
                });
            } else {
                // With no ad ready, a load is requested and settings open without waiting. The
                // counter stays at 3 or above, so the next click is gated again.
                InterstitialManager.getInstance(activity).loadInterstitial(activity);
                activity.openSettings();
            }
        } else {
            activity.openSettings();
        }
    }
}
