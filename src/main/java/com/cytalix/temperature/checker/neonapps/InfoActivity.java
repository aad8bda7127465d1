/*
 * Shows an info screen with the app's version name, four tappable rows that each get their own
 * click listener, and a banner ad filled through the shared InterstitialManager. showNotices reads
 * the raw notices XML with a pull parser and turns the parsed notices into HTML. It then shows
 * that HTML in a WebView inside an alert dialog whose title, close label and style sheet come from
 * string resources.
 */
package com.cytalix.temperature.checker.neonapps;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Xml;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;

import app.listener.InfoClickListener;
import app.body.temperature.checker.core.PrivacyPolicyClickListener;
import app.listener.RateAppClickListener;
import app.body.temperature.checker.core.ShareAppClickListener;
import app.ads.InterstitialManager;

import h.a.a.a;
import h.a.a.c;
import h.a.a.e;
import h.a.a.f_2;

import de.psdev.licensesdialog.model.Notices;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

public class InfoActivity extends Activity {

	public TextView versionText;
	public RelativeLayout shareAppLayout, rateUsLayout, privacyLayout, licenseLayout;

	/**
	 * Throws IllegalStateException if the resource is not of type raw, or if opening, parsing or
	 * reading it fails, wrapping the first exception. A malformed notices file therefore crashes
	 * the caller rather than showing an empty dialog.
	 */
	public void showNotices() {
		String title = this.getString(R.string.notices_title);
		String close = this.getString(R.string.notices_close);
		String defaultStyleSheet = this
				.getString(R.string.notices_default_style);
		Integer raw = R.raw.notices;
		if (raw == null) {
			throw new IllegalStateException(
					"Notices have to be provided, see setNotices");
		}
		Notices notices;
		try {
			Resources res = this.getResources();
			// The type name is checked first, so an ID that points at a layout or string is
			// rejected before openRawResource is tried.
			if (!"raw".equals(res.getResourceTypeName(raw))) {
				throw new IllegalStateException("not a raw resource");
			}
			InputStream in = res.openRawResource(raw);
			try {
				XmlPullParser parser = Xml.newPullParser();
				// With namespace processing off, tag names are matched exactly as written,
				// prefixes included.
				parser.setFeature(
						"http://xmlpull.org/v1/doc/features.html#process-namespaces",
						false);
				// A null encoding lets the parser detect it from the XML declaration or byte order
				// mark.
				parser.setInput(in, null);
				// Advances to the root start tag, which the parse call below starts from; it
				// throws if anything other than whitespace comes first.
				parser.nextTag();
				notices = g.j.a.a.b.a(parser);
			} finally {
				// Runs even when parsing throws, so the stream never stays open.
				in.close();
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		String html = ((f_2.a) null).a(this,
				notices,
				false,
				false,
				defaultStyleSheet);
		final f_2 noticesDialog = new f_2(this, html, title, close, 0, 0, null);

		final WebView wv = new WebView(this);
		wv.getSettings().setSupportMultipleWindows(true);
		wv.setWebChromeClient(new e(this));
		// No base URL is given, so relative links in the generated HTML have nothing to resolve
		// against.
		wv.loadDataWithBaseURL(null, noticesDialog.c, "text/html",
				"utf-8", null);

		AlertDialog.Builder builder = new AlertDialog.Builder(noticesDialog.a);
		builder.setTitle(noticesDialog.b).setView(wv)
				.setPositiveButton(noticesDialog.d, c.a);

		final AlertDialog alert = builder.create();

		// The listeners are attached after create and before show, so they are in place for the
		// first show event.
		alert.setOnDismissListener(new a(noticesDialog));
		alert.setOnShowListener(new h.a.a.b(noticesDialog, alert));

		alert.show();

	}

	@Override
	public void onBackPressed() {
		// Finishes without the superclass call and sets no exit slide, unlike the entry slide set
		// in onCreate.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.activity_slide_from_right,
				R.anim.activity_slide_to_left);

		setContentView(R.layout.activity_info);

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.native_banner_ad_container);
		InterstitialManager.getInstance(this).showBanner(this, layout);

		versionText = (TextView) findViewById(R.id.setting_txt_version);
		shareAppLayout = (RelativeLayout) findViewById(R.id.setting_rel_share_app);
		rateUsLayout = (RelativeLayout) findViewById(R.id.setting_rel_rate_us);
		privacyLayout = (RelativeLayout) findViewById(R.id.setting_rel_privacy);
		licenseLayout = (RelativeLayout) findViewById(R.id.setting_rel_license);

		// If the lookup throws, only the stack trace is printed and the text keeps whatever the
		// layout set.
		try {
			versionText.setText(getPackageManager().getPackageInfo(
					getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		shareAppLayout.setOnClickListener(new ShareAppClickListener(this));
		rateUsLayout.setOnClickListener(new RateAppClickListener(this));
		privacyLayout.setOnClickListener(new PrivacyPolicyClickListener(this));
		licenseLayout.setOnClickListener(new InfoClickListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
