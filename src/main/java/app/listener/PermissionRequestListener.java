/*
 * Requests read and write storage and write-calendar permissions on click, and on grant opens the
 * measure screen through openMeasure. The grant callback counts in the static
 * InterstitialManager.retryCount, which other click handlers also change. From three on it shows a
 * ready interstitial and leaves navigation to the ad's callbacks; otherwise it starts a load and
 * navigates at once. A denial only logs. request() runs last, once the builder holds both the
 * permission array and the callback.
 */
package app.listener;

import android.util.Log;
import android.view.View;

import app.ads.InterstitialManager;
import app.permission.PermissionCallback;
import app.permission.Permissions;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.cytalix.temperature.checker.neonapps.StartActivity;

import java.util.List;

public class PermissionRequestListener implements View.OnClickListener {

    public final StartActivity activity;

    public PermissionRequestListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Permissions.Builder builder = new Permissions.Builder(activity, null);
        builder.permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.WRITE_CALENDAR"};
        builder.callback = new PermissionCallback() {

            @Override
            public void onGranted() {

                // The count rises once per grant: from 0, grants one and two open the measure
                // screen directly and the third reaches 3.
                InterstitialManager.retryCount++;

                // from the third click on, try to show an interstitial before navigating
                if (InterstitialManager.retryCount >= 3) {

                    // At a count of 3 or more, home opens only after a ready ad is hidden or fails
                    // to show; otherwise a load starts and home opens at once.
                    if (InterstitialManager.getInstance(activity).isAdReady()) {
                        InterstitialManager.getInstance(activity).showInterstitial();

                        // The listener set after showing replaces the ad object's previous one, so
                        // only these callbacks decide when openMeasure runs.
                        InterstitialManager.getInstance(activity).interstitialAd.setListener(new MaxAdListener() {
                            @Override
                            public void onAdLoaded(MaxAd ad) {

                            }

                            @Override
                            public void onAdDisplayed(MaxAd ad) {

                            }

                            // Only a hidden ad resets the counter; on display failure it stays at
                            // 3 or more.
                            @Override
                            public void onAdHidden(MaxAd ad) {
                                InterstitialManager.getInstance(activity).loadInterstitial(activity);
                                activity.openMeasure();
                                InterstitialManager.retryCount = 0;
                            }

                            @Override
                            public void onAdClicked(MaxAd ad) {

                            }

                            // A load failure starts another load without navigating or resetting
                            // the counter.
                            @Override
                            public void onAdLoadFailed(String adUnitId, MaxError error) {
                                InterstitialManager.getInstance(activity).loadInterstitial(activity);
                            }

                            @Override
                            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                                InterstitialManager.getInstance(activity).loadInterstitial(activity);
                                activity.openMeasure();
                            }
                        });
                    } else {
                        InterstitialManager.getInstance(activity).loadInterstitial(activity);
                        activity.openMeasure();
                    }
                } else {
                    activity.openMeasure();
                }

                // Logged after the navigation choice, so on the ad path this runs before
                // openMeasure, which waits for an ad callback.
                Log.e("Permission:", "Permission Granted!");
            }

            @Override
            public void onDenied(List<String> permissions) {
                Log.e("Permission:", "Permission Denied!");
            }
        };
        builder.request();
    }
}
