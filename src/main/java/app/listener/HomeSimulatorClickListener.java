package app.listener;

import android.view.View;

import app.ads.InterstitialManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.cytalix.temperature.checker.neonapps.HomeActivity;

/**
 * Home click handler that counts clicks in the shared counter and may show an interstitial before
 * opening the add-reading screen.
 */
public class HomeSimulatorClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomeSimulatorClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The counter is static and shared by every listener, so clicks anywhere in the app add to
        // it.
        InterstitialManager.retryCount++;

        // from the third click on, try to show an interstitial before navigating
        if (InterstitialManager.retryCount >= 3) {

            // Once the count reaches 3, an ad is shown only if one is ready; otherwise a load
            // starts and navigation happens at once.
            if (InterstitialManager.getInstance(activity).isAdReady()) {
                InterstitialManager.getInstance(activity).showInterstitial();

                // The listener is set after show, so navigation waits until the ad is hidden, with
                // the counter reset, or fails to show.
                InterstitialManager.getInstance(activity).interstitialAd.setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {

                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {

                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        // Reload first so a new ad is pending for the next time the count reaches
                        // 3.
                        InterstitialManager.getInstance(activity).loadInterstitial(activity);
                        activity.openSimulator();
                        // The reset happens only after an ad was hidden; the not-ready branch
                        // leaves the count at 3 or above, so the next click tries again.
                        InterstitialManager.retryCount = 0;
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {

                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        InterstitialManager.getInstance(activity).loadInterstitial(activity);
                    }

                    // An ad that fails to show opens the screen at once, as when none is ready.
                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        InterstitialManager.getInstance(activity).loadInterstitial(activity);
                        activity.openSimulator();
                    }
                });
            } else {
                InterstitialManager.getInstance(activity).loadInterstitial(activity);
                activity.openSimulator();
            }
        } else {
            activity.openSimulator();
        }
    }
}
