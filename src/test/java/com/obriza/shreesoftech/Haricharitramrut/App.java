/*
 * Test helper that launches the app fresh and imitates user input, idling the main looper after
 * each action so posted work, fragment changes and dialogs settle before a test checks the screen.
 * Tests call launch first, and the other helpers act on the activity it returns. index, shown and
 * open rely on the list and frame ids of the index screen.
 */
package com.obriza.shreesoftech.Haricharitramrut;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obriza.shreesoftech.Haricharitramrut.helper.Constants;
import com.obriza.shreesoftech.Haricharitramrut.helper.Utility;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

/** Starts the app as its users do and drives it: the manifest's launcher, taps, menu items. */
final class App {
	private App() {}

	/** Resets the app's static state, then launches the manifest's launcher activity. */
	static Activity launch() throws Exception {
		// Static fields outlive a single test, so they are reset here. Otherwise a row id,
		// sub-list flag, speed or running scroll timer from an earlier test would leak into the
		// next one.
		Constants.subList = false;
		Constants.id = 0;
		Constants.SPEED = 1.0;
		Utility.stopAutoScrolling();
		Context app = RuntimeEnvironment.getApplication();
		// The launcher class is read from the manifest's launch intent rather than named, so tests
		// always start on whatever screen the app starts on.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		idle();
		return activity;
	}

	static ListView index(Activity activity) {
		return (ListView) activity.findViewById(R.id.list);
	}

	static Fragment shown(Activity activity) {
		return activity.getFragmentManager().findFragmentById(R.id.frame_container);
	}

	/** Taps the index entry at the given shown position and returns the screen it opens. */
	static Fragment open(Activity activity, int position) {
		ListView list = index(activity);
		// A fresh row view is built for the click, with id equal to position, which matches what a
		// tap on that shown row passes.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
		return shown(activity);
	}

	static void menu(Activity activity, int itemId) {
		shadowOf(activity).clickMenuItem(itemId);
		idle();
	}

	/** Presses and releases the Back key. */
	static void back(Activity activity) {
		// Both down and up are sent because the Back action fires on key release.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
	}

	/** Swipes horizontally over the view, fast, from one x to the other. */
	static void fling(View view, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		// Three events 10 ms apart, over 20 ms at a fixed y of 100, make a short, fast horizontal
		// gesture.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 100, 0));
		idle();
	}

	/** The asset name of the font that the text view is drawn in. */
	static String font(TextView view) {
		return ((ShadowTypeface) Shadow.extract(view.getTypeface())).getFontDescription().getFamilyName();
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
