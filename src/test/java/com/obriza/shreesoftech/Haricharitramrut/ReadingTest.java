/*
 * Covers the reading screen opened by tapping an index row: which row each shown position opens,
 * how "<B>" markers split the text into views, fling paging, timed auto-scroll, and the font-size,
 * colour, reset and language settings. Preferences written before launch are read when a screen
 * opens. Each setting test checks both the stored value and the views redrawn with it.
 */
package com.obriza.shreesoftech.Haricharitramrut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.obriza.shreesoftech.Haricharitramrut.fragment.HaricharitramrutDisplayFragment;
import com.obriza.shreesoftech.Haricharitramrut.fragment.IndexListFragment;
import com.obriza.shreesoftech.Haricharitramrut.helper.Constants;
import com.obriza.shreesoftech.Haricharitramrut.helper.Utility;
import com.shreesoftech.vachanamrut.adapter.ColorPickerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

	@Test
	public void tapOpensRowOfShownPosition() throws Exception {
		// A non-default size and colour are stored before launch, so the body checks below can
		// tell them apart from the defaults of 18 and black.
		App.prefs().edit().putString("fontSizePref", "24").putInt("textColorPref", Color.BLUE).commit();
		Activity activity = App.launch();
		// Pairs of shown position and row. Rows 0 to 68 match; after that the hidden rows shift
		// later entries, so shown 69 opens row 71 and shown 70 opens row 86.
		int[][] shownToRow = { { 0, 0 }, { 1, 1 }, { 5, 5 }, { 69, 71 }, { 70, 86 } };
		// Rows 0 and 1 have their own titles. Other rows are titled by setTitle of the row plus
		// one, so row 5 gives "6".
		String[] titles = { Constants.title, Constants.title1, Utility.setTitle("6"),
				Utility.setTitle("72"), Utility.setTitle("87") };
		for (int i = 0; i < shownToRow.length; i++) {
			assertTrue(App.open(activity, shownToRow[i][0]) instanceof HaricharitramrutDisplayFragment);
			// Constants.id holds the zero-based row that was opened.
			assertEquals(shownToRow[i][1], Constants.id);
			assertEquals(titles[i], title(activity).getText().toString());
			assertEquals("BBB.TTF", App.font(title(activity)));
			// Back returns to the index so the next position can be tapped.
			App.back(activity);
		}

		// row 0 holds "<B>" markers: text, heading, border, body, heading, border, body
		App.open(activity, 0);
		LinearLayout text = text(activity);
		assertEquals(7, text.getChildCount());
		TextView first = (TextView) text.getChildAt(0);
		TextView heading = (TextView) text.getChildAt(1);
		TextView body = (TextView) text.getChildAt(3);
		assertTrue(first.getText().toString().startsWith("Row 0 opening, line 1."));
		assertEquals("Row 0 heading one", heading.getText().toString());
		assertEquals("BBB.TTF", App.font(heading));
		// Headings are centred and drawn in the title font, while body and opening text use the
		// list font.
		assertEquals(Gravity.CENTER_HORIZONTAL, heading.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		// Child 2 is a bare view whose border drawable separates heading from body.
		assertEquals(R.drawable.border, shadowOf(text.getChildAt(2).getBackground()).getCreatedFromResId());
		assertEquals("BGOT.TTF", App.font(body));
		assertEquals("BGOT.TTF", App.font(first));
		// The stored size of 24 is in scaled pixels, so getTextSize reports it multiplied by
		// scaledDensity.
		assertEquals(24 * activity.getResources().getDisplayMetrics().scaledDensity, body.getTextSize(), 0.01);
		assertEquals(Color.BLUE, body.getCurrentTextColor());
		// The stored colour applies to the title as well as the body.
		assertEquals(Color.BLUE, title(activity).getCurrentTextColor());
		assertTrue(((TextView) text.getChildAt(6)).getText().toString().startsWith("Row 0 body two"));
		App.back(activity);

		// row 5 has no "<B>": one text
		App.open(activity, 5);
		assertEquals(1, text(activity).getChildCount());
		assertTrue(((TextView) text(activity).getChildAt(0)).getText().toString().startsWith("Row 5 text"));
	}

	@Test
	public void flingMovesBetweenRowsAndStopsAtEnds() throws Exception {
		Activity activity = App.launch();
		App.open(activity, 0);
		ScrollView scroll = (ScrollView) activity.findViewById(R.id.vertical_scrollview_id);
		// Swiping left over the text opens the next row.
		App.fling(scroll, 300, 50);
		assertEquals(1, Constants.id);
		assertEquals(Constants.title1, title(activity).getText().toString());
		// Scrolling down first shows that a page change also returns the text to the top.
		scroll.scrollTo(0, 200);
		App.fling(scroll, 50, 300);
		assertEquals(0, Constants.id);
		assertEquals(0, scroll.getScrollY());
		// Swiping right on the first row stays there and shows a toast instead.
		App.fling(scroll, 50, 300);
		assertEquals(0, Constants.id);
		assertEquals("This is First Adhyay", ShadowToast.getTextOfLatestToast());
		App.fling(scroll, 300, 200); // too short: no move
		assertEquals(0, Constants.id);

		App.back(activity);
		// The last shown position, 73, opens the last row, 89.
		App.open(activity, 73);
		assertEquals(89, Constants.id);
		// The reopened screen has new views, so its scroll view is looked up again.
		App.fling(scroll(activity), 300, 50);
		assertEquals(89, Constants.id);
		assertEquals("This is Last Adhyay", ShadowToast.getTextOfLatestToast());
		// Moving back from row 89 reaches 88, which is titled "89".
		App.fling(scroll(activity), 50, 300);
		assertEquals(88, Constants.id);
		assertEquals(Utility.setTitle("89"), title(activity).getText().toString());
	}

	@Test
	public void autoScrollFollowsToggleAndSpeedBar() throws Exception {
		Activity activity = App.launch();
		App.open(activity, 0);
		ScrollView scroll = scroll(activity);
		ToggleButton toggle = (ToggleButton) activity.findViewById(R.id.tgbtnScrollingSpeed);
		// Starting auto-scroll swaps the toggle's background to the pause icon.
		toggle.performClick();
		assertEquals(R.drawable.pause, shadowOf(toggle.getBackground()).getCreatedFromResId());
		// The scroll timer runs in real time, so the test sleeps and then idles the main looper so
		// the queued scroll steps run.
		Thread.sleep(400);
		App.idle();
		assertTrue(scroll.getScrollY() > 0);

		// Stopping shows the play icon. The idle flushes steps already queued, so the position
		// recorded next no longer moves.
		toggle.performClick();
		assertEquals(R.drawable.play, shadowOf(toggle.getBackground()).getCreatedFromResId());
		App.idle();
		int scrolled = scroll.getScrollY();
		Thread.sleep(300);
		App.idle();
		assertEquals(scrolled, scroll.getScrollY());

		SeekBar speed = (SeekBar) activity.findViewById(R.id.seekbarScrollSpeed);
		SeekBar.OnSeekBarChangeListener drag = shadowOf(speed).getOnSeekBarChangeListener();
		// The change listener is called around setProgress by hand, as a drag would call it.
		// Progress 60 gives SPEED 3.0, and the release restarts scrolling.
		drag.onStartTrackingTouch(speed);
		speed.setProgress(60);
		drag.onStopTrackingTouch(speed);
		assertEquals(3.0, Constants.SPEED, 0);
		assertEquals(R.drawable.pause, shadowOf(toggle.getBackground()).getCreatedFromResId());
		Thread.sleep(400);
		App.idle();
		// Scrolling has resumed and advanced at least 3 pixels past the stopped position.
		assertTrue(scroll.getScrollY() >= scrolled + 3);

		// the next step passes the end: the timer stops and the text goes back to the top
		Constants.SPEED = Utility.verticalScrollMax;
		Thread.sleep(400);
		App.idle();
		// scrollTimer is set back to null once the timer stops.
		assertNull(Utility.scrollTimer);
		assertEquals(0, scroll.getScrollY());
	}

	@Test
	public void fontSizeIsStoredOnReleaseAndClamped() throws Exception {
		Activity activity = App.launch();
		App.open(activity, 0);
		App.menu(activity, R.id.menu_fontSize);
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText value = (EditText) dialog.findViewById(R.id.edt_font_size_value);
		SeekBar bar = (SeekBar) dialog.findViewById(R.id.skBar_value);
		SeekBar.OnSeekBarChangeListener release = shadowOf(bar).getOnSeekBarChangeListener();
		// The dialog opens with the default size 18 and the bar at 0, so progress is the size
		// minus 18.
		assertEquals("18", value.getText().toString());
		assertEquals(0, bar.getProgress());

		// Six key presses move the bar to 6, and the text box follows at once with 24.
		press(bar, 6);
		assertEquals("24", value.getText().toString());
		// The size is stored and applied to the text only when the drag is released.
		release.onStopTrackingTouch(bar);
		assertEquals("24", App.prefs().getString("fontSizePref", null));
		float density = activity.getResources().getDisplayMetrics().scaledDensity;
		assertEquals(24 * density, ((TextView) text(activity).getChildAt(0)).getTextSize(), 0.01);

		value.setText("");
		// Typing appends one character at a time; the bar follows the typed value, so 25 gives
		// progress 7.
		value.append("2");
		value.append("5");
		assertEquals("25", value.getText().toString());
		assertEquals(7, bar.getProgress());
		value.setText("");
		// Releasing with an empty box keeps the last size, 25, and writes it back into the box.
		release.onStopTrackingTouch(bar);
		assertEquals("25", App.prefs().getString("fontSizePref", null));
		assertEquals("25", value.getText().toString());

		value.setText("10");
		// A typed 10, below the minimum, is stored and shown as 18.
		release.onStopTrackingTouch(bar);
		assertEquals("18", App.prefs().getString("fontSizePref", null));
		assertEquals("18", value.getText().toString());

		// Seventeen presses reach 35, the top of the range.
		press(bar, 17);
		assertEquals("35", value.getText().toString());
		// A typed 50, above the top, is cut back to 35.
		value.setText("50");
		release.onStopTrackingTouch(bar);
		assertEquals("35", App.prefs().getString("fontSizePref", null));
		assertEquals("35", value.getText().toString());

		((Button) dialog.findViewById(R.id.btnYes)).performClick();
		// The Yes button closes the dialog.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void colourTapIsStoredAndDrawn() throws Exception {
		Activity activity = App.launch();
		App.open(activity, 0);
		App.menu(activity, R.id.menu_fontColor);
		Dialog dialog = ShadowDialog.getLatestDialog();
		GridView grid = (GridView) dialog.findViewById(R.id.gridViewColors);
		// Twelve cells in three columns, matching ColorPickerAdapter's table.
		assertEquals(12, grid.getAdapter().getCount());
		assertEquals(3, grid.getNumColumns());
		// Position 7 maps to colors[2][1]. One tap stores the colour, redraws the title and body,
		// and closes the dialog.
		grid.performItemClick(null, 7, 7);
		int colour = Color.parseColor("#" + ColorPickerAdapter.colors[2][1]);
		assertEquals(colour, App.prefs().getInt("textColorPref", 0));
		assertEquals(colour, title(activity).getCurrentTextColor());
		// Child 3 is the body of row 0's first marked section.
		assertEquals(colour, ((TextView) text(activity).getChildAt(3)).getCurrentTextColor());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void resetYesRestoresDefaultsAndNoKeepsThem() throws Exception {
		// Every setting starts away from its default, so the test can see Yes restore each one.
		App.prefs().edit().putString("fontSizePref", "30").putInt("textColorPref", Color.RED)
				.putString("lang_pref", "lang_eng").commit();
		Activity activity = App.launch();
		App.open(activity, 0);

		App.menu(activity, R.id.menu_resetDefault);
		AlertDialog no = ShadowAlertDialog.getLatestAlertDialog();
		// The confirmation is not cancelable, so Back does not dismiss it.
		assertFalse(shadowOf(no).isCancelable());
		assertEquals(activity.getString(R.string.settingResetTitleMsg), shadowOf(no).getTitle().toString());
		assertEquals(activity.getString(R.string.settingResetMsg), shadowOf(no).getMessage().toString());
		// No closes the dialog and leaves the size and colour as they were.
		no.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		App.idle();
		assertFalse(no.isShowing());
		assertEquals("30", App.prefs().getString("fontSizePref", null));
		assertEquals(Color.RED, title(activity).getCurrentTextColor());

		App.menu(activity, R.id.menu_resetDefault);
		AlertDialog yes = ShadowAlertDialog.getLatestAlertDialog();
		// Yes restores size 18, black text and lang_guj, and redraws the open row at once.
		yes.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		App.idle();
		assertEquals("18", App.prefs().getString("fontSizePref", null));
		assertEquals(Color.BLACK, App.prefs().getInt("textColorPref", 0));
		assertEquals("lang_guj", App.prefs().getString("lang_pref", null));
		assertEquals(Color.BLACK, title(activity).getCurrentTextColor());
		float density = activity.getResources().getDisplayMetrics().scaledDensity;
		assertEquals(18 * density, ((TextView) text(activity).getChildAt(0)).getTextSize(), 0.01);
	}

	@Test
	public void languageChoiceIsStoredAndOkCloses() throws Exception {
		Activity activity = App.launch();
		App.open(activity, 2);
		App.menu(activity, R.id.menu_language);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		((RadioButton) dialog.findViewById(R.id.lang_eng)).performClick();
		// Each radio tap stores its choice at once, before OK is pressed.
		assertEquals("lang_eng", App.prefs().getString("lang_pref", null));
		((RadioButton) dialog.findViewById(R.id.lang_lipi)).performClick();
		assertEquals("lang_lipi", App.prefs().getString("lang_pref", null));
		// Changing the script leaves the title of row 2 as setTitle("3").
		assertEquals(Utility.setTitle("3"), title(activity).getText().toString());
		((Button) dialog.findViewById(R.id.lang_ok)).performClick();
		// OK closes the dialog.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void upShowsIndex() throws Exception {
		Activity activity = App.launch();
		App.open(activity, 4);
		// Up from a reading screen swaps the index back in without finishing the activity, unlike
		// Up on the index itself.
		App.menu(activity, android.R.id.home);
		assertTrue(App.shown(activity) instanceof IndexListFragment);
		assertEquals(74, App.index(activity).getAdapter().getCount());
		assertFalse(activity.isFinishing());
	}

	static TextView title(Activity activity) {
		return (TextView) activity.findViewById(R.id.play_title);
	}

	static LinearLayout text(Activity activity) {
		// Layout holding the open row's text views, one per section.
		return (LinearLayout) activity.findViewById(R.id.vertical_outer_layout_id);
	}

	static ScrollView scroll(Activity activity) {
		return (ScrollView) activity.findViewById(R.id.vertical_scrollview_id);
	}

	/** Moves the bar by arrow key, as a user does, so that its listener hears fromUser. */
	static void press(SeekBar bar, int steps) {
		for (int i = 0; i < steps; i++) {
			// Each right-arrow press moves the bar by one step, as the counts of 6 and 17 above
			// show.
			bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		}
	}
}
