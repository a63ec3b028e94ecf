/*
 * Static helpers for the reading and audio screens. They format and convert playback times, show
 * dialogs that save text color, font size, language or default values to the default shared
 * preferences, render a chapter's title and text into a layout, and drive an auto-scroll timer.
 * Each dialog writes through the shared static editor and then calls init on the given fragment so
 * it re-reads the saved values. Audio updates go through one static Handler: updatePosition posts
 * the caller's Runnable and destroyMethod removes it. Auto-scroll stops at verticalScrollMax,
 * which getScrollMaxAmount must set first.
 */
package com.obriza.shreesoftech.Haricharitramrut.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obriza.shreesoftech.Haricharitramrut.HaricharitramrutListActivity;
import com.obriza.shreesoftech.Haricharitramrut.R;
import com.obriza.shreesoftech.Haricharitramrut.data.Haricharitramrut;
import com.obriza.shreesoftech.Haricharitramrut.fragment.HaricharitramrutDisplayFragment;
import com.obriza.shreesoftech.Haricharitramrut.fragment.IndexListFragment;
import com.shreesoftech.vachanamrut.adapter.ColorPickerAdapter;

import java.util.Timer;
import java.util.TimerTask;

public class Utility extends HaricharitramrutListActivity
{
	/**
	 * Each preference method reassigns this from its own context before use, and the dialog
	 * callbacks reuse it together with the static editor.
	 */
	public static SharedPreferences sharedPreferences;
	public static SharedPreferences.Editor editor;
	/**
	 * Created when the class loads, with no arguments, so its posts run on the looper of the
	 * thread that first loads this class.
	 */
	public static Handler handler = new Handler();
    /**
     * Holds the last color picked in the color dialog; it stays 0 until a pick is made.
     */
    public static int selectedTextColor = 0;
    public static FragmentTransaction ft = null;
    /**
     * Set to true by startMediaPlay.
     */
    public static boolean isStarted = true;
	public static boolean isMuteSound = false;
	public static float volume = 0;

	public static int touchSelectedLanguage = 1;
	public static IntentFilter intentFilter;

	/**
	 * Height in pixels that ends auto-scrolling, filled from a measured layout height by
	 * getScrollMaxAmount.
	 */
	public static int verticalScrollMax;
    /**
     * A null timer means auto-scrolling is not running; stopAutoScrolling resets it to null.
     */
    public static Timer scrollTimer;
    public static TimerTask scrollerSchedule;

	static {
		// Matches only the audio-becoming-noisy broadcast, which the platform sends when output is
		// about to move to the speaker, such as when headphones are unplugged.
		intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
	}
	/**
     * Function to convert milliseconds time to
     * Timer Format
     * Hours:Minutes:Seconds
     * */
	public static String milliSecondsToTimer(long milliseconds)
    {
        String finalTimerString = "";
        String secondsString = "";

        // Convert total duration into time
           int hours = (int)( milliseconds / (1000*60*60));
           // The minutes come from the remainder after whole hours, so 3725000 ms gives 1 hour,
           // 125000 ms left, then 2 minutes and 5 seconds.
           int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
           int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
           // Add hours if there
           if(hours > 0){
               finalTimerString = hours + ":";
           }

           // Prepending 0 to seconds if it is one digit
           if(seconds < 10){
               secondsString = "0" + seconds;
           }else{
               secondsString = "" + seconds;}

           // Minutes are not zero-padded, so 3725000 ms gives "1:2:05" and 75000 ms gives "1:15".
           finalTimerString = finalTimerString + minutes + ":" + secondsString;
       // return timer string
        return finalTimerString;
    }
	
	/**
     * Function to get Progress percentage
     * @param currentDuration
     * @param totalDuration
     * */
    public int getProgressPercentage(long currentDuration, long totalDuration){
        // Both durations are cut to whole seconds before dividing. For example, 45500 of 180000 ms
        // becomes 45 of 180, which gives 25.
        Double percentage = (double) 0;
          
        long currentSeconds = (int) (currentDuration / 1000);
        // A total under one second gives zero seconds. The double division then yields NaN or
        // Infinity, which intValue turns into 0 or Integer.MAX_VALUE.
        long totalSeconds = (int) (totalDuration / 1000);
          
        // calculating percentage
        percentage =(((double)currentSeconds)/totalSeconds)*100;
          
        // return percentage
        return percentage.intValue();
    }
      
    /**
     * Function to change progress to timer
     * @param progress -
     * @param totalDuration
     * returns current duration in milliseconds
     * */
    public int progressToTimer(int progress, int totalDuration) {
        int currentDuration = 0;
        // The total is cut to whole seconds first, so progress 25 with 180500 ms gives 180 s, then
        // 45 s, and the method returns 45000 ms.
        totalDuration = totalDuration / 1000;
        currentDuration = (int) ((((double)progress) / 100) * totalDuration);
          
        // return current duration in milliseconds
        return currentDuration * 1000;
    }


    /**
     * Text color picker
     * @param context
     * @param contentView
     * @param fragment
     */
    public static void colorPickerDialog(final Context context, final View contentView, final Fragment fragment) {
		try {
			sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
			final Dialog dialog = new Dialog(context);
			dialog.setTitle("Haricharitramrut");
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
			// The layout is set before the grid is looked up; findViewById on the dialog searches
			// only this content view.
			dialog.setContentView(R.layout.color_picker);
			dialog.show();
			GridView gridView = (GridView) dialog.findViewById(R.id.gridViewColors);
			gridView.setAdapter(new ColorPickerAdapter(context));
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
					// Grid positions map to the color table row by row, three per row, so position
					// p reads colors[p / 3][p % 3]; for example, 4 reads colors[1][1].
					if (position == 0) {
						selectedTextColor = Color.parseColor("#" + ColorPickerAdapter.colors[0][0]);
					} else if (position == 1) {
						selectedTextColor = Color.parseColor("#" + ColorPickerAdapter.colors[0][1]);
					} else if (position == 2) {
						selectedTextColor = Color.parseColor("#" + ColorPickerAdapter.colors[0][2]);
					} else if (position == 3) {
						selectedTextColor = Color.parseColor("#" + ColorPickerAdapter.colors[1][0]);
					} else if (position == 4) {
						selectedTextColor = Color.parseColor("#" + ColorPickerAdapter.colors[1][1]);
					} else if (position == 5) {
						selectedTextColor = Color.parseColor("#" + ColorPickerAdapter.colors[1][2]);
					} else if (position == 6) {
						selectedTextColor = Color.parseColor("#" + ColorPickerAdapter.colors[2][0]);
					} else if (position == 7) {
						selectedTextColor = Color.parseColor("#" + ColorPickerAdapter.colors[2][1]);
					} else if (position == 8) {
						selectedTextColor = Color.parseColor("#" + ColorPickerAdapter.colors[2][2]);
					} else if (position == 9) {
						selectedTextColor = Color.parseColor("#" + ColorPickerAdapter.colors[3][0]);
					} else if (position == 10) {
						selectedTextColor = Color.parseColor("#" + ColorPickerAdapter.colors[3][1]);
					} else if (position == 11) {
						selectedTextColor = Color.parseColor("#" + ColorPickerAdapter.colors[3][2]);
					} else {
						dialog.dismiss();
					}
					// The color is stored as an int under textColorPref, the same key and default
					// that DisplayTitleDescription reads.
					editor = sharedPreferences.edit();
					editor.putInt("textColorPref", selectedTextColor);
					editor.commit();
					// init is called only for the display fragment, so it redraws with the new
					// color. Other fragment types just get the saved value.
					if (fragment instanceof HaricharitramrutDisplayFragment) {
						((HaricharitramrutDisplayFragment) fragment).init(contentView);
					}
					dialog.dismiss();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public static void fontSizeDialog(final Context context, final View contentView, final Fragment fragment) {
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// The size is kept as a string. Its default of 18 is the low end of the range the seek bar
		// can show.
		String progressValue = sharedPreferences.getString("fontSizePref", "18");
		final Dialog dialog = new Dialog(context);
		dialog.setTitle("Haricharitramrut");
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		dialog.setContentView(R.layout.dialog_font_size);
		final Button yesButton = (Button) dialog.findViewById(R.id.btnYes);
		final EditText edt_font_size_value = (EditText) dialog.findViewById(R.id.edt_font_size_value);
		final SeekBar skBar_value = (SeekBar) dialog.findViewById(R.id.skBar_value);
		
	    // Progress 0 to 17 stands for sizes 18 to 35, so a size and its progress always differ by
	    // 18.
	    skBar_value.setMax(17);
	    // A stored size of 24 starts the bar at 6. A non-numeric stored string would throw here,
	    // and this method has no handler for it.
	    skBar_value.setProgress(((Integer.parseInt(progressValue))-18));
	    edt_font_size_value.setText(progressValue);
	    // Moves the cursor to the end of the text so that typing appends to the current number.
	    edt_font_size_value.setSelection(edt_font_size_value.getText().toString().length());
	   
	    skBar_value.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
	         public void onStopTrackingTouch(SeekBar seekBar) {
	          	editor = sharedPreferences.edit();

	          	// The size is saved only when the user lets go of the bar. A typed value moves the
	          	// bar but is not stored until the bar is touched, and it is clamped to 18..35
	          	// first. An empty field takes the size that the bar shows.
	          	if(edt_font_size_value.getText().toString().trim().equals("")) {
	          		edt_font_size_value.setText(Integer.toString(seekBar.getProgress()+18));
	          	}
	          	if(Integer.parseInt(edt_font_size_value.getText().toString().trim())>=35) {
					edt_font_size_value.setText("35");
					editor.putString("fontSizePref", "35");
				}else if(Integer.parseInt(edt_font_size_value.getText().toString().trim())<18){
					edt_font_size_value.setText("18");
					editor.putString("fontSizePref", "18");
				}else {
	          		editor.putString("fontSizePref",edt_font_size_value.getText().toString().trim());	          		
	          	}	          	
	          	editor.commit();

				if(fragment instanceof HaricharitramrutDisplayFragment) {
					((HaricharitramrutDisplayFragment) fragment).init(contentView);
				}
	         }
	          
	         public void onStartTrackingTouch(SeekBar seekBar) {
	         }
	          
	         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	        	  // This turns progress back into a font size, so progress 17 becomes 35. Setting
	        	  // the text fires afterTextChanged, which sets the bar again from the same
	        	  // number. Only the user's own moves rewrite the text, so a typed number that the
	        	  // bar clamps, such as the "2" of "25", stays as typed.
	        	  if(fromUser) {
	        	  progress = progress+18;
	        	  edt_font_size_value.setText(Integer.toString(progress));
	        	  edt_font_size_value.setSelection(edt_font_size_value.getText().toString().length());
	        	  }
	         }
	    });
	    
	    // Typing moves the bar at once. A number below 18 gives a negative progress, which SeekBar
	    // raises to 0, and one above 35 is lowered to 17.
	    edt_font_size_value.addTextChangedListener(new TextWatcher() {
		    
	         public void afterTextChanged(Editable s) {
					
				String etString = edt_font_size_value.getText().toString().trim();
	        	 // An empty field is skipped, so that parseInt is never given an empty string
	        	 // while the user clears the field to retype.
	        	 if (!etString.equals("")) {
					skBar_value.setProgress((Integer.parseInt(etString)-18));
					edt_font_size_value.setSelection(edt_font_size_value.getText().toString().length());
				}
	         }
	         
	         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	         }
	          
	         public void onTextChanged(CharSequence s, int start, int before, int count) {
	         }
	    });
	    
		// The button only closes the dialog, so the size saved by the last bar release is the one
		// that stays.
		yesButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// The dialog is shown only after both listeners are attached, so the first interaction
		// already has them.
		dialog.show();
	}	
	
	/**
	 * Reset Default type properties
	 * @param context
	 * @param contentView
	 * @param fragment
	 */
	public static void setDefaultSetting(final Context context, final View contentView, final Fragment fragment) {
		try {
			sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(context.getResources().getText(R.string.settingResetTitleMsg));
			builder.setMessage(context.getResources().getText(R.string.settingResetMsg));
			builder.setIcon(R.drawable.logo);
			// The dialog is not cancelable, so only YES or NO can close it.
			builder.setCancelable(false);
			builder.setPositiveButton("YES",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							editor = sharedPreferences.edit();
							// These are the same fallback values used where the preferences are
							// read: size 18 and black. Gujarati is stored as the language.
							editor.putString("fontSizePref", "18");
							editor.putInt("textColorPref", Color.BLACK);
							editor.putString("lang_pref", "lang_guj"); 
							editor.commit();
							if(fragment instanceof HaricharitramrutDisplayFragment) {
								((HaricharitramrutDisplayFragment) fragment).init(contentView);
							}
							dialog.dismiss();
						}
					});
			builder.setNegativeButton("NO",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// NO closes the dialog without touching any preference.
							dialog.cancel();
						}
					});
			builder.show();

		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

    public static void DisplayTitleDescription(Context context, Haricharitramrut haricharitramrut, TextView title, TextView description,
											   TextView[] textViews, String[]label, LinearLayout linearLayout) {
		try {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

			// Constants.id 0 and 1 use fixed titles. Any other value builds the title from the
			// record's id through setTitle.
			if (Constants.id == 0) {
				title.setText(Constants.title + "");
			} else if (Constants.id == 1) {
				title.setText(Constants.title1 + "");
			} else {
				title.setText(setTitle(haricharitramrut.getId() + ""));
			}
			title.setTextColor(sharedPreferences.getInt("textColorPref", Color.BLACK));
			description.setText(haricharitramrut.getDescription());
            // The font size string is parsed here. A non-numeric value throws
            // NumberFormatException, which the catch below prints, and every later step is then
            // skipped.
            description.setTextSize(Integer.valueOf(sharedPreferences.getString("fontSizePref", "18")));
            description.setTextColor(sharedPreferences.getInt("textColorPref", Color.BLACK));
			// The layout is cleared first so that a repeated call does not add views twice, and
			// the description always comes first.
			linearLayout.removeAllViews();
			linearLayout.addView(description);

			if (label!=null && textViews!=null) {
				// The loop covers indexes 1 to length-2. Index 0 is never shown, and the last view
				// is added after the loop with no separator. For example, with 6 views, views 1 to
				// 4 get separators after 1 and 3, and then view 5 follows. label must have at
				// least as many entries as textViews.
				for (int i = 1; i < textViews.length-1; i++) {
					textViews[i].setText(label[i]);
					textViews[i].setTextSize(Integer.valueOf(sharedPreferences.getString("fontSizePref", "18")));
					textViews[i].setTextColor(sharedPreferences.getInt("textColorPref", Color.BLACK));
					linearLayout.addView(textViews[i]);
					// separator after every odd entry
					if (i % 2 == 1) {
						TextView tvVborder = new TextView(context);
						tvVborder.setLayoutParams(new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, 5));
						tvVborder.setBackgroundResource(R.drawable.border);
						linearLayout.addView(tvVborder);
					}
				}

				textViews[textViews.length - 1].setText(label[textViews.length - 1]);
				textViews[textViews.length - 1].setTextSize(Integer.valueOf(sharedPreferences.getString("fontSizePref", "18")));
				textViews[textViews.length - 1].setTextColor(sharedPreferences.getInt("textColorPref", Color.BLACK));

				linearLayout.addView(textViews[textViews.length - 1]);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
	
	
	public static String setTitle(String adhyayNo) {
		String titlename = "";

		// The input is split on single spaces. Two or more words give the prefix plus the first
		// two words and "...", so "12 ab cd" gives the prefix plus "12 ab...". A single word such
		// as "12" is added whole.
		String[] split = adhyayNo.split(" ");

		if (split.length > 1) {
			titlename = "\u0a85\u0aa7\u0acd\u0aaf\u0abe\u0aaf - " + split[0] + " " + split[1] + "...";
		} else {
			titlename = "\u0a85\u0aa7\u0acd\u0aaf\u0abe\u0aaf - " + split[0];
		}
		return titlename;
	}


	public static void playAudioControll(Runnable mUpdateTimeTask, Button moptions, SeekBar mseekBarProgress, TextView playBackTime) {
		// Only the Runnable is scheduled here; the button, seek bar and time view are passed along
		// but are not read.
		updatePosition(mUpdateTimeTask, mseekBarProgress, playBackTime);
	}



	public static void startMediaPlay(Runnable mUpdateTimeTask, SeekBar mseekBarProgress, TextView playBackTime) {
			updatePosition(mUpdateTimeTask, mseekBarProgress, playBackTime);
        // isStarted is set after the update is scheduled.
        isStarted = true;
	}
		
	public static void updatePosition(final Runnable mUpdateTimeTask, SeekBar mseekBarProgress, TextView playBackTime) {
		try {
			// Removing first keeps at most one pending run, so a repeated call restarts the delay
			// instead of queuing a second run.
			handler.removeCallbacks(mUpdateTimeTask);
			// UPDATE_FREQUENCY is the delay in milliseconds before the Runnable runs. Any
			// repeating has to come from the Runnable posting itself again.
			handler.postDelayed(mUpdateTimeTask, Constants.UPDATE_FREQUENCY);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public static void startAutoScrolling(final Context context, final ScrollView scrollView){
		try
		{
			// Stopping first leaves scrollTimer null, so the block below runs on every call and
			// builds a fresh timer.
			stopAutoScrolling();
			if(scrollTimer == null)
			{
				scrollTimer = new Timer();

				final Runnable Timer_Tick = new Runnable() {
					public void run() {
						moveScrollView(scrollView);
					}
				};

				if(scrollerSchedule != null)
				{
					// Any earlier task is cancelled before it is replaced, so only one tick task
					// can be live.
					scrollerSchedule.cancel();
					scrollerSchedule = null;
				}
				scrollerSchedule= new TimerTask(){
					@Override
	            	public void run() {
						((Activity)context).runOnUiThread(Timer_Tick);
	                }
				};
				// The first tick runs after 30 ms and then one runs every Constants.DELAY ms.
				scrollTimer.schedule(scrollerSchedule, 30, Constants.DELAY);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private static void moveScrollView(ScrollView scrollView){
	   // Each tick moves the view down by SPEED pixels from its current position, and the int cast
	   // drops any fraction.
	   int scrollAmount = (int) (scrollView.getScrollY() + Constants.SPEED);
	    // Once the next position would reach verticalScrollMax, the timer stops and the view jumps
	    // back to the top. While verticalScrollMax is still 0, this happens on the first tick.
	    if (scrollAmount >= verticalScrollMax){
	        stopAutoScrolling();
	        scrollAmount = 0;
	    }
	    scrollView.scrollTo(0, scrollAmount);
	}

	public static void stopAutoScrolling(){
	    if(scrollTimer!=null)
	    {
	        // Timer.cancel ends the timer thread, and a cancelled timer cannot be reused, so the
	        // field is cleared for startAutoScrolling to make a new one.
	        scrollTimer.cancel();
	        scrollTimer = null;
	    }
	}

	public static void pauseAutoScrolling(){
	    if(scrollTimer!=null){
	       
	    }
	}

	public static void getScrollMaxAmount(LinearLayout linearLayout) {
	    // getMeasuredHeight is only meaningful after the layout has been measured; before that it
	    // returns 0.
	    verticalScrollMax=linearLayout.getMeasuredHeight();
	}

	public static void languageChangeMethod(Menu menu, final Context context,final View contentView, final Fragment fragment, int checkedId)
	{
		try
		{
			sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
			editor = sharedPreferences.edit();
			// An unknown checkedId writes nothing, but commit still runs and the fragment is still
			// re-initialised.
			if (checkedId == R.id.lang_guj)
			{
				editor.putString("lang_pref", "lang_guj");
			}else if (checkedId == R.id.lang_lipi)
			{
				editor.putString("lang_pref", "lang_lipi");
			} else if (checkedId == R.id.lang_eng)
			{
				editor.putString("lang_pref", "lang_eng");
			}

			editor.commit();
			// IndexListFragment is checked first, and only these two fragment types are refreshed.
			if (fragment instanceof IndexListFragment) {
				((IndexListFragment) fragment).init(contentView);
			}else  if(fragment instanceof HaricharitramrutDisplayFragment) {
				((HaricharitramrutDisplayFragment) fragment).init(contentView);
			}
		}catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}


	public static void callabout(Context context,final View contentView, Fragment fragment) {

	}

	public static void destroyMethod(Runnable mUpdateTimeTask) {
		try
		{
			// Removes every pending post of this Runnable from the shared handler, so no update
			// runs after the screen is torn down.
			handler.removeCallbacks(mUpdateTimeTask);
		}
		catch (IllegalStateException e){
			e.printStackTrace();
		}
	}
}
