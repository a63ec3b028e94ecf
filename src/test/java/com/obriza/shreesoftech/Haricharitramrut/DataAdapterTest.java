/*
 * Checks DataAdapter against the database shipped with the app, using the instance the list
 * activity opens at launch. It covers row counts, ids, the first rows of cursors, and the null or
 * empty results for absent ids and tables.
 */
package com.obriza.shreesoftech.Haricharitramrut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.obriza.shreesoftech.Haricharitramrut.data.DataAdapter;
import com.obriza.shreesoftech.Haricharitramrut.data.Haricharitramrut;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataAdapterTest {

	@Test
	public void callsReadShippedDatabase() throws Exception {
		App.launch();
		DataAdapter dba = HaricharitramrutListActivity.dba;

		Cursor list = dba.get_List(2, "tbl_haricharitra");
		assertEquals(90, list.getCount());
		// No moveToFirst is called, so get_List must return its cursor already on the first row;
		// the getAppend and get_BookeMark checks below rely on the same.
		assertEquals("1", list.getString(list.getColumnIndex("id")));
		list.moveToLast();
		assertEquals("90", list.getString(list.getColumnIndex("id")));

		Haricharitramrut entry = dba.get_Details(6, "tbl_haricharitra");
		// Id 6 holds the text starting "Row 5", so ids run one ahead of the zero-based row
		// numbers.
		assertEquals(6, entry.getId());
		assertTrue(entry.getDescription().startsWith("Row 5 text, line 1."));

		Cursor append = dba.getAppend("tbl_haricharitra");
		assertEquals(14, append.getCount());
		assertEquals(73, append.getInt(0));

		assertEquals(3, dba.getSlok().getCount());
		Cursor slok = dba.get_BookeMark("slok");
		assertEquals(3, slok.getCount());
		assertEquals("Slok 1", slok.getString(1));
	}

	@Test
	public void missingIdGivesEmptyEntry() throws Exception {
		App.launch();
		Haricharitramrut entry = HaricharitramrutListActivity.dba.get_Details(999, "tbl_haricharitra");
		// An unknown id yields an entry whose fields keep their defaults, not a null entry.
		assertEquals(0, entry.getId());
		assertEquals(null, entry.getDescription());
	}

	@Test
	public void missingTableGivesNoCursor() throws Exception {
		App.launch();
		DataAdapter dba = HaricharitramrutListActivity.dba;
		assertNull(dba.get_BookeMark("bookmark"));
		assertNull(dba.get_List(2, "bookmark"));
		assertNull(dba.getAppend("bookmark"));
		// The slok table exists in the shipped file, so it is dropped first to reach getSlok's
		// null case.
		dba.getWritableDatabase().execSQL("DROP TABLE slok");
		assertNull(dba.getSlok());
	}
}
