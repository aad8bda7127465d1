package app.listener;

import android.view.View;

import app.ads.InterstitialManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.cytalix.temperature.checker.neonapps.HomeActivity;

/**
 * Statistics tile handler on the home screen that shares the static click counter and may show an
 * interstitial before opening the statistics screen.
 */
public class HomeStatisticsClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomeStatisticsClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        InterstitialManager.retryCount++;

        // from the third click on, try to show an interstitial before navigating
        if (InterstitialManager.retryCount >= 3) {

            // At a count of 3 or more, an ad is shown if ready; otherwise a load starts and the
            // statistics screen opens without waiting.
            if (InterstitialManager.getInstance(activity).isAdReady()) {
                InterstitialManager.getInstance(activity).showInterstitial();

                // Opening statistics is held until the ad is hidden or fails to show, because this
                // listener replaces the current listener on the ad object.
                InterstitialManager.getInstance(activity).interstitialAd.setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {

                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {

                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        InterstitialManager.getInstance(activity).loadInterstitial(activity);
                        // The counter resets only after a hidden ad, so the threshold is reached
                        // again after three more clicks.
                        activity.openStatisticsScreen();
                        InterstitialManager.retryCount = 0;
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {

                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        InterstitialManager.getInstance(activity).loadInterstitial(activity);
                    }

                    // An ad that fails to show opens statistics at once, as when none is ready.
                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        InterstitialManager.getInstance(activity).loadInterstitial(activity);
                        activity.openStatisticsScreen();
                    }
                });
            } else {
                InterstitialManager.getInstance(activity).loadInterstitial(activity);
                activity.openStatisticsScreen();
            }
        } else {
            activity.openStatisticsScreen();
        }

    }
}
