/*
 * Shows a list of titles read from the tbl_haricharitra table and opens the chosen one in a
 * HaricharitramrutDisplayFragment. onCreateView inflates the list and calls init. init queries the
 * shared DataAdapter, turns the cursor into title rows with getList and binds them through
 * MySimpleAdapter with a bundled font. getList drops sixteen rows, so the click listener maps each
 * visible position back to its cursor position, stores it in the static Constants.id and then
 * swaps in a new display fragment. The options menu offers home, more apps, share, about and rate
 * actions.
 */
package com.obriza.shreesoftech.Haricharitramrut.fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obriza.shreesoftech.Haricharitramrut.AboutActivity;
import com.obriza.shreesoftech.Haricharitramrut.HaricharitramrutListActivity;
import com.obriza.shreesoftech.Haricharitramrut.R;
import com.obriza.shreesoftech.Haricharitramrut.data.DataAdapter;
import com.obriza.shreesoftech.Haricharitramrut.data.Haricharitramrut;
import com.obriza.shreesoftech.Haricharitramrut.helper.Constants;
import com.shreesoftech.vachanamrut.adapter.MySimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class IndexListFragment extends Fragment {
    private View view;
    private ListView list;
    private Dialog lang_dailog;
    private Fragment subFragment = null;
    private FragmentTransaction ft = null;
    private Menu menu;
    private SharedPreferences preferences;
    Haricharitramrut entry;
        boolean doubleBackToExitPressedOnce = false;
    ArrayList<HashMap<String, String>> val_list;
    /**
     * Read from the activity's static field when this fragment is constructed, so
     * HaricharitramrutListActivity.dba must already be set by then, and a later reassignment there
     * is not seen here.
     */
    private DataAdapter dba = HaricharitramrutListActivity.dba;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.listviewdisplay_main, container, false);
        list = (ListView) view.findViewById(R.id.list);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);

        this.view = view;

        // init runs after list has been found, because it sets the adapter and click listener on
        // it.
        init(this.view);

        return view;
    }

    /**
     * Builds one map per cursor row: id holds the row's cursor position as a string and title
     * holds its title text, while Constants.ids keeps the row's real id column under that
     * position. The cursor needs at least 86 rows. With fewer, the removals below throw
     * IndexOutOfBoundsException, which init catches, so no adapter is set.
     */
    public ArrayList<HashMap<String, String>> getList(Cursor c)
    {
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map = new HashMap<String, String>();
        // On an empty cursor, isAfterLast is already true, so the loop is skipped and the first
        // remove then throws.
        c.moveToFirst();
        int i = 0;
        for(;!c.isAfterLast();)
        {
            // Static and shared, so each load overwrites entries by position.
            Constants.ids.put(i, c.getString(c.getColumnIndex("id")));
            map.put("id", i+"");
            map.put("title", "" + c.getString(c.getColumnIndex("title")));

            list.add(map);
            // A fresh map is needed per row because the list keeps a reference to the one just
            // added.
            map = new HashMap<String, String>();
            i++;
            c.moveToNext();
        }
        // Cleared here so the click handler's !APPEND checks let navigation go ahead.
        Constants.APPEND=false;
        // Drop entries that are not shown in the index; positions from 70 on are shifted by 16
        list.remove(69);
        // Trace: the first remove(69) drops cursor row 69, this one drops row 70, remove(70) then
        // drops row 72, and the loop drops rows 73 to 85. As a result, position 69 shows row 71
        // and position 70 shows row 86.
        list.remove(69);
        list.remove(70);
        for(int k=1;k<=13;k++)
        {
            list.remove(70);
        }
        return list;
    }
    public  void init(View view)
    {
        try {
            subFragment = this;
            // If this asset cannot be loaded, the exception skips the rest of the block and no
            // adapter is set, though the click listener below is still attached.
            Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "BGOT.TTF");
            // Integer.parseInt("1") + 1 passes 2 to get_List.
            Cursor c = dba.get_List(Integer.parseInt("1") +1, "tbl_haricharitra");
            // Prints "11", since the int 1 is concatenated with the string "1".
            System.out.println(Integer.parseInt("1")+"1");
            val_list = getList(c);
            // Closed only after getList has copied every value it needs into val_list.
            c.close();
            // Binds each row's title value into R.id.title of the single-row layout, drawn with
            // the loaded font.
            MySimpleAdapter adapter = new MySimpleAdapter(getActivity(), val_list, R.layout.listviewdisplay_singal,
                    new String[] { "title",}, new int[] {
                    R.id.title}, font);
            list.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Attached outside the try, so clicks are handled even if loading failed. The branches
        // differ only in how position becomes Constants.id; the navigation code is the same in
        // each.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener(){


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                try {

                    // Positions 0 and 1 come before every removed row, so their id equals the
                    // position, as in the final else branch.
                    if(position==0)
                    {
                        Constants.id = 0;
                        if(!Constants.APPEND)
                        {
                            Constants.subList = true;
                            // Constants.id and subList are both set before the transaction that
                            // shows this new fragment.
                            subFragment = new HaricharitramrutDisplayFragment();

                        if (subFragment.isAdded()) { // if the fragment is already in container
                            ft.show(subFragment);
                        } else {


                            // The transaction goes on the back stack under the
                            // Constants.ArtiFragment name and replaces whatever frame_container
                            // holds.
                            ft = getFragmentManager().beginTransaction();
                            ft.addToBackStack(Constants.ArtiFragment);
                            ft.replace(R.id.frame_container, subFragment);
                            // Pops every back-stack entry down to and including the one named
                            // Constants.IndexFragment, if there is one. It is queued before this
                            // commit, so the pop runs first and the new entry stays on top.
                            getFragmentManager().popBackStack(Constants.IndexFragment,
                                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            ft.commit();

                        }
                    }
                    }
                    else if(position==1)
                    {
                        Constants.id = 1;
                        if(!Constants.APPEND)
                        {
                            Constants.subList = true;
                            subFragment = new HaricharitramrutDisplayFragment();

                            if (subFragment.isAdded()) { // if the fragment is already in container
                                ft.show(subFragment);
                            } else {


                                ft = getFragmentManager().beginTransaction();
                                ft.addToBackStack(Constants.ArtiFragment);
                                ft.replace(R.id.frame_container, subFragment);
                                getFragmentManager().popBackStack(Constants.IndexFragment,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                ft.commit();

                            }
                        }
                    }

                  else if(position==69)  // two entries were removed before this position


                    {Constants.id = 71;
                        // Visible position 69 shows cursor row 71, so the id is fixed at 71.
                        if(!Constants.APPEND)
                        {
                            Constants.subList = true;
                            subFragment = new HaricharitramrutDisplayFragment();

                            if (subFragment.isAdded()) { // if the fragment is already in container
                                ft.show(subFragment);
                            } else {


                                ft = getFragmentManager().beginTransaction();
                                ft.addToBackStack(Constants.ArtiFragment);
                                ft.replace(R.id.frame_container, subFragment);
                                getFragmentManager().popBackStack(Constants.IndexFragment,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                ft.commit();

                            }
                        }
                    }

                      else if(position>=70)  // sixteen entries were removed before these positions
                    {

                        // Position 70 maps to cursor row 86, 71 to 87 and so on, matching the
                        // sixteen rows dropped in getList.
                        Constants.id = position + 16;
                        if(!Constants.APPEND)
                        {
                            Constants.subList = true;
                            subFragment = new HaricharitramrutDisplayFragment();

                            if (subFragment.isAdded()) { // if the fragment is already in container
                                ft.show(subFragment);
                            } else {


                                ft = getFragmentManager().beginTransaction();
                                ft.addToBackStack(Constants.ArtiFragment);
                                ft.replace(R.id.frame_container, subFragment);
                                getFragmentManager().popBackStack(Constants.IndexFragment,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                ft.commit();

                            }
                        }
                    }
                    else
                    {
                        // Positions 2 to 68 come before every removed row, so they map to
                        // themselves.
                        Constants.id = position;
                        if(!Constants.APPEND)
                        {
                            Constants.subList = true;
                            subFragment = new HaricharitramrutDisplayFragment();

                            if (subFragment.isAdded()) { // if the fragment is already in container
                                ft.show(subFragment);
                            } else {


                                ft = getFragmentManager().beginTransaction();
                                ft.addToBackStack(Constants.ArtiFragment);
                                ft.replace(R.id.frame_container, subFragment);
                                getFragmentManager().popBackStack(Constants.IndexFragment,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                ft.commit();

                            }
                        }
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Kept in a field. The menu is inflated through the activity's MenuInflater rather than
        // the one passed in.
        this.menu = menu;

        getActivity().getMenuInflater().inflate(R.menu.nityaniyam, menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled case breaks and then still reaches the superclass call, whose result is
        // returned.
        switch (item.getItemId()) {
            case android.R.id.home: {
                // Home starts a new list activity and finishes the current one instead of popping
                // the back stack.
                startActivity(new Intent(getActivity(), HaricharitramrutListActivity.class));
                getActivity().finish();
                break;
            }
            case R.id.moreapp: {
                try {

                    // If no app can open the store page, the exception is caught and logged rather
                    // than thrown.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Developer&hl=en"));
                    startActivity(intent);

                } catch (Exception e) {
                    Log.e("Sahare error", e.getMessage());
                }

                break;
            }


            case R.id.app_share: {
                try {
                    // Sends a plain-text message through the system chooser, so the user picks the
                    // app to share with.
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_TEXT, "Official App From Example Developer " + " " + "via https://play.google.com/store/apps/developer?id=Example%20Developer&hl=en");
                    getActivity().startActivity(Intent.createChooser(i, "Share via"));
                } catch (Exception e) {
                    Log.e("Sahare error", e.getMessage());
                }
                break;
            }

            case R.id.menu_about: {
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            }

            case R.id.menu_rateus: {
                // This case has no try/catch, so if no activity can open the link, startActivity's
                // exception leaves this method.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.obriza.shreesoftech.Haricharitramrut"));
                startActivity(intent);
                break;
            }
        }

        return super.onOptionsItemSelected(item);
    }

}
