/*
 * Supplies twelve colour swatches for a three-column grid. Each flat position maps onto the colors
 * table, and the swatch is a recycled or new plain view painted in that colour.
 */
package com.shreesoftech.vachanamrut.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * The text colours offered by Utility.colorPickerDialog: four rows of three, hex without '#',
 * each cell shown as a swatch in its colour.
 */
public class ColorPickerAdapter extends BaseAdapter {

	/**
	 * Every row must have three entries, because getCount multiplies by the first row's length and
	 * getItem divides by a fixed 3.
	 */
	public static String[][] colors = {
			{ "000000", "444444", "800000" },
			{ "FF0000", "8B4513", "FF8C00" },
			{ "006400", "008080", "0000FF" },
			{ "000080", "800080", "C71585" } };

	private final Context context;

	public ColorPickerAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return colors.length * colors[0].length;
	}

	@Override
	public Object getItem(int position) {
		// Row-major lookup: position 7 gives colors[2][1], and position 11 gives colors[3][2].
		return colors[position / 3][position % 3];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View swatch = convertView != null ? convertView : new View(context);
		// Each swatch fills the cell's width and is 48 dp tall, converted to pixels by the screen
		// density.
		swatch.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (48 * context.getResources().getDisplayMetrics().density)));
		// Prefixing '#' turns the stored hex into a form Color.parseColor accepts.
		swatch.setBackgroundColor(Color.parseColor("#" + getItem(position)));
		return swatch;
	}
}
