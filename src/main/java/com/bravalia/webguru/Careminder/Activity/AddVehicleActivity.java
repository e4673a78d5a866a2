/*
 * Lets the user enter a new vehicle's details or edit a saved one, and writes the result through
 * MyDBHandler. The "PassingValue" extra picks the mode: "1" means add, and anything else loads the
 * record for the "vehcile_id" extra into the same eleven fields and relabels the button to UPDATE.
 * The submit, cancel and back handlers first copy the field texts into the string members.
 * newProduct() and the update call then read those members, so the copy must come first. In add
 * mode, DoWork() compares the saved-vehicle count with the "vehiclecount" preference ("F" or "U")
 * to decide whether the insert may go ahead.
 */
package com.bravalia.webguru.Careminder.Activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bravalia.webguru.Careminder.DB.MyDBHandler;
import com.bravalia.webguru.Careminder.Model.Vehicle_Details;
import com.bravalia.webguru.Careminder.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AddVehicleActivity extends AppCompatActivity {
	FrameLayout submitbtn;
	ImageView backbtn;
	LinearLayout cancelbtn;
	EditText et_registration_number,et_chasis_number,et_enginenumber,et_vin;
	EditText et_vehicle_make, et_vehicle_model, et_purchase_date;
	RelativeLayout purchase_date_layout;
	/**
	 * Snapshot of the form, filled from the EditTexts in the cancel and submit click handlers;
	 * newProduct() and the update call read these rather than the views, so they hold stale values
	 * until a handler refreshes them.
	 */
	String vehiclemake, vehiclemodel, purchasedate, registration_number,chasis_number,engine_number,vin,passingvalue,vehicle_purchase,userdefined_one,userdefined_two,userdefined_title_one,userdefined_title_two;
	/**
	 * Static, so each onCreate replaces the handler seen by any other code that reads
	 * AddVehicleActivity.dbHandler.
	 */
	public static MyDBHandler dbHandler;
	Toolbar toolbar;
	SharedPreferences addvehiclepref;
	/**
	 * Record id used to load and later update the vehicle in edit mode; it comes from getInt,
	 * which yields 0 when the extra is absent.
	 */
	Integer vehcilevalue;
	EditText edit_text1,edit_text2,edit_text_title1,edit_text_title2;
	TextView submit_text;
	private FirebaseAnalytics mFirebaseAnalytics;
	/**
	 * Number of saved vehicles as a string, set just before DoWork() runs; DoWork() parses it back
	 * with Integer.valueOf.
	 */
	String vehicle_count = "0";
	/**
	 * Filled once here in onCreate and fetched again on each add submit, so the count includes
	 * vehicles inserted earlier on this same screen.
	 */
	ArrayList<Vehicle_Details> vehicledetails = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_vehicle);
		// Logs one "AddVehicleScreenVisited" analytics event per creation, with the activity name
		// as key and "onCreate" as value.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		Bundle bundle = new Bundle();
		bundle.putString("AddVehicleActivity", "onCreate");
		mFirebaseAnalytics.logEvent("AddVehicleScreenVisited", bundle);
		toolbar = (Toolbar) findViewById(R.id.tool_bar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		// getExtras() is dereferenced directly, so the launching Intent must carry extras;
		// passingvalue is later used with equalsIgnoreCase and must not be null.
		passingvalue = getIntent().getExtras().getString("PassingValue");
		vehcilevalue = getIntent().getExtras().getInt("vehcile_id");
		System.out.println("=====itemmmmidddd===>>>addd" + vehcilevalue);
		dbHandler = new MyDBHandler(this, null, null, 1);
		vehicledetails = dbHandler.GetAllVehicle();
		addvehiclepref = PreferenceManager.getDefaultSharedPreferences(this);
		// Purchase tier from default preferences, with "" when none is stored; "F" and "U" unlock
		// more vehicles in DoWork() and also hide the banner below.
		vehicle_purchase = addvehiclepref.getString("vehiclecount","");
		// admob start
		String adid = getResources().getString(R.string.banner_ad_unit_id);
		MobileAds.initialize(this,adid);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		// The ad request is always sent; for paid tiers the view is only hidden afterwards, not
		// left unloaded.
		mAdView.loadAd(adRequest);
		/* hide ads once the "F" or "U" purchase has been made */
		if ((vehicle_purchase.equalsIgnoreCase("F")) || (vehicle_purchase.equalsIgnoreCase("U"))) {
			mAdView.setVisibility(View.GONE);

		}
	// admob end
		backbtn = (ImageView) findViewById(R.id.backbtn);
		submit_text = (TextView) findViewById(R.id.submit_text);
		submitbtn = (FrameLayout) findViewById(R.id.submitbtn);
		cancelbtn = (LinearLayout) findViewById(R.id.cancelbtn);
		purchase_date_layout = (RelativeLayout) findViewById(R.id.purchase_date_layout);
		et_vehicle_make = (EditText) findViewById(R.id.et_vehicle_make);
		et_vehicle_model = (EditText) findViewById(R.id.et_vehicle_model);
		et_purchase_date = (EditText) findViewById(R.id.et_purchase_date);
		et_registration_number = (EditText) findViewById(R.id.et_registration_number);
		et_chasis_number = (EditText) findViewById(R.id.et_chasis_number);
		et_enginenumber = (EditText) findViewById(R.id.et_enginenumber);
		et_vin = (EditText) findViewById(R.id.et_vin);
		edit_text1=(EditText) findViewById(R.id.edit_text1);
		edit_text2=(EditText) findViewById(R.id.edit_text2);
		edit_text_title1=(EditText) findViewById(R.id.edit_text_title1);
		edit_text_title2=(EditText) findViewById(R.id.edit_text_title2);
		// Free-text fields get sentence capitalisation from the keyboard; the identifier fields
		// below use an AllCaps filter instead, which upper-cases whatever text is typed in.
		edit_text1 .setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
		edit_text2 .setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
		edit_text_title1 .setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
		edit_text_title2 .setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
		et_vehicle_model .setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
		et_vehicle_make .setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
		et_enginenumber.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
		et_registration_number.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
		et_vin.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
		et_chasis_number.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
		// Full red background is the add-mode default; edit mode swaps it for the light variant
		// and disables the button until something changes.
		submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
		// Any PassingValue other than "1" (case-insensitive) is treated as edit mode.
		if (!passingvalue.equalsIgnoreCase("1")) {
			if(vehcilevalue != null){
			submit_text.setText("UPDATE");
			submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_light_red));
			// Submit stays disabled until one of the watchers below fires, so an UPDATE with
			// unchanged data cannot be sent.
			submitbtn.setEnabled(false);
			// Loads the stored record by id and copies each of its eleven values into the matching
			// field before any watcher is attached.
			Vehicle_Details vehicle_details = dbHandler.findvehicledetails(vehcilevalue);
			et_vehicle_make.setText(vehicle_details.getVehicle_make());
			et_vehicle_model.setText(vehicle_details.getVehicle_model());
			et_purchase_date.setText(vehicle_details.getPurchase_date());
			et_registration_number.setText(vehicle_details.getVehicle_rg_number());
			et_chasis_number.setText(vehicle_details.getVehicle_chasis_number());
			et_enginenumber.setText(vehicle_details.getVehicle_engine_number());
			et_vin.setText(vehicle_details.getVehicle_vin());
			edit_text1 .setText(vehicle_details.getVehicle_userdefined_one());
			edit_text2 .setText(vehicle_details.getVehicle_userdefined_two());
			edit_text_title1 .setText(vehicle_details.getVehicle_userdefined_title_one());
			edit_text_title2 .setText(vehicle_details.getVehicle_userdefined_title_two());
			// The watchers are attached only after the setText calls above; attached earlier, the
			// prefill itself would fire afterTextChanged and enable UPDATE at once.
			et_vehicle_make.addTextChangedListener(new TextWatcher() {

				// Any edit, even one that restores the original text, turns the button back to
				// full red and enables it; the other ten watchers below do the same for their
				// fields.
				public void afterTextChanged(Editable arg0) {
					submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
					submitbtn.setEnabled(true);
				}

				public void beforeTextChanged(CharSequence s, int start,
											  int count, int after) {
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}
			});
			et_vehicle_model.addTextChangedListener(new TextWatcher() {
				public void afterTextChanged(Editable arg0) {
					submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
					submitbtn.setEnabled(true);
				}

				public void beforeTextChanged(CharSequence s, int start,
											  int count, int after) {

				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}
			});

			et_purchase_date.addTextChangedListener(new TextWatcher() {

				public void afterTextChanged(Editable arg0) {
					submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
					submitbtn.setEnabled(true);
				}

				public void beforeTextChanged(CharSequence s, int start,
											  int count, int after) {

				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}


			});
			et_registration_number.addTextChangedListener(new TextWatcher() {

				public void afterTextChanged(Editable arg0) {
					submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
					submitbtn.setEnabled(true);
				}

				public void beforeTextChanged(CharSequence s, int start,
											  int count, int after) {

				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}


			});
			et_chasis_number.addTextChangedListener(new TextWatcher() {
				public void afterTextChanged(Editable arg0) {
					submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
					submitbtn.setEnabled(true);
				}

				public void beforeTextChanged(CharSequence s, int start,
											  int count, int after) {

				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}
			});
			et_enginenumber.addTextChangedListener(new TextWatcher() {
				public void afterTextChanged(Editable arg0) {
					submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
					submitbtn.setEnabled(true);
				}

				public void beforeTextChanged(CharSequence s, int start,
											  int count, int after) {

				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}
			});
			et_vin.addTextChangedListener(new TextWatcher() {

				public void afterTextChanged(Editable arg0) {
					submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
					submitbtn.setEnabled(true);
				}

				public void beforeTextChanged(CharSequence s, int start,
											  int count, int after) {

				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}


			});
			edit_text1.addTextChangedListener(new TextWatcher() {

				public void afterTextChanged(Editable arg0) {
					submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
					submitbtn.setEnabled(true);
				}

				public void beforeTextChanged(CharSequence s, int start,
											  int count, int after) {

				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}


			});
			edit_text2.addTextChangedListener(new TextWatcher() {

				public void afterTextChanged(Editable arg0) {
					submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
					submitbtn.setEnabled(true);
				}

				public void beforeTextChanged(CharSequence s, int start,
											  int count, int after) {

				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}


			});
			edit_text_title1.addTextChangedListener(new TextWatcher() {

				public void afterTextChanged(Editable arg0) {
					submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
					submitbtn.setEnabled(true);
				}

				public void beforeTextChanged(CharSequence s, int start,
											  int count, int after) {

				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}


			});

			edit_text_title2.addTextChangedListener(new TextWatcher() {
				public void afterTextChanged(Editable arg0) {
					submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
					submitbtn.setEnabled(true);
				}

				public void beforeTextChanged(CharSequence s, int start,
											  int count, int after) {

				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}
			});
		}
			else
			{
				Toast.makeText(this, "vehicle info not found", Toast.LENGTH_LONG).show();
			}
		}
		/**
		 * back button Function
		 */
		backbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Back arrow returns to MainActivity with "odometer" set to "2" and closes this
				// screen without saving or asking; the cancel path and onBackPressed launch the
				// same Intent.
				Intent i = new Intent(AddVehicleActivity.this,
						MainActivity.class);
				i.putExtra("odometer", "2");
				startActivity(i);
				finish();

			}
		});
		/**
		 * date picker function
		 */
		et_purchase_date.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the date field opens the picker; the chosen date reaches the field
				// through the ondate listener.
				showDatePicker();

			}
		});
		/**
		 * cancel button Function
		 */
		cancelbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Re-reads every field so the emptiness check below sees what is on screen now.
				vehiclemake = et_vehicle_make.getText().toString();
				vehiclemodel = et_vehicle_model.getText().toString();
				purchasedate = et_purchase_date.getText().toString();
				registration_number = et_registration_number.getText().toString();
				chasis_number = et_chasis_number.getText().toString();
				engine_number = et_enginenumber.getText().toString();
				vin = et_vin.getText().toString();
				userdefined_one =edit_text1.getText().toString();
				userdefined_two =edit_text2.getText().toString();
				userdefined_title_one =edit_text_title1.getText().toString();
				userdefined_title_two =edit_text_title2.getText().toString();
				if (passingvalue.equalsIgnoreCase("1")) {

					// In add mode the screen closes without asking only when all eleven fields are
					// empty; a single character in any field, e.g. only the VIN, brings up the
					// confirmation instead.
					if ((vehiclemake.equalsIgnoreCase("")) && (vehiclemodel.equalsIgnoreCase("")) && (purchasedate.equalsIgnoreCase("")) && (registration_number
							.equalsIgnoreCase(""))&& (chasis_number.equalsIgnoreCase(""))&& (engine_number.equalsIgnoreCase("")) && (vin.equalsIgnoreCase(""))&& (userdefined_one.equalsIgnoreCase(""))
							&& (userdefined_title_two.equalsIgnoreCase(""))&& (userdefined_two.equalsIgnoreCase(""))&& (userdefined_title_one.equalsIgnoreCase(""))) {
						Intent i = new Intent(AddVehicleActivity.this,
								MainActivity.class);
						i.putExtra("odometer", "2");
						startActivity(i);
						finish();

					} else {
						AlertDialog.Builder builder1 = new AlertDialog.Builder(AddVehicleActivity.this, R.style.MyAlertDialogStyle);
						builder1.setMessage("Are You Sure you want to Cancel?");
						builder1.setNegativeButton(
								"NO",
								new DialogInterface.OnClickListener() {
									// "NO" only dismisses the dialog and leaves the form as it is.
									public void onClick(DialogInterface dialog,
														int id) {
									}
								});
						builder1.setPositiveButton("YES",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										Intent i = new Intent(
												AddVehicleActivity.this,
												MainActivity.class);
										i.putExtra("odometer", "2");
										startActivity(i);
										finish();
									}
								});
						builder1.show();
					}

				} else {

					// In edit mode cancel always leaves at once, even if fields were changed and
					// not saved.
					Intent i = new Intent(AddVehicleActivity.this,
							MainActivity.class);
					i.putExtra("odometer", "2");
					startActivity(i);
					finish();

				}
			}
		});
		/**
		 * submit button
		 */
		submitbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println("=====>>>>>>inside the submit");
				vehiclemake = et_vehicle_make.getText().toString();
				vehiclemodel = et_vehicle_model.getText().toString();
				purchasedate = et_purchase_date.getText().toString();
				registration_number = et_registration_number.getText().toString();
				chasis_number = et_chasis_number.getText().toString();
				engine_number = et_enginenumber.getText().toString();
				vin = et_vin.getText().toString();
				userdefined_one =edit_text1.getText().toString();
				userdefined_two =edit_text2.getText().toString();
				userdefined_title_one =edit_text_title1.getText().toString();
				userdefined_title_two =edit_text_title2.getText().toString();

				// Add mode checks make, then model, then registration number, and shows a toast
				// only for the first empty one, e.g. an empty make hides the other two messages.
				if (passingvalue.equalsIgnoreCase("1")) {
					if (!vehiclemake.equalsIgnoreCase("")) {
						if (!vehiclemodel.equalsIgnoreCase("")) {
							if (!registration_number.equalsIgnoreCase("")) {
								try {
									// Fetched again here so vehicle_count reflects inserts made
									// since onCreate.
									vehicledetails = dbHandler.GetAllVehicle();
									if(vehicledetails==null) {
										// A null list is treated as no saved vehicles, so DoWork()
										// inserts without any tier check.
										vehicle_count="0";
										DoWork();
									} else{
										// For example three saved vehicles give "3", which
										// DoWork() puts in the 1 to 3 band.
										vehicle_count=String.valueOf(vehicledetails.size());
										System.out.println("=====vehicn number" + vehicledetails.size() + vehicle_count);
										DoWork();
									}
								} catch (NullPointerException ne) {
									ne.printStackTrace();
								}
							} else {
								Toast.makeText(AddVehicleActivity.this,
										"Please enter the registration number",
										Toast.LENGTH_LONG).show();
							}

						} else {
							Toast.makeText(AddVehicleActivity.this,
									"Please enter the vehicle model",
									Toast.LENGTH_LONG).show();
						}

					} else {
						Toast.makeText(AddVehicleActivity.this,
								"Please enter the vehciel make",
								Toast.LENGTH_LONG).show();
					}
				}
				else{
					// Edit mode skips the required-field checks and the tier limit, and writes all
					// eleven values to the record with id vehcilevalue.
					long insert_status = dbHandler.updatevehicledetails(vehiclemake, vehiclemodel, purchasedate, registration_number, chasis_number, engine_number, vin,userdefined_one,userdefined_two,userdefined_title_one,userdefined_title_two,
							vehcilevalue);
					// -1 is treated as failure; any other value is reported as success, and the
					// fields stay filled so further edits can be saved.
					if (insert_status != -1) {
						AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicleActivity.this,R.style.MyAlertDialogStyle);
						builder.setMessage("Vehicle record updated successfully");
						builder.setPositiveButton("OK", null);
						builder.show();
					}
					else {
						AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicleActivity.this,R.style.MyAlertDialogStyle);
						builder.setMessage("Data updated failed ");
						builder.setPositiveButton("OK", null);
						builder.show();
					}
				}

			}
		});

	}

	private void showDatePicker() {
		// Passes today's year, zero-based month and day in the fragment's arguments, and registers
		// ondate as the callback before showing it.
		DatePickerFragmentForMax date = new DatePickerFragmentForMax();
		/**
		 * Set Up Current Date Into dialog
		 */
		Calendar calender = Calendar.getInstance();
		Bundle args = new Bundle();
		args.putInt("year", calender.get(Calendar.YEAR));
		args.putInt("month", calender.get(Calendar.MONTH));
		args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
		date.setArguments(args);
		/**
		 * Set Call back to capture selected date
		 */
		FragmentManager fm = getSupportFragmentManager();
		date.setCallBack(ondate);
		date.show(fm, "Date Picker");
	}

	/**
	 * Turns the picked date into text and puts it in the purchase date field; in edit mode that
	 * setText also fires the field's watcher and enables UPDATE.
	 */
	DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
							  int dayOfMonth) {
			Calendar cal = Calendar.getInstance();
			// Clearing to epoch first zeroes the milliseconds, which set() below leaves untouched,
			// so the Date is exactly midnight of the picked day.
			cal.setTimeInMillis(0);
			cal.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
			Date chosenDate = cal.getTime();
			// The date is stored as text in UK medium style, not as a number, and that text is
			// what goes to the database.
			DateFormat df_medium_uk = DateFormat.getDateInstance(
					DateFormat.MEDIUM, Locale.UK);

			String df_medium_uk_str = df_medium_uk.format(chosenDate);
			et_purchase_date.setText(df_medium_uk_str);
		}
	};
	/**
	 * insert the vehicle details
	 */
	public void newProduct() {
		// Builds the record from the string members, so it must run after the submit handler has
		// copied the fields into them.
		Vehicle_Details vehicle_details = new Vehicle_Details(vehiclemake, vehiclemodel, purchasedate, registration_number, chasis_number, engine_number, vin,userdefined_one,userdefined_two,userdefined_title_one,userdefined_title_two);

		long insert_status = dbHandler.addvehicledetails(vehicle_details);

		if (insert_status != -1) {
			// Fields are cleared only on success, leaving the form ready for another vehicle; on
			// failure the entered data stays for a retry.
			et_vehicle_make.setText("");
			et_vehicle_model.setText("");
			et_purchase_date.setText("");
			et_registration_number.setText("");
			et_chasis_number.setText("");
			et_enginenumber.setText("");
			et_vin.setText("");
			edit_text1.setText("");
			edit_text2.setText("");
			edit_text_title1.setText("");
			edit_text_title2.setText("");
			AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicleActivity.this,R.style.MyAlertDialogStyle);
			builder.setMessage("Vehicle record added successfully");
			builder.setPositiveButton("OK", null);
			builder.show();

		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicleActivity.this,R.style.MyAlertDialogStyle);
			builder.setMessage("Data instertion failed ");
			builder.setPositiveButton("OK", null);
			builder.show();
		}
	}
	@Override
	public void onBackPressed() {
		// The default back handling runs first, then MainActivity is started with the same
		// "odometer" extra used by the back and cancel buttons.
		super.onBackPressed();
		Intent i = new Intent(AddVehicleActivity.this, MainActivity.class);
		i.putExtra("odometer", "2");
		startActivity(i);
		finish();
	}

	/**
	 * Applies the purchase tier limit: at 0 saved vehicles any tier may insert, at 1 to 3 "F" or
	 * "U" is needed, and at 4 or more only "U" is allowed; otherwise a dialog is shown and nothing
	 * is saved.
	 */
	void DoWork(){
		if(Integer.valueOf(vehicle_count)>= 1 && Integer.valueOf(vehicle_count)<= 3)
		{
			// For example, with two saved vehicles and no stored tier (""), this test fails and
			// the purchase prompt appears instead of an insert.
			if(vehicle_purchase.equalsIgnoreCase("F")||vehicle_purchase.equalsIgnoreCase("U")) {

				newProduct();
			}
			else
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicleActivity.this, R.style.MyAlertDialogStyle);
				builder.setTitle("Careminder");
				builder.setMessage("For adding more cars, please make inapp purchase.");
				builder.setPositiveButton("OK", null);
				builder.show();
			}
		} else if (Integer.valueOf(vehicle_count)>= 4) {
			if(vehicle_purchase.equalsIgnoreCase("U"))
			{

				newProduct();
			}
			else
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicleActivity.this, R.style.MyAlertDialogStyle);
				builder.setTitle("Careminder");
				builder.setMessage("For adding more than 5 cars, please make inapp purchase for unlimited tier.");
				builder.setPositiveButton("OK", null);
				builder.show();

			}


		} else if (Integer.valueOf(vehicle_count) == 0) {
			newProduct();
		}

	}
}
