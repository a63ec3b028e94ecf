/*
 * Drives the options menu on both the index and a reading screen and inspects the intent each item
 * starts. Share goes through a chooser, rate and more-apps open store pages, and About starts
 * AboutActivity. That activity is then built from the captured intent so its window and page can
 * be checked.
 */
package com.obriza.shreesoftech.Haricharitramrut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Store page for this package; it is the same from either screen.
	 */
	static final String RATE = "https://play.google.com/store/apps/details?id=com.obriza.shreesoftech.Haricharitramrut";

	@Test
	public void shareSendsAppText() throws Exception {
		Activity activity = App.launch();
		assertShare(activity, R.id.app_share, "Official App From Example Developer  via "
				+ "https://play.google.com/store/apps/developer?id=Example%20Developer&hl=en");
		// The reading screen's share item has its own id and names a different publisher than the
		// index's.
		App.open(activity, 3);
		assertShare(activity, R.id.share, "Official App From Example Publisher  via "
				+ "https://play.google.com/store/apps/developer?id=Example%20Publisher&hl=en");
	}

	@Test
	public void rateUsAndMoreAppsOpenStore() throws Exception {
		Activity activity = App.launch();
		assertView(activity, R.id.menu_rateus, RATE);
		assertView(activity, R.id.moreapp, "https://play.google.com/store/apps/developer?id=Example%20Developer&hl=en");
		App.open(activity, 3);
		assertView(activity, R.id.menu_rateus, RATE);
		// More-apps likewise names the publisher on the reading screen but the developer on the
		// index.
		assertView(activity, R.id.moreapp, "https://play.google.com/store/apps/developer?id=Example%20Publisher&hl=en");
	}

	@Test
	public void aboutShowsPageWithItsImages() throws Exception {
		Activity activity = App.launch();
		App.menu(activity, R.id.menu_about);
		Intent about = shadowOf(activity).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
		App.open(activity, 3);
		App.menu(activity, R.id.menu_about);
		// Both screens start the same About component.
		assertEquals(about.getComponent(), shadowOf(activity).getNextStartedActivity().getComponent());

		// The captured intent is replayed to build the About page itself.
		Activity page = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		assertTrue(page.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		int flags = page.getWindow().getAttributes().flags;
		assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		ShadowWebView.LoadDataWithBaseURL loaded =
				shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadDataWithBaseURL();
		// Loading with the asset folder as base lets the page's image paths resolve to bundled
		// files.
		assertEquals("file:///android_asset/", loaded.baseUrl);
		for (String image : new String[] { "image/bhujlogo.png", "image/more.png" }) {
			assertTrue(loaded.data.contains("file:///android_asset/" + image));
			// read() returns -1 only at end of stream, so a non-negative byte proves the asset
			// exists and is not empty.
			assertTrue(page.getAssets().open(image).read() >= 0);
		}
	}

	/**
	 * Clicks the item and expects a chooser titled "Share via" that wraps a plain-text send
	 * carrying exactly the given text.
	 */
	static void assertShare(Activity activity, int itemId, String text) {
		App.menu(activity, itemId);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	/**
	 * Clicks the item and expects a view intent aimed at the given address.
	 */
	static void assertView(Activity activity, int itemId, String address) {
		App.menu(activity, itemId);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(address, view.getDataString());
	}
}
