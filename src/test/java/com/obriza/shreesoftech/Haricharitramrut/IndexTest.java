package com.obriza.shreesoftech.Haricharitramrut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {

	@Test
	public void launchListsIndex() throws Exception {
		Activity activity = App.launch();
		ListView list = App.index(activity);
		assertEquals(74, list.getAdapter().getCount());
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			TextView row = (TextView) list.getAdapter().getView(i, null, list);
			System.out.println(i + " " + row.getText());
		}
		assertTrue(activity.getActionBar().isShowing());
	}
}
