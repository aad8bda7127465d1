package app.listener;

import android.view.View;

import app.ads.InterstitialManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.cytalix.temperature.checker.neonapps.HomeActivity;

/**
 * Analyze tile handler on the home screen that shares the static click counter and may show an
 * interstitial before opening the analyze screen.
 */
public class HomeAnalyzeClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomeAnalyzeClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        InterstitialManager.retryCount++;

        // from the third click on, try to show an interstitial before navigating
        if (InterstitialManager.retryCount >= 3) {

            // When the count is 3 or more and an ad is ready, navigation waits for the ad to be
            // hidden or to fail to show; otherwise a load starts and navigation opens at once.
            if (InterstitialManager.getInstance(activity).isAdReady()) {
                InterstitialManager.getInstance(activity).showInterstitial();

                InterstitialManager.getInstance(activity).interstitialAd.setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {

                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {

                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        // Reload on hide so another ad is ready when the count reaches 3 again.
                        InterstitialManager.getInstance(activity).loadInterstitial(activity);
                        activity.openAnalyzeScreen();
                        // The count is reset only here; the not-ready and below-3 paths keep
                        // adding to it.
                        InterstitialManager.retryCount = 0;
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
                        activity.openAnalyzeScreen();
                    }
                });
            } else {
                InterstitialManager.getInstance(activity).loadInterstitial(activity);
                activity.openAnalyzeScreen();
            }
        } else {
            activity.openAnalyzeScreen();
        }
    }
}
