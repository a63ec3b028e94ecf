/*
 * Covers the index screen that opens at launch. It checks which of the database's 90 rows it
 * shows, its font and window flags, that the database file is copied only when absent, and how
 * Back and Up leave the screen.
 */
package com.obriza.shreesoftech.Haricharitramrut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.obriza.shreesoftech.Haricharitramrut.fragment.IndexListFragment;
import com.obriza.shreesoftech.Haricharitramrut.helper.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {

	/** Also the app's start: prints the index that the launcher lists. */
	@Test
	public void launchListsIndex() throws Exception {
		Activity activity = App.launch();
		assertTrue(activity instanceof HaricharitramrutListActivity);
		assertTrue(App.shown(activity) instanceof IndexListFragment);
		ListView list = App.index(activity);
		// The 90 rows minus the 16 hidden ones (69, 70 and 72 to 85) leave 74 shown.
		assertEquals(74, list.getAdapter().getCount());
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			TextView row = (TextView) list.getAdapter().getView(i, null, list);
			// Prints every shown title as a listing for whoever runs the test.
			System.out.println(i + "\t" + row.getText());
			assertEquals("BGOT.TTF", App.font(row));
		}
		// rows 69, 70 and 72-85 are hidden: shown 69 is row 71, shown 70 is row 86
		assertEquals("\u0a85\u0aa7\u0acd\u0aaf\u0abe\u0aaf 70", text(list, 69));
		assertEquals("\u0a85\u0aa7\u0acd\u0aaf\u0abe\u0aaf 85", text(list, 70));
		ActionBar bar = activity.getActionBar();
		assertTrue(bar.isShowing());
		// The action bar offers Up, and the window is full screen.
		assertNotEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Test
	public void databaseIsCopiedOnFirstRunOnly() throws Exception {
		Activity first = App.launch();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(
				first.getDatabasePath("haricharitramrut1").getPath(), null, 0);
		// A title is edited straight in the copied file; a second launch that copied the database
		// again would show the shipped title instead of "kept".
		db.execSQL("UPDATE tbl_haricharitra SET title = ? WHERE id = 1", new Object[] { "kept" });
		db.close();
		Activity second = App.launch();
		assertEquals("kept", text(App.index(second), 0));
	}

	@Test
	public void backOnIndexFinishes() throws Exception {
		Activity activity = App.launch();
		// On the index, Back ends the activity.
		App.back(activity);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void upOnIndexRestartsList() throws Exception {
		Activity activity = App.launch();
		App.menu(activity, android.R.id.home);
		// Up on the index restarts the list activity and finishes this one, whereas Up on a
		// reading screen keeps the activity.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(HaricharitramrutListActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backOnReadingShowsNewIndex() throws Exception {
		Activity activity = App.launch();
		App.open(activity, 3);
		App.back(activity);
		// Back from a reading screen puts the index back in place, clears the sub-list flag and
		// keeps the activity alive.
		assertTrue(App.shown(activity) instanceof IndexListFragment);
		assertFalse(Constants.subList);
		assertFalse(activity.isFinishing());
		assertEquals(74, App.index(activity).getAdapter().getCount());
	}

	static String text(ListView list, int position) {
		// Builds a fresh row view for the position and reads its text.
		return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
	}
}
