/*
 * Binds rows the way SimpleAdapter does, then sets the given typeface on each bound view that is a
 * TextView, so every row is drawn in one font.
 */
package com.shreesoftech.vachanamrut.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * A SimpleAdapter that also draws each bound text view in the given font.
 */
public class MySimpleAdapter extends SimpleAdapter {

	private final int[] to;
	private final Typeface font;

	public MySimpleAdapter(Context context, List<? extends Map<String, ?>> data, int resource,
			String[] from, int[] to, Typeface font) {
		super(context, data, resource, from, to);
		// Kept because the target ids are needed again on every getView call.
		this.to = to;
		this.font = font;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		for (int id : to) {
			View bound = view.findViewById(id);
			// Bound views of other types are skipped, and so are ids absent from the row, since
			// findViewById then gives null.
			if (bound instanceof TextView) {
				((TextView) bound).setTypeface(font);
			}
		}
		return view;
	}
}
