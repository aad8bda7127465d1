/*
 * Closes the analyze screen on click, counting each click in the static
 * InterstitialManager.retryCount that other click handlers also change. Once the count reaches
 * three, a ready interstitial is shown first and closing waits for the ad's callbacks. With no ad
 * ready, a load starts and the screen closes at once.
 */
package app.listener;

import android.view.View;

import app.ads.InterstitialManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.cytalix.temperature.checker.neonapps.AnalyzeDataActivity;

public class AnalyzeAdClickListener implements View.OnClickListener {

    public final AnalyzeDataActivity activity;

    public AnalyzeAdClickListener(AnalyzeDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The count rises before the check, so from 0 the first and second clicks close directly
        // and the third reaches 3.
        InterstitialManager.retryCount++;

        // from the third click on, try to show an interstitial before navigating
        if (InterstitialManager.retryCount >= 3) {
            if (InterstitialManager.getInstance(activity).isAdReady()) {
                InterstitialManager.getInstance(activity).showInterstitial();

                // finishScreen is deferred so the screen closes only after the ad is dismissed or
                // fails to show.
                InterstitialManager.getInstance(activity).interstitialAd.setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {

                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {

                    }

                    // Only a hidden ad resets the counter to 0. On display failure or with no
                    // ready ad it stays at 3 or more, so every later click tries an ad again.
                    @Override
                    public void onAdHidden(MaxAd ad) {
                        InterstitialManager.getInstance(activity).loadInterstitial(activity);
                        activity.finishScreen();
                        InterstitialManager.retryCount = 0;
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {

                    }

                    // A load failure neither closes the screen nor resets the counter; it only
                    // starts another load.
                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        InterstitialManager.getInstance(activity).loadInterstitial(activity);
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        InterstitialManager.getInstance(activity).loadInterstitial(activity);
                        activity.finishScreen();
                    }
                });
            } else {
                InterstitialManager.getInstance(activity).loadInterstitial(activity);
                InterstitialManager.getInstance(activity).loadInterstitial(activity);
                activity.finishScreen();
            }
        } else {
            activity.finishScreen();
        }
    }

}
