package app.listener;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.view.View;

import app.ads.InterstitialManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.cytalix.temperature.checker.neonapps.BodyTemperatureActivity;

/**
 * Save button handler that saves the reading under the name in message, sometimes after an
 * interstitial, and always dismisses the dialog.
 */
public class DialogConfirmClickListener implements View.OnClickListener {

    public final BodyTemperatureActivity activity;
    public final String message;
    public final Dialog dialog;

    public DialogConfirmClickListener(BodyTemperatureActivity activity, String message, Dialog dialog) {
        this.activity = activity;
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {

            // Shares the static counter with the other listeners, so earlier clicks elsewhere
            // count toward 3.
            InterstitialManager.retryCount++;

            // from the third click on, try to show an interstitial first
            if (InterstitialManager.retryCount >= 3) {

                // If an ad is ready, the reading is saved once the ad is hidden or fails to show;
                // otherwise a load starts and the reading is saved at once.
                if (InterstitialManager.getInstance(activity).isAdReady()) {
                    InterstitialManager.getInstance(activity).showInterstitial();

                    // The listener is attached after show and replaces the current listener on the
                    // ad object.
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
                            // Runs after the ad closes, usually after the dialog was already
                            // dismissed below.
                            activity.saveTemperature(message);
                            // The counter is reset only after a hidden ad; the other branches let
                            // it keep rising.
                            InterstitialManager.retryCount = 0;
                        }

                        @Override
                        public void onAdClicked(MaxAd ad) {

                        }

                        @Override
                        public void onAdLoadFailed(String adUnitId, MaxError error) {
                            InterstitialManager.getInstance(activity).loadInterstitial(activity);
                        }

                        // An ad that fails to show saves the reading at once, as when none is
                        // ready.
                        @Override
                        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                            InterstitialManager.getInstance(activity).loadInterstitial(activity);
                            activity.saveTemperature(message);
                        }
                    });
                } else {
                    InterstitialManager.getInstance(activity).loadInterstitial(activity);
                    activity.saveTemperature(message);
                }
            } else {
                activity.saveTemperature(message);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

        // Runs right after the click, not after the ad, so the dialog closes while any ad is
        // showing.
        dialog.dismiss();
    }
}
