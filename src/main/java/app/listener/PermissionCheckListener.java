/*
 * The grant callback counts in the static InterstitialManager.retryCount, which other click
 * handlers also change, and from a count of three it tries an interstitial first. A denial only
 * logs. request() is called last, after the permission array and the callback have been assigned
 * on the builder.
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

/**
 * Requests storage and calendar permissions, then opens the diary screen, possibly after an
 * interstitial.
 */
public class PermissionCheckListener implements View.OnClickListener {

    public final StartActivity activity;

    public PermissionCheckListener(StartActivity activity) {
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
                Log.e("Permission:", "Permission Granted!");

                // The count rises once per grant, not per click, and a denial leaves it unchanged.
                // Because the field is static, actions on other screens count too, so the third
                // counted action overall takes the ad path.
                InterstitialManager.retryCount++;

                // from the third click on, try to show an interstitial before navigating
                if (InterstitialManager.retryCount >= 3) {

                    // If an ad is ready, openDiary waits for it to be hidden or to fail to show;
                    // if not, a load starts and the diary opens at once.
                    if (InterstitialManager.getInstance(activity).isAdReady()) {
                        InterstitialManager.getInstance(activity).showInterstitial();

                        // setListener replaces the listener the shared ad object had before, so
                        // the callbacks below decide when the diary opens after this ad.
                        InterstitialManager.getInstance(activity).interstitialAd.setListener(new MaxAdListener() {
                            @Override
                            public void onAdLoaded(MaxAd ad) {

                            }

                            @Override
                            public void onAdDisplayed(MaxAd ad) {

                            }

                            // Only a hidden ad resets the counter to 0. On display failure or with
                            // no ready ad it stays at 3 or more, so every later grant tries an ad
                            // again.
                            @Override
                            public void onAdHidden(MaxAd ad) {
                                InterstitialManager.getInstance(activity).loadInterstitial(activity);
                                activity.openDiary();
                                InterstitialManager.retryCount = 0;
                            }

                            @Override
                            public void onAdClicked(MaxAd ad) {

                            }

                            // A load failure neither opens the diary nor resets the counter; it
                            // only starts another load.
                            @Override
                            public void onAdLoadFailed(String adUnitId, MaxError error) {
                                InterstitialManager.getInstance(activity).loadInterstitial(activity);
                            }

                            @Override
                            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                                InterstitialManager.getInstance(activity).loadInterstitial(activity);
                                activity.openDiary();
                            }
                        });
                    } else {
                        InterstitialManager.getInstance(activity).loadInterstitial(activity);
                        activity.openDiary();
                    }
                } else {
                    activity.openDiary();
                }
            }

            // On denial nothing opens and the counter is untouched, so a later click requests the
            // permissions again.
            @Override
            public void onDenied(List<String> permissions) {
                Log.e("Permission:", "Permission Denied!");
            }
        };
        builder.request();
    }
}
