/*
 * Callback that InterstitialManager's constructor passes to initializeSdk. When initialization
 * completes, it only writes a LoadAds log line.
 */
package app.ads;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public class SdkInitListener implements AppLovinSdk.SdkInitializationListener {

    public SdkInitListener(InterstitialManager interstitialManager) {
    }


    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        Log.i("LoadAds", "onSdkInitialized: ");

    }
}
