/*
 * Receives interstitial lifecycle callbacks from the ad that InterstitialManager.loadInterstitial
 * creates, which attaches a new instance of this listener to it. Each callback only writes one
 * line under the LoadAds tag.
 */
package app.ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class AdEventListener implements MaxAdListener {

    public AdEventListener(InterstitialManager interstitialManager) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.i("LoadAds", "onAdLoaded: ");
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.i("LoadAds", "onAdDisplayed: ");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Only logs when the ad closes. Loading a replacement is left to callers of
        // loadInterstitial.
        Log.i("LoadAds", "onAdHidden: ");
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.i("LoadAds", "onAdClicked: ");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.i("LoadAds", "onAdLoadFailed: ");
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.i("LoadAds", "onAdDisplayFailed: ");
    }
}
