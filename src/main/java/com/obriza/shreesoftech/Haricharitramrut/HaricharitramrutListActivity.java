/*
 * Hosts the app's index screen. On creation it opens the database through a static DataAdapter
 * that other classes can reach, then shows an IndexListFragment in the frame container. Back
 * presses read the shared Constants.subList flag: when it is set, the index fragment is swapped
 * back in and the flag is cleared; otherwise the activity finishes.
 */
package com.obriza.shreesoftech.Haricharitramrut;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.obriza.shreesoftech.Haricharitramrut.data.DataAdapter;
import com.obriza.shreesoftech.Haricharitramrut.fragment.IndexListFragment;
import com.obriza.shreesoftech.Haricharitramrut.helper.Constants;

public class HaricharitramrutListActivity extends FragmentActivity {
	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;
	public Fragment fragment = null;

	// Database Files
	public static DataAdapter dba;

	int touchSelectedLanguage = 1;
	boolean doubleBackToExitPressedOnce=false;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.screen_fragmentframe_layout);
		getActionBar().show();
		// The adapter is built from the application context, so the static field does not keep
		// this activity alive.
		dba = new DataAdapter(getApplicationContext());
		// Any exception from createDB is discarded, so init still runs even when the database
		// could not be set up.
		try {
			dba.createDB();
		} catch (Exception e) {
		}

		init();
	}

	public void init() {
		// setDisplayHomeAsUpEnabled is only called on API 14 and above.
		if (android.os.Build.VERSION.SDK_INT >= 14) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		fragmentManager = getFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		fragment = new IndexListFragment();
		fragmentTransaction.addToBackStack("IndexFragment");
		fragmentTransaction.replace(R.id.frame_container, fragment);

		// Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every entry already on the
		// back stack. Because it is queued before the commit below, the old entries are cleared
		// first and the index fragment is then added as the only entry.
		getFragmentManager().popBackStack(null,
				FragmentManager.POP_BACK_STACK_INCLUSIVE);
		fragmentTransaction.commit();

	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onBackPressed() {
		// With subList true, back puts a fresh index fragment in place and resets the flag, so a
		// second back press finishes the activity.
		if (Constants.subList == true) {
			IndexListFragment fragment = new IndexListFragment();
			FragmentTransaction fragmentTransaction = getFragmentManager()
					.beginTransaction();
			fragmentTransaction.replace(R.id.frame_container, fragment);
			fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			fragmentTransaction.addToBackStack(null);
			fragmentTransaction.commit();
			Constants.subList = false;
		}else if(Constants.subList == false){
			finish();
		}
		
	}

}
