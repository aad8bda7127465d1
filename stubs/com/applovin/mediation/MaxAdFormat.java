// Stand-in for the AppLovin MAX ad SDK, which no registry serves: it never fills an ad.
package com.applovin.mediation;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(50);

    public final int height;

    public MaxAdFormat(int height) {
        this.height = height;
    }

    /** The banner keeps its standard height; its width follows the screen, in dp. */
    public AppLovinSdkUtils.Size getAdaptiveSize(Activity activity) {
        android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new AppLovinSdkUtils.Size((int) (metrics.widthPixels / metrics.density), height);
    }
}
