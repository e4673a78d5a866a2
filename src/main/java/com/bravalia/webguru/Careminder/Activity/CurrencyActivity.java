/*
 * Shows a searchable list of country and currency entries, lets the user tick one, and saves the
 * currency part in the default shared preferences when the back button is confirmed. onCreate
 * joins the two string-array resources into "country - currency" texts and gives them to
 * Customadapter, whose filter is driven by each edit in the search box. Each row's click handler
 * stores the clicked text in Selected_string and sets tick_selected, and the back button reads
 * both, so a row must be clicked before the confirm dialog can split the text. Every exit returns
 * to MainActivity with the "odometer" extra set to "1" and finishes this screen.
 */
package com.bravalia.webguru.Careminder.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bravalia.webguru.Careminder.R;
import com.bravalia.webguru.Careminder.Utillity.Constants;

import java.util.ArrayList;
import java.util.Arrays;

public class CurrencyActivity extends AppCompatActivity {

    private FirebaseAnalytics mFirebaseAnalytics;
    Customadapter mCustomadapter;
    String[] mcountryarray,mcurrencyarray;
    String[] jointArray;
    ArrayList<String> arrayListCountryCurrency;
    ListView lstvw;
    ImageView gallons_imgview, kilo_imgview, miles_imgview;
    TextView list_country, toolbar_title;
    EditText et_search;
    ImageView backbtn;
    Toolbar toolbar;
    /**
     * Becomes true on the first row click and is never reset here; it decides whether the back
     * button shows the confirm dialog or leaves at once.
     */
    boolean tick_selected = false;
    StringBuilder strbuilder;
    /**
     * Selected_string holds the clicked row text, such as "A - B", until the confirm button cuts
     * it down to the currency part; positions holds that row's index in the full list as text.
     */
    String Selected_string, positions;
    SharedPreferences currencypref;
    SharedPreferences addvehiclepref;
    String vehicle_purchase;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        //Log Firebase Analytics
        Bundle bundle = new Bundle();
        bundle.putString( "CurrencyActivity", "onCreate");
        mFirebaseAnalytics.logEvent( "CurrencyScreenVisited", bundle);

        setContentView(R.layout.currency_activity);

        // First get the country and currency lists from Strings.xml and join them into one array.
        mcountryarray = getResources().getStringArray(R.array.countryname);
        mcurrencyarray = getResources().getStringArray(R.array.currency);
        // Sized by the country array, so the currency array must have at least as many entries;
        // entry i pairs country i with currency i.
        jointArray = new String[mcountryarray.length];
        for (int i = 0; i < mcountryarray.length; i++) {
            // For a country "A" and currency "B" this gives "A - B", the form the filter matches
            // against and the confirm button splits on "-".
            jointArray[i] = mcountryarray[i] + " - " + mcurrencyarray[i];
        }
        arrayListCountryCurrency = new ArrayList<String>(Arrays.asList(jointArray));
        //Select Toolbar
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Manage ad mob objects.
        addvehiclepref = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to an empty string, so when the key was never written neither test below
        // matches and the banner stays visible.
        vehicle_purchase = addvehiclepref.getString("vehiclecount", "");
        //Ad MoB Code.
        String adid = getResources().getString(R.string.banner_ad_unit_id);
        MobileAds.initialize(this, adid);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The ad is requested first and then only hidden, so for "F" or "U" it still loads but
        // takes no space.
        if(vehicle_purchase.equalsIgnoreCase("F") || vehicle_purchase.equalsIgnoreCase("U")){
            mAdView.setVisibility(View.GONE);
        }
        //Set Toolbar Title.
        toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Currency");
        //Casting widget to java
        lstvw = (ListView) findViewById(R.id.lstvw);
        et_search = (EditText) findViewById(R.id.et_search);
        mCustomadapter = new Customadapter(this, arrayListCountryCurrency);
        lstvw.setAdapter(mCustomadapter);
        mCustomadapter.notifyDataSetChanged();

        backbtn = (ImageView) toolbar.findViewById(R.id.backbtn);
        kilo_imgview = (ImageView) findViewById(R.id.kilo_imgview);
        miles_imgview = (ImageView) findViewById(R.id.miles_imgview);

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currencypref = PreferenceManager.getDefaultSharedPreferences(CurrencyActivity.this);
                // With no row clicked, leaving stores "currencyset" as false and skips the dialog,
                // so nothing is saved for the currency itself.
                if(!tick_selected){
                    currencypref.edit().putBoolean("currencyset", false).apply();
                    Intent i = new Intent(CurrencyActivity.this,MainActivity.class);
                    i.putExtra("odometer","1");
                    startActivity(i);
                    finish();
                }else{
                    // The dialog's cancel button behaves just like leaving with no row clicked;
                    // only confirm writes the currency.
                    final AlertDialog.Builder builder1 = new AlertDialog.Builder(CurrencyActivity.this, R.style.MyAlertDialogStyle);
                    builder1.setTitle("Currency Setting");
                    builder1.setMessage("Currency Once Saved Can not Changed Later.");
                    builder1.setNegativeButton(
                            "CANCEL",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    currencypref.edit().putBoolean("currencyset", false).apply();
                                    Intent i = new Intent(CurrencyActivity.this,MainActivity.class);
                                    i.putExtra("odometer","1");
                                    startActivity(i);
                                    finish();
                                }
                            });
                    builder1.setPositiveButton(
                            "CONFIRM",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // split("-") keeps the text between the first and second
                                    // hyphen; for "A - B" it yields " B", leading space included,
                                    // which is what gets stored.
                                    String[] string_type = Selected_string.split("-");
                                    Selected_string = string_type[1].toString();
                                    // The currency text and the "currencyset" flag go through two
                                    // separate editors, each applied on its own.
                                    currencypref.edit().putString(Constants.currencydetials, Selected_string).apply();
                                    currencypref.edit().putBoolean("currencyset", true).apply();
                                    Intent i = new Intent(CurrencyActivity.this,MainActivity.class);
                                    i.putExtra("odometer","1");
                                    startActivity(i);
                                    finish();
                                }
                            });

                    builder1.show();
                }

            }
        });
        //Get text from edit wedget on change text listner.
        et_search.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Log.v("sam", "s-->" + s);
                Log.v("sam", "count-->" + count);
                // Runs on every change with the whole current text; getFilter builds a new Filter
                // object each call, and its results replace the list the adapter shows.
                mCustomadapter.getFilter().filter(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }

        });

    }

    /**
     * The displayed list is replaced on each filter pass, and the original list stays for
     * resetting. mVisisbilityList is sized to the full list and indexed by position in it.
     */
    public class Customadapter extends BaseAdapter implements Filterable {
        LayoutInflater inflater;
        private ArrayList<String> arrayListCountryCurrencydisplayed;
        private ArrayList<String> arrayListCountryCurrencyoriginal; // Original Values
        private boolean[] mVisisbilityList;
        /**
         * Both the original and the displayed reference start as the same list passed in; the
         * first filter pass replaces only the displayed one, so the original stays whole for
         * resets and index lookups. The tick flags are sized once from this full list.
         */
        public Customadapter(Context context, ArrayList<String> arrayListCountryCurrency) {
            this.arrayListCountryCurrencyoriginal = arrayListCountryCurrency;
            this.arrayListCountryCurrencydisplayed = arrayListCountryCurrency;
            mVisisbilityList = new boolean[arrayListCountryCurrency.size()];
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Counts the displayed (possibly filtered) list, so ListView positions index into that
            // list, not the full one.
            return arrayListCountryCurrencydisplayed.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are read straight from the displayed list in getView, so this returns null for
            // every position and the id is always 0.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public Filter getFilter() {
            Filter filter = new Filter() {

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    System.out.print(results.values);
                    // Runs on the UI thread after performFiltering; swapping the reference and
                    // notifying makes getCount and getView use the filtered list.
                    arrayListCountryCurrencydisplayed = (ArrayList<String>) results.values; // has the filtered values
                    notifyDataSetChanged();  // notifies the data with new filtered values
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                    ArrayList<String> FilteredArrList = new ArrayList<String>();

                    // The constructor already sets the original list, so this copy is made only if
                    // that reference is null.
                    if (arrayListCountryCurrencyoriginal == null) {
                        arrayListCountryCurrencyoriginal = new ArrayList<String>(arrayListCountryCurrencydisplayed); // saves the original data
                    }
                    // An empty search hands back the full original list itself, so clearing the
                    // box restores every entry.
                    if (constraint == null || constraint.length() == 0) {
                        // set the Original result to return
                        results.count = arrayListCountryCurrencyoriginal.size();
                        results.values = arrayListCountryCurrencyoriginal;
                    } else {
                        // Both sides are lowercased, so matching ignores case.
                        constraint = constraint.toString().toLowerCase();

                        for (int i = 0; i < arrayListCountryCurrencyoriginal.size(); i++) {
                            String data = arrayListCountryCurrencyoriginal.get(i);
                            // A prefix match on the whole "country - currency" text, so typing
                            // "xl" keeps "Xland - XYZ" but a search for the currency code alone
                            // matches only if the text starts with it.
                            if (data.toLowerCase().startsWith(constraint.toString()))   /*it matches the text  entered in the edittext and adds into teh filterlist*/ {
                                FilteredArrList.add(arrayListCountryCurrencyoriginal.get(i));
                            }
                        }
                        results.count = FilteredArrList.size();      //set the Filtered result to return
                        results.values = FilteredArrList;
                    }
                    return results;
                }
            };
            return filter;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // Uses the activity's inflater rather than the one kept in the field; the views are
            // looked up again on every call, even for a recycled row.
            LayoutInflater inflater = getLayoutInflater();
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_items, null);
                holder = new ViewHolder();
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.list_country = (TextView) convertView.findViewById(R.id.list_country);
            holder.gallons_imgview = (ImageView) convertView.findViewById(R.id.gallons_imgview);
            holder.listvew_background = (RelativeLayout)convertView.findViewById(R.id.listvew_background);
            holder.list_country.setText(arrayListCountryCurrencydisplayed.get(position));
            // The row's position in the full list, which a search does not change.
            int originalposition = arrayListCountryCurrencyoriginal.indexOf(arrayListCountryCurrencydisplayed.get(position));
            // The tag holds the row text and its position in the full list, such as "A - B|4".
            // The click handler splits on "\\|" because split takes a regular expression and a
            // bare "|" would match everywhere.
            strbuilder = new StringBuilder();
            strbuilder.append(arrayListCountryCurrencydisplayed.get(position));
            strbuilder.append("|");
            strbuilder.append(originalposition);
            holder.listvew_background.setTag(strbuilder);
            // The tick follows the flag stored for this entry, so recycled rows do not keep a
            // stale tick.
            if (mVisisbilityList[originalposition]) {
                holder.gallons_imgview.setVisibility(View.VISIBLE);
            } else {
                holder.gallons_imgview.setVisibility(View.GONE);
            }
            // The holder is stored only after the views are filled in, so a recycled row's getTag
            // returns the holder set here on an earlier call.
            convertView.setTag(holder);
            // A final copy lets the click handler tick this row's own icon.
            final ViewHolder holder1 = holder;
            holder.listvew_background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.out.println("Button Click======>"+ view.getTag().toString());
                    // The tag is the StringBuilder set above; toString gives "text|index" and the
                    // escaped bar splits it into the row text and its full-list index.
                    String[] string_type = view.getTag().toString().split("\\|");
                    Selected_string = string_type[0].toString();
                    positions = string_type[1].toString();
                    System.out.println("Clicked on -- " +positions);
                    ListView l = (ListView) parent;
                    // The number of on-screen children minus one; for first visible 10 and last
                    // visible 17 it is 7, and the loop runs i from 0 to 7 over all eight children.
                    int visibleLength = l.getLastVisiblePosition() - l.getFirstVisiblePosition();

                    // Hides the tick on every child now on screen, since the ListView's children
                    // stand for visible rows and recycled views would otherwise keep an old tick.
                    for(int i = 0; i<=visibleLength; i++) {
                        View vChild = l.getChildAt(i);
                        System.out.println("Accessing Position -- "+ i);
                        ImageView gallons_imgview = (ImageView) vChild.findViewById( R.id.gallons_imgview);
                        gallons_imgview.setVisibility(View.GONE);
                    }

                    // Clears every stored flag, so at most one entry is ticked at any time,
                    // including entries off screen or hidden by the filter.
                    for (int j = 0; j < mVisisbilityList.length;j++){
                        mVisisbilityList[j] = false;
                    }
                    // The flag was just cleared, so this branch ticks the clicked row, stores its
                    // flag at its full-list index and marks a selection as made.
                    if(!mVisisbilityList[Integer.valueOf(positions)]){
                        holder1.gallons_imgview.setVisibility(View.VISIBLE);
                        mVisisbilityList[Integer.valueOf(positions)] = true;
                        tick_selected = true;
                    }
                    else {
                        holder1.gallons_imgview.setVisibility(View.GONE);
                        mVisisbilityList[Integer.valueOf(positions)] = false;
                    }

                }
            });
            return convertView;
        }
        class ViewHolder {
            private TextView list_country;
            private ImageView gallons_imgview;
            private RelativeLayout listvew_background;
        }
    }
}
