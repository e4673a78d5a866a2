/*
 * Lets the user add a new vehicle service record or edit an existing one, then returns to the
 * service list. The PassingValue argument picks the mode: "1" means add, anything else means edit
 * the record named by ServiceId. In edit mode the form is filled from MyDBHandler, and the submit
 * button stays disabled until a field changes. The submit click copies every field into the String
 * fields and then either validates and inserts through newProduct or updates directly. The date
 * field is filled only through a picker dialog whose callback writes the formatted date back into
 * it.
 */
package com.bravalia.webguru.Careminder.Activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.bravalia.webguru.Careminder.DB.MyDBHandler;
import com.bravalia.webguru.Careminder.Model.Vehicle_Service;
import com.bravalia.webguru.Careminder.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AddServiceFragment extends Fragment {
	/**
	 * Input widgets for the seven service fields; their text is read into the matching String
	 * fields on every cancel or submit click.
	 */
	EditText et_garage_name, et_vehicle_service_address, et_service_date, et_service_odometer, et_service_work_desc, et_service_amount, et_service_note;
	/**
	 * Snapshots of the form text, refreshed by each cancel and submit click; newProduct reads
	 * these rather than the widgets, so it must run only after such a snapshot.
	 */
	String garage_name, vehicle_service_address, service_date, service_odometer, service_work_desc, service_amount, service_note, passingvalue;
	FrameLayout submitbtn;
	MyDBHandler dbHandler;
	TextView submit_text;
	LinearLayout cancelbtn;
	SharedPreferences addvehiclepref;
	Toolbar toolbars;
	/**
	 * Bundle ids from the arguments; getInt yields 0 when a key is absent.
	 */
	Integer ServiceId, vehcilevalue;
	/**
	 * Value of the "vehiclecount" preference, used only to decide whether the banner ad is hidden.
	 */
	String vehicle_purchase;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// PassingValue must be present: if it is missing, passingvalue is null and the
		// equalsIgnoreCase checks in onCreateView and the click handlers throw.
		passingvalue = getArguments().getString("PassingValue");
		vehcilevalue = getArguments().getInt("VehicleId");
		ServiceId = getArguments().getInt("ServiceId");


		System.out.println("=====passingvalue" + passingvalue + vehcilevalue + ServiceId);

		// The ads SDK is initialised here, before onCreateView builds and loads the banner
		// request.
		String adid = this.getResources().getString(R.string.banner_ad_unit_id);
		MobileAds.initialize(getActivity(), adid);
		// The handler is created in onCreate so it already exists when onCreateView needs it for
		// the edit-mode lookup.
		dbHandler = new MyDBHandler(getActivity(), null, null, 1);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.add_service, container, false);

		toolbars = (Toolbar) v.findViewById(R.id.tool_bars);
		toolbars.setVisibility(View.GONE);

		addvehiclepref = PreferenceManager.getDefaultSharedPreferences(getActivity());
		// An empty default keeps the ad visible when the preference was never written.
		vehicle_purchase = addvehiclepref.getString("vehiclecount", "");

		// banner add show in the fragment
		AdView mAdView = (AdView) v.findViewById(R.id.adView);
		// The ad is requested before the purchase check, so it loads even when it is then hidden.
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Hide the banner ad for the "F" and "U" purchase states.
		if (vehicle_purchase.equalsIgnoreCase("F") || vehicle_purchase.equalsIgnoreCase("U")) {
			mAdView.setVisibility(View.GONE);
		}
		et_garage_name = (EditText) v.findViewById(R.id.et_garage_name);
		et_vehicle_service_address = (EditText) v.findViewById(R.id.et_vehicle_service_address);
		submit_text = (TextView) v.findViewById(R.id.submit_text);
		et_service_date = (EditText) v.findViewById(R.id.et_service_date);
		et_service_odometer = (EditText) v.findViewById(R.id.et_service_odometer);
		et_service_work_desc = (EditText) v.findViewById(R.id.et_service_work_desc);
		et_service_amount = (EditText) v.findViewById(R.id.et_service_amount);
		et_service_note = (EditText) v.findViewById(R.id.et_service_note);
		cancelbtn = (LinearLayout) v.findViewById(R.id.cancelbtn);
		submitbtn = (FrameLayout) v.findViewById(R.id.submitbtn);

		// Add mode keeps this full red button; edit mode replaces it below with the light variant.
		submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));


		// Sentence capitalisation is applied to the free-text fields only; date, odometer and
		// amount keep their layout-defined input types.
		et_garage_name.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

		et_vehicle_service_address.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
		et_service_work_desc.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
		et_service_note.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

		// Any PassingValue other than "1", compared case-insensitively, selects edit mode.
		if (!passingvalue.equalsIgnoreCase("1")) {


			if (vehcilevalue != null) {

				// In edit mode the button shows UPDATE and starts disabled and light red, so an
				// unchanged record cannot be resubmitted.
				submit_text.setText("UPDATE");
				submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_light_red));

				submitbtn.setEnabled(false);

				// Loads the stored record by ServiceId and copies each of its seven values into
				// the matching field.
				Vehicle_Service vehicle_service = dbHandler.findvehicleservice(ServiceId);
				et_garage_name.setText(vehicle_service.getVehicle_GarageName());
				et_vehicle_service_address.setText(vehicle_service.getVehicleServiceAddress());
				et_service_date.setText(vehicle_service.getVehicleServiceDate());
				et_service_odometer.setText(vehicle_service.getVehiclesServiceOdometer());
				et_service_work_desc.setText(vehicle_service.getVehicle_Service_work_Description());
				et_service_amount.setText(vehicle_service.getVehicle_Service_Amount_Paid());
				et_service_note.setText(vehicle_service.getVehicle_Service_Note());
				// The watchers are attached only after the setText calls above, so the prefill
				// itself does not re-enable the button. The first edit to any of the seven fields
				// switches it back to full red and enabled.
				et_garage_name.addTextChangedListener(new TextWatcher() {

					public void afterTextChanged(Editable arg0) {

						submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
						submitbtn.setEnabled(true);

					}

					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}

					public void onTextChanged(CharSequence s, int start, int before, int count) {

					}
				});

				et_vehicle_service_address.addTextChangedListener(new TextWatcher() {

					public void afterTextChanged(Editable arg0) {

						submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
						submitbtn.setEnabled(true);

					}

					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}

					public void onTextChanged(CharSequence s, int start, int before, int count) {

					}
				});
				et_service_date.addTextChangedListener(new TextWatcher() {

					public void afterTextChanged(Editable arg0) {

						submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
						submitbtn.setEnabled(true);

					}

					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}

					public void onTextChanged(CharSequence s, int start, int before, int count) {

					}
				});

				et_service_odometer.addTextChangedListener(new TextWatcher() {

					public void afterTextChanged(Editable arg0) {

						submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
						submitbtn.setEnabled(true);

					}

					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}

					public void onTextChanged(CharSequence s, int start, int before, int count) {

					}
				});

				et_service_work_desc.addTextChangedListener(new TextWatcher() {

					public void afterTextChanged(Editable arg0) {

						submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
						submitbtn.setEnabled(true);

					}

					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}

					public void onTextChanged(CharSequence s, int start, int before, int count) {

					}
				});

				et_service_amount.addTextChangedListener(new TextWatcher() {

					public void afterTextChanged(Editable arg0) {

						submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
						submitbtn.setEnabled(true);

					}

					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}

					public void onTextChanged(CharSequence s, int start, int before, int count) {

					}
				});
				et_service_note.addTextChangedListener(new TextWatcher() {

					public void afterTextChanged(Editable arg0) {

						submitbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.signinrounded_red));
						submitbtn.setEnabled(true);

					}

					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}

					public void onTextChanged(CharSequence s, int start, int before, int count) {

					}
				});

			} else {

				// Shown only when the edit-mode check on the vehicle id fails; the fields then
				// stay empty.
				Toast.makeText(getActivity(), "vehicle Service data not found", Toast.LENGTH_LONG).show();
			}

		}
		// Show the date picker pop up when click on calendar.
		et_service_date.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				showDatePicker();
			}
		});

		// cacel button click show a pop up for confrim.
		cancelbtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {

				// The cancel handler snapshots the form only so it can decide whether add mode
				// needs a confirmation.
				garage_name = et_garage_name.getText().toString();
				vehicle_service_address = et_vehicle_service_address.getText().toString();
				service_date = et_service_date.getText().toString();
				service_odometer = et_service_odometer.getText().toString();
				service_work_desc = et_service_work_desc.getText().toString();
				service_amount = et_service_amount.getText().toString();
				service_note = et_service_note.getText().toString();



				// In add mode, an untouched form (all seven fields empty) goes straight back. Any
				// typed text asks for confirmation first so the input is not lost silently.
				if (passingvalue.equalsIgnoreCase("1")) {
					if (garage_name.equalsIgnoreCase("") && vehicle_service_address.equalsIgnoreCase("") && service_date.equalsIgnoreCase("")&&
							service_odometer.equalsIgnoreCase("") && service_work_desc.equalsIgnoreCase("") && service_amount.equalsIgnoreCase("")&&
							service_note.equalsIgnoreCase("")) {

						System.out.println("======>.>>>>>>reminderfragment======");

						// Leaving means replacing this fragment with ThreeFragment in the service
						// placeholder container. The same three-step transaction is repeated in
						// each exit path.
						Fragment newFragment = new ThreeFragment();
						FragmentTransaction transaction = getFragmentManager().beginTransaction();

						// Replace whatever is in the service placeholder with this fragment
						transaction.replace(R.id.FRAGMENT_PLACEHOLDER_SERVICE, newFragment);

						// Commit the transaction
						transaction.commit();
					} else {
						// NO does nothing and leaves the form as it is; only YES performs the same
						// replacement as the empty-form path.
						AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
						builder1.setMessage("Are You Sure you want to Cancel?");
						builder1.setNegativeButton("NO", new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {

							}
						});
						builder1.setPositiveButton("YES", new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {
								System.out.println("======>.>>>>>>reminderfragment======");

								Fragment newFragment = new ThreeFragment();
								FragmentTransaction transaction = getFragmentManager().beginTransaction();

								// Replace whatever is in the service placeholder with this fragment
								transaction.replace(R.id.FRAGMENT_PLACEHOLDER_SERVICE, newFragment);

								// Commit the transaction
								transaction.commit();
							}
						});

						builder1.show();

					}
				} else {
					// Edit mode returns without a prompt, even if fields were changed and not
					// saved.
					System.out.println("======>.>>>>>>reminderfragment======");

					Fragment newFragment = new ThreeFragment();
					FragmentTransaction transaction = getFragmentManager().beginTransaction();

					// Replace whatever is in the service placeholder with this fragment
					transaction.replace(R.id.FRAGMENT_PLACEHOLDER_SERVICE, newFragment);

					// Commit the transaction
					transaction.commit();

				}
			}
		});

		// submit button click validates the inputs, then adds or updates the service record
		submitbtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				System.out.println("=====>>>>>>inside the submit"); 
				// These fields must be filled before newProduct runs, because it builds the record
				// from them.
				garage_name = et_garage_name.getText().toString();
				vehicle_service_address = et_vehicle_service_address.getText().toString();
				service_date = et_service_date.getText().toString();
				service_odometer = et_service_odometer.getText().toString();
				service_work_desc = et_service_work_desc.getText().toString();
				service_amount = et_service_amount.getText().toString();
				service_note = et_service_note.getText().toString();

				if (passingvalue.equalsIgnoreCase("1")) {
					// Add mode checks the required fields in a fixed order: date, then work
					// description, then amount. Only the first missing one is reported, in a
					// toast. Garage name, address, odometer and note may be empty.
					if (!service_date.equalsIgnoreCase("")) {
						if (!service_work_desc.equalsIgnoreCase("")) {
							if (!service_amount.equalsIgnoreCase("")) {
								newProduct();
							} else {
								Toast.makeText(getActivity(), "Please Enter The Servcie Amount", Toast.LENGTH_LONG).show();
							}
						} else {
							Toast.makeText(getActivity(), "Please Enter The Description Of Work", Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(getActivity(), "Please Enter The Service Date", Toast.LENGTH_LONG).show();
					}
				} else {
					// Edit mode skips the required-field checks and writes all seven values over
					// the record with this ServiceId.
					long result = dbHandler.updatevehicleservice(garage_name, vehicle_service_address, service_date, service_odometer, service_work_desc, service_amount, service_note, ServiceId);

					// -1 from the handler marks a failed update; any other value is treated as
					// success, and the user stays on the form either way.
					if (result != -1) {

						AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
						builder.setMessage("Service record updated successfully .");
						builder.setPositiveButton("OK", null);
						builder.show();

					} else {

						AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
						builder.setMessage("Data updated failed ");
						builder.setPositiveButton("OK", null);
						builder.show();
					}

				}
			}
		});

		return v;
	}

	public void onDetach() {
		super.onDetach();
	}

	/**
	 * Inserts the snapshot taken by the submit click as a new service for vehcilevalue and reports
	 * the outcome in a dialog.
	 */
	public void newProduct() {
		Vehicle_Service vehicle_service = new Vehicle_Service(vehcilevalue, garage_name, vehicle_service_address, service_date, service_odometer ,service_work_desc, service_amount, service_note);

		long result = dbHandler.addvehicleservice(vehicle_service);

		// As with the update, -1 signals a failed insert.
		if (result != -1) {

			// After a successful insert the form is cleared so another service can be entered
			// without leaving the screen.
			et_garage_name.setText("");
			et_vehicle_service_address.setText("");
			et_service_date.setText("");
			et_service_odometer.setText("");
			et_service_work_desc.setText("");
			et_service_amount.setText("");
			et_service_note.setText("");

			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
			builder.setMessage("Service record added successfully");
			builder.setPositiveButton("OK", null);
			builder.show();
		} else {

			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
			builder.setMessage("Data instertion failed ");
			builder.setPositiveButton("OK", null);
			builder.show();
		}
	}

	private void showDatePicker() {

		// The picker receives today's date as its starting point through a Bundle and reports the
		// chosen date back through ondate.
		DatePickerFragmentForMax date = new DatePickerFragmentForMax();
		/**
		 * Set Up Current Date Into dialog
		 */
		Calendar calender = Calendar.getInstance();
		Bundle args = new Bundle();
		args.putInt("year", calender.get(Calendar.YEAR));
		// Calendar.MONTH is zero-based (January is 0), which is the month form DatePickerDialog
		// also uses.
		args.putInt("month", calender.get(Calendar.MONTH));
		args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
		date.setArguments(args);

		/**
		 * Set Call back to capture selected date
		 */

		FragmentManager fm = getFragmentManager();
		// The callback is set before show so the dialog's result reaches ondate.
		date.setCallBack(ondate);
		date.show(fm, "Date Picker");
	}

	/**
	 * Turns the picked year, zero-based month and day into text and writes it into the date field.
	 * In edit mode that also fires the watcher that enables the button.
	 */
	DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			Calendar cal = Calendar.getInstance();
			// Setting epoch millis first clears the millisecond field, which the six-argument set
			// below leaves untouched; the result is exactly midnight of the chosen day.
			cal.setTimeInMillis(0);
			cal.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
			Date chosenDate = cal.getTime();
			// The date is stored as UK medium-style text, the same string that is saved to the
			// database and later shown when editing.
			DateFormat df_medium_uk = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.UK);
			String df_medium_uk_str = df_medium_uk.format(chosenDate);
			et_service_date.setText(df_medium_uk_str);

		}
	};
}
