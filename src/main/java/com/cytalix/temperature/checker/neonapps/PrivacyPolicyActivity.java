/*
 * Shows a privacy policy page full-screen in a WebView and keeps all link navigation inside it.
 * Each page start dismisses any loading dialog still open and shows a new one with a fixed
 * message, and the page-finished callback dismisses it. The dialog and its message view are
 * static, so they are shared across instances.
 */
package com.cytalix.temperature.checker.neonapps;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;


public class PrivacyPolicyActivity extends Activity {

	public static Dialog loadingDialog;
	public static TextView loadingMessage;
	public WebView webView;
	/**
	 * This is the message shown in the loading dialog, set once in the constructor.
	 */
	public String loadingText;

	public PrivacyPolicyActivity() {
		this.loadingText = "Fetching Privacy & Policy";
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The dialog goes with this screen, so the next one's page start does not dismiss it.
		loadingDialog = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.activity_slide_from_right,
				R.anim.activity_slide_to_left);
		// This must come before setContentView, or the window feature request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_privacy_policy);

		webView = (WebView) findViewById(R.id.webView);
		webView.setWebViewClient(new PrivacyPolicyActivity.PolicyWebViewClient());
		// Wide viewport with overview mode fits the page width to the screen on first load, and
		// zoom lets the user enlarge it again.
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.loadUrl("https://policy.example/privacy");
	}

	public class PolicyWebViewClient extends WebViewClient {
		public PolicyWebViewClient() {
		}

		/**
		 * Loading the URL in the same view and returning true keeps every link inside this WebView
		 * rather than handing it to another app.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// A page that starts before the last one finished replaces its dialog.
			if (PrivacyPolicyActivity.loadingDialog != null) {
				PrivacyPolicyActivity.loadingDialog.dismiss();
			}
			String newMsg = PrivacyPolicyActivity.this.loadingText;
			// Each page start builds a fresh dialog tied to this activity, so a dismissed dialog
			// is never reused.
			PrivacyPolicyActivity.loadingDialog =
					new Dialog(PrivacyPolicyActivity.this,
							R.style.TransparentBackground);
			PrivacyPolicyActivity.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			PrivacyPolicyActivity.loadingDialog.setContentView(R.layout.dialog_loading);
			PrivacyPolicyActivity.loadingMessage =
					(TextView) PrivacyPolicyActivity.loadingDialog.findViewById(R.id.dialog_loading_txt_message);
			PrivacyPolicyActivity.loadingMessage.setText(newMsg);
			PrivacyPolicyActivity.loadingDialog.show();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// A finish with no matching start, or one after onDestroy cleared the reference, does
			// nothing here.
			if (PrivacyPolicyActivity.loadingDialog != null) {
				PrivacyPolicyActivity.loadingDialog.dismiss();
			}
		}
	}

}
