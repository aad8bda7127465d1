/*
 * Application class that installs multidex support in attachBaseContext, through both the androidx
 * and the older support-library MultiDex entry points. In onCreate it logs, calls DexBridge's hook
 * before super.onCreate, and then initializes ErrorTracker with the application context.
 */
package com.cytalix.temperature.checker.neonapps;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import app.error.report.core.ErrorTracker;

public class FireBaseInitializeApp extends MultiDexApplication {

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);
        android.support.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/cytalix/temperature/checker/neonapps/FireBaseInitializeApp;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        ErrorTracker.init(getApplicationContext());
    }
}
