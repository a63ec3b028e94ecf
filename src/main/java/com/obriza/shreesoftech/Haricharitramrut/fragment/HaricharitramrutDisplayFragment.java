/*
 * Shows one chapter entry, chosen through the shared static Constants.ids and Constants.id, and
 * loaded with the DataAdapter held by HaricharitramrutListActivity. init looks up the views,
 * fetches the entry and splits its text on "<B>" markers into alternately styled TextViews, which
 * Utility lays out. Horizontal flings move Constants.id between Constants.min and Constants.max
 * and call init again. The toggle button and speed seek bar start and stop auto-scrolling through
 * Utility. The action bar menu covers sharing, store pages, display settings, a language dialog,
 * an about screen and going back to the index.
 */
package com.obriza.shreesoftech.Haricharitramrut.fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.obriza.shreesoftech.Haricharitramrut.AboutActivity;
import com.obriza.shreesoftech.Haricharitramrut.HaricharitramrutListActivity;
import com.obriza.shreesoftech.Haricharitramrut.R;
import com.obriza.shreesoftech.Haricharitramrut.data.DataAdapter;
import com.obriza.shreesoftech.Haricharitramrut.data.Haricharitramrut;
import com.obriza.shreesoftech.Haricharitramrut.helper.Constants;
import com.obriza.shreesoftech.Haricharitramrut.helper.Utility;

import java.lang.reflect.Field;

public class HaricharitramrutDisplayFragment extends Fragment implements View.OnClickListener {

		 

		private SeekBar seekbarAudio;
		private TextView tvSongCurrentDuration;
		/**
		 * True only between the start and stop of a touch drag on the speed bar, so progress set
		 * by code does not start scrolling.
		 */
		private boolean isMoveingSeekBar = false;
		private ToggleButton tgbtnSpeedStatus;
		private SeekBar seekbarspeed;
		
		private TextView tvDescription,tvTitle;
		private Context mContext;
		private Typeface titleFont;

		private LinearLayout OuterLayout;
		private ScrollView Scrollview;
		
		private View view;
		private Haricharitramrut entry = new Haricharitramrut();
		private Fragment subFragment = null;
		private Fragment fragment = null;
		private FragmentTransaction ft = null;
		private Menu menu;
		/**
		 * Read from the list activity's static field when this fragment is constructed, so that
		 * field must already be set by then.
		 */
		private DataAdapter dba = HaricharitramrutListActivity.dba;
		private Dialog lang_dialog;
		
		
		

		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			// Forces the overflow menu to show, and setHasOptionsMenu makes the framework call
			// onCreateOptionsMenu for this fragment.
			getActivity().getActionBar().show();
			showactionbarmenu();
			setHasOptionsMenu(true);
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater,  ViewGroup container,Bundle savedInstanceState) 
		{
							
			try{    
				view  = inflater.inflate(R.layout.screen_play_layout, container, false);
		    	setHasOptionsMenu(true);
		    	init(view);
		    	// Listeners are attached after init because init is what assigns seekbarspeed and
		    	// tgbtnSpeedStatus.
		    	seekbarspeed.setOnSeekBarChangeListener(seekBarScrolling);
		    	tgbtnSpeedStatus.setOnClickListener(this);
		    	
		    	final ViewTreeObserver vto1 = OuterLayout.getViewTreeObserver();
		    	// The listener is never removed, so Utility.getScrollMaxAmount runs again on every
		    	// layout pass of the outer layout.
		    	vto1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						Utility.getScrollMaxAmount(OuterLayout);
					}
				});
		    	
		    }
			
		    catch(Exception exc)
		    {
		    	exc.printStackTrace();
		    }
		
			 // The language dialog is built once per view creation and is only shown from the
			 // menu_language item.
			 lang_dialog = new Dialog(getActivity());
			 lang_dialog.setContentView(R.layout.language_dialog);
			 lang_dialog.setTitle("Select Language");
			 
			//Semi-transparent white dialog background
			 ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
			 // An alpha of 200 out of 255 makes the white dialog background partly see-through.
			 colorDrawable.setAlpha(200);
			 lang_dialog.getWindow().setBackgroundDrawable(colorDrawable);
			 RadioGroup lang_select = (RadioGroup) lang_dialog.findViewById(R.id.language_selection);
			lang_select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					// All three branches make the same call; Utility tells the languages apart by
					// the checked id, and any other id does nothing.
					int intselectedId=lang_select.getCheckedRadioButtonId();
					
					if (intselectedId == R.id.lang_guj) {
							Utility.languageChangeMethod(menu, mContext, view, fragment, intselectedId);
							
							
					} else if (intselectedId == R.id.lang_lipi) {
							Utility.languageChangeMethod(menu, mContext, view, fragment, intselectedId);
						
					} else if (intselectedId == R.id.lang_eng) {
							Utility.languageChangeMethod(menu, mContext, view, fragment, intselectedId);
						
					}
					
							
				}
			});
			Button bt = (Button) lang_dialog.findViewById(R.id.lang_ok);
			bt.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					lang_dialog.dismiss();
					
				}
			});
			  
			 return view;
			 
		}
		
		/**
		 * Uses reflection to set ViewConfiguration's private sHasPermanentMenuKey to false, so the
		 * action bar shows an overflow button even on devices with a hardware menu key; any
		 * failure is ignored.
		 */
		public void showactionbarmenu() {
			try {
				ViewConfiguration config = ViewConfiguration.get(getActivity());
				Field menuKeyField = ViewConfiguration.class
						.getDeclaredField("sHasPermanentMenuKey");
				if (menuKeyField != null) {
					menuKeyField.setAccessible(true);
					menuKeyField.setBoolean(config, false);
				}
			} catch (Exception ex) {
				// Ignore
			}
		}
		
		/**
		 * Runs from onCreateView and again each time the chapter changes, so it rebuilds the
		 * content and attaches new touch listeners on every call.
		 */
		public void init(View view)
		{
			mContext = getActivity();
			try{
				fragment = this;
				tvDescription = (TextView)view.findViewById(R.id.tvDisplayDetails);
				tvTitle = (TextView) view.findViewById(R.id.play_title);
				Scrollview = (ScrollView)view.findViewById(R.id.vertical_scrollview_id);
				OuterLayout=(LinearLayout)view.findViewById(R.id.vertical_outer_layout_id);
				seekbarspeed = (SeekBar)view.findViewById(R.id.seekbarScrollSpeed);
				tgbtnSpeedStatus = (ToggleButton)view.findViewById(R.id.tgbtnScrollingSpeed);
				
				titleFont = Typeface.createFromAsset(mContext.getAssets(), "BBB.TTF");
				Typeface descriptionFont = Typeface.createFromAsset(getActivity().getAssets(), "BGOT.TTF");
				
				tvTitle.setTypeface(titleFont);
				
				TextView array_textView[]=null;
				
				LinearLayout linearlayout_display= (LinearLayout) view.findViewById(R.id.vertical_outer_layout_id);
				
			    
				// Constants.ids holds entry ids as strings indexed by Constants.id; the chosen one
				// is parsed and looked up in tbl_haricharitra.
				entry = dba.get_Details(Integer.parseInt(Constants.ids.get(Constants.id)),
						"tbl_haricharitra");
				
				// Text after each "<B>" marker alternates between heading and body sections
				String array_description[] = entry.getDescription().split("<B>");
				tvDescription.setTypeface(descriptionFont);
				// With no "<B>" marker the split has length 1, so array_textView stays null when
				// it is passed to Utility.
				if(array_description.length > 1)
				{
					array_textView = new TextView[array_description.length];
					entry.setDescription(array_description[0]);
					// Starts at 1 because element 0 is already in entry's description, so
					// array_textView[0] stays null.
					for(int i=1 ; i < array_description.length ;i++)
					{
						array_textView[i]=new TextView(mContext);
						array_textView[i].setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
						// Odd pieces get the title font and are centred, even pieces get the body
						// font, e.g. "A<B>H<B>B" gives piece 1 "H" as a heading and piece 2 "B" as
						// body text.
						if(i%2 == 1)
		                {
							array_textView[i].setTypeface(titleFont);
							array_textView[i].setGravity(Gravity.CENTER_HORIZONTAL);
		                }
		                else if(i%2 ==0)
		                {
		                	array_textView[i].setTypeface(descriptionFont);
		                }
					  }
			            
				}
	            	Utility.DisplayTitleDescription(mContext,entry, tvTitle, tvDescription ,array_textView, array_description, linearlayout_display);
			  
			  final GestureDetector gesture = new GestureDetector(getActivity(),new GestureDetector.SimpleOnGestureListener() {

			        @Override
			        public boolean onFling(MotionEvent e1, MotionEvent e2,float velocityX, float velocityY) {


			            try{
			                // A fling counts when the horizontal travel is over 200 px and the
			                // horizontal speed is over 200; dragging from x=500 to x=250 travels
			                // 250 leftward and opens the next entry.
			                if(e1.getX() - e2.getX() >200 && Math.abs(velocityX)>200)
			                {

			                	onNextslock();

			                }
			                else if(e2.getX() - e1.getX() >200 && Math.abs(velocityX)>200)
			                {
			                	onPreviousslock();
			                }

			            }catch(Exception e){
			            	e.printStackTrace();
			            }


			            return super.onFling(e1, e2, velocityX, velocityY);
			        }
			        });

				  try{
					  // Both the root view and the scroll view pass touches to the same detector,
					  // so a fling is seen wherever it starts.
					  view.setOnTouchListener(new View.OnTouchListener() {

					        public boolean onTouch(View v, MotionEvent event) {

					            // Pass the Event to Gesture Detector

					         return gesture.onTouchEvent(event);
					        }

					    });
					  
					  Scrollview.setOnTouchListener(new View.OnTouchListener() {

					        public boolean onTouch(View v, MotionEvent event) {

					            // Pass the Event to Gesture Detector

					         return gesture.onTouchEvent(event);
					        }

					    });
				  }
				  catch(Exception ex)	
				  {
					  Log.d("Error", ex.toString());
					  ex.printStackTrace();
				  }
					  
			}catch(Exception e){
				e.printStackTrace();
			}	  		
		}
		
		@Override
		public void onClick(View v) {
			// Checked means scrolling: the button shows the pause image and Utility starts
			// scrolling; unchecked stops it and shows play.
			if(v.getId()==R.id.tgbtnScrollingSpeed){
				try{
					
					if(tgbtnSpeedStatus.isChecked())
					{
						tgbtnSpeedStatus.setBackgroundResource(R.drawable.pause);
						Utility.startAutoScrolling(mContext, Scrollview);
					}
					else
					{
						Utility.stopAutoScrolling();
						tgbtnSpeedStatus.setBackgroundResource(R.drawable.play);
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}

		/**
		 * Passes itself to Utility.updatePosition, and onDestroy hands the same instance to
		 * Utility.destroyMethod.
		 */
		public final Runnable updatePositionRunnable = new Runnable() {
		    public void run() {
		     Utility.updatePosition(updatePositionRunnable,seekbarAudio, tvSongCurrentDuration);
		    }
		  };
		
		 private SeekBar.OnSeekBarChangeListener seekBarScrolling = new SeekBar.OnSeekBarChangeListener() {
				public void onStopTrackingTouch(SeekBar seekBar) 
			    {
			        isMoveingSeekBar = false;
			    }

			    public void onStartTrackingTouch(SeekBar seekBar)
			    {
			        isMoveingSeekBar = true;

			    }
			   
				public void onProgressChanged(SeekBar seekBar, int progress,
			            boolean fromUser) 
			    {
					
			        if(isMoveingSeekBar)
			        {
			            Utility.startAutoScrolling(mContext,Scrollview);
			            // Integer division maps progress to speed steps, e.g. progress 0 to 19
			            // gives 0 and progress 45 gives 2.
			            Constants.SPEED=progress /20;
			            tgbtnSpeedStatus.setBackgroundResource(R.drawable.pause);
			        }
			    }
			};
		
		public void onNextslock(){
			try{                

				  // Constants.max is the last entry. Past it, a toast shows and the id stays
				  // unchanged.
				  if(Constants.id != Constants.max)
				  {       
					  Constants.id = Constants.id+1;
					  // Reloads the view for the new id; the scroll reset below runs whether or
					  // not the id moved.
					  init(view);
				  }
				  else
				  {
					  Toast.makeText(mContext, "This is Last Adhyay", Toast.LENGTH_SHORT).show(); 
				  }
				  Scrollview.scrollTo(0, 0);
			}
			catch (Exception e) {

				 System.out.println(e);
				
			}
			
		}
		public void onPreviousslock(){
			
			try{
				// Constants.min is the first entry; at it a toast shows and the id stays
				// unchanged.
				if(Constants.id != Constants.min)
				{
				Constants.id = Constants.id-1;
				init(view);
				}
				else
				{
					Toast.makeText(mContext, "This is First Adhyay", Toast.LENGTH_SHORT).show();
				}
				Scrollview.scrollTo(0, 0);
			}
			catch (Exception e) {

				e.printStackTrace();
			}
		}
		/**
		 * Create menu at the ActionBar
		 */
		@Override
		public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		    // Kept so the language dialog can pass the menu to Utility.languageChangeMethod.
		    this.menu = menu;
		    getActivity().getMenuInflater().inflate(R.menu.play_screen_menu, menu);
		    
		    
		}
		
		/**
		 * Event handler at the ActionBar
		 */
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
		    switch (item.getItemId()) {
		    case R.id.share:
		    	 try{
		             // Sends fixed promotional text through the system share chooser.
		             Intent sendIntent = new Intent();
		             sendIntent.setAction(Intent.ACTION_SEND);
		             sendIntent.putExtra(Intent.EXTRA_TEXT, "Official App From Example Publisher  via https://play.google.com/store/apps/developer?id=Example%20Publisher&hl=en");
		             sendIntent.setType("text/plain");

		             getActivity().startActivity(Intent.createChooser(sendIntent,"Share via"));
		    	 }
				 catch(Exception e)
		         {
		        	  Log.e("Sahare error", e.getMessage());
		         }
		    	 break;
		       
		    case R.id.menu_rateus:
		    	
		    		// Opens this app's store page with ACTION_VIEW.
		    		Intent i_rateus = new Intent(Intent.ACTION_VIEW);
		    	    i_rateus.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.obriza.shreesoftech.Haricharitramrut"));
		    	    startActivity(i_rateus);
		        break;
		      case R.id.moreapp:
		    	  try {
		    		  Intent i_moreapp = new Intent(Intent.ACTION_VIEW);
			    	    i_moreapp.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Publisher&hl=en"));
			    	    startActivity(i_moreapp);
				} catch (Exception e) {
					 Log.e("Sahare error", e.getMessage());
				  }
		    	  
		    	 
		         break; 
		         
		    case R.id.menu_resetDefault:
				Utility.setDefaultSetting(mContext,view,fragment);
				break;
		        
			case R.id.menu_fontColor:
				Utility.colorPickerDialog(mContext, view, fragment);
				break;
				
			case R.id.menu_fontSize:
				Utility.fontSizeDialog(mContext, view, fragment);
				// Returns true right away, while the other handled items break and fall through to
				// the superclass call.
				return true;
				
			case R.id.menu_language:
				lang_dialog.show();
				break;

			case R.id.menu_about:
				Intent aboutIntent = new Intent(getActivity(), AboutActivity.class);
				startActivity(aboutIntent);
				break;
				
		    case android.R.id.home:
		    	// Replaces frame_container with a new IndexListFragment and adds the change to the
		    	// back stack, so Back returns to this screen.
		    	fragment = new IndexListFragment();
			    FragmentManager fragmentManager = getFragmentManager();
			    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			    fragmentTransaction.replace(R.id.frame_container, fragment);
			    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			    fragmentTransaction.addToBackStack(null);
			    fragmentTransaction.commit();
		       
		        break;
		      
		    }
		    return super.onOptionsItemSelected(item);
		}
		
		@Override
		public void onDestroy() {
			try {
				// Errors from stopping the position updates are ignored so the superclass
				// onDestroy still runs.
				Utility.destroyMethod(updatePositionRunnable);
				
			} catch (Exception e) 
		    {
			}
		    super.onDestroy();
		}
		
		@Override
		public void onSaveInstanceState(Bundle a_out_state){
			super.onSaveInstanceState(a_out_state);
		}

}
