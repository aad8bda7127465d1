/*
 * These Robolectric tests cover InfoActivity: the version row, sharing, rating, the privacy policy
 * screen and the licence notices. Started activities are read with getNextStartedActivity, and
 * dialogs through TestScreens. Web views are checked through Robolectric's WebView shadow, which
 * records the last loaded URL, the data loaded with a base URL and the WebViewClient. Page
 * callbacks are therefore called directly on that client.
 */
package com.cytalix.temperature.checker.neonapps;

import static com.cytalix.temperature.checker.neonapps.TestScreens.click;
import static com.cytalix.temperature.checker.neonapps.TestScreens.dialog;
import static com.cytalix.temperature.checker.neonapps.TestScreens.header;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
    /**
     * The store listing for the app's package; the share text and the rate intent must both match
     * it exactly.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.cytalix.fever.thermometer.temperature.checker.diary.neonapps";

    InfoActivity open() {
        return Robolectric.setupActivity(InfoActivity.class);
    }

    @Test
    public void versionRowShowsTheManifestVersion() {
        // The row shows the versionName from the manifest.
        assertEquals("1.0", open().versionText.getText().toString());
    }

    @Test
    public void shareSendsTheStoreLinkAsText() {
        InfoActivity activity = open();
        activity.shareAppLayout.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing is wrapped in a chooser, and the real ACTION_SEND intent sits in its
        // EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateNowOpensTheStoreAndCancelOnlyCloses() {
        InfoActivity activity = open();
        activity.rateUsLayout.performClick();
        Dialog cancel = dialog();
        assertEquals("Rate App", header(cancel));
        click(cancel, R.id.dialog_conform_btn_no);
        assertFalse(cancel.isShowing());
        // Cancel only closes the dialog and starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.rateUsLayout.performClick();
        Dialog rate = dialog();
        click(rate, R.id.dialog_conform_btn_yes);
        assertFalse(rate.isShowing());
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(STORE, view.getDataString());
    }

    @Test
    public void privacyPolicyLoadsWithTheLoadingDialog() {
        InfoActivity activity = open();
        activity.privacyLayout.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), next.getComponent().getClassName());
        // The policy screen is built from the intent InfoActivity sent, so any extras it set reach
        // the new activity.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, next).setup().get();
        WebView web = policy.webView;
        assertEquals("https://policy.example/privacy", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Starting a page shows the static loadingDialog with its message.
        client.onPageStarted(web, "https://policy.example/privacy", null);
        assertTrue(PrivacyPolicyActivity.loadingDialog.isShowing());
        assertEquals("Fetching Privacy & Policy", PrivacyPolicyActivity.loadingMessage.getText().toString());
        // a redirect starts the next page before this one finished
        Dialog first = PrivacyPolicyActivity.loadingDialog;
        // The second start replaces the static dialog, yet the single finish call must close both
        // the newest dialog and the first one, or the first stays on screen.
        client.onPageStarted(web, "https://policy.example/privacy/", null);
        client.onPageFinished(web, "https://policy.example/privacy/");
        assertFalse(PrivacyPolicyActivity.loadingDialog.isShowing());
        assertFalse(first.isShowing());
    }

    @Test
    public void licencesShowTheNoticesOfTheLibraries() {
        InfoActivity activity = open();
        activity.licenseLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog notices = (AlertDialog) dialog();
        assertTrue(notices.isShowing());
        TextView title = notices.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(activity.getString(R.string.notices_title), title.getText().toString());
        WebView web = findWebView(notices.getWindow().getDecorView());
        // The notices HTML goes through loadDataWithBaseURL, so it is read from the shadow's
        // record, not from a URL.
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<li>Lottie for Android"));
        assertTrue(html.contains("Licensed under the Apache License, Version 2.0"));
        assertEquals(activity.getString(R.string.notices_close), notices.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The positive button closes the notices; idling runs the dismissal before the check.
        notices.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notices.isShowing());
    }

    /**
     * Searches depth first and returns the first WebView found, or null when the tree holds none.
     */
    static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
