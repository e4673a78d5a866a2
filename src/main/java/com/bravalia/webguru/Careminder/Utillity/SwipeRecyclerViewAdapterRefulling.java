/*
 * Binds refuelling entries to swipeable rows. Each row shows the quantity with a volume unit
 * chosen by fuel kind, the date reformatted to UK medium style, the odometer with its unit, and
 * the cost with its currency. All of these labels come from the shared preferences passed in.
 * Tapping a row's surface opens RefullingFragmentDialog, and the edit icon swaps
 * AddRefullingFragment into the refuelling placeholder; both pass PassingValue "2" with the
 * vehicle and refuelling ids. The delete icon asks for confirmation, then removes the entry
 * through OneFragment's static database handler and from the list the caller passed in, which the
 * adapter holds by reference.
 */
package com.bravalia.webguru.Careminder.Utillity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.bravalia.webguru.Careminder.Activity.AddRefullingFragment;
import com.bravalia.webguru.Careminder.Activity.OneFragment;
import com.bravalia.webguru.Careminder.Activity.RefullingFragmentDialog;
import com.bravalia.webguru.Careminder.Model.Vehicle_Refulling;
import com.bravalia.webguru.Careminder.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SwipeRecyclerViewAdapterRefulling extends RecyclerSwipeAdapter<SwipeRecyclerViewAdapterRefulling.SimpleViewHolder> {

    /**
     * The caller's own ArrayList; deletions remove from it in place, and getItemCount reads its
     * size.
     */
    private ArrayList<Vehicle_Refulling> vehicleList;
    /**
     * Source of the unit and currency labels, read again on every bind so a changed setting shows
     * up on the next bind.
     */
    SharedPreferences settingspref;
    /**
     * Shows the detail dialog and runs the edit-fragment transaction, so it must belong to the
     * screen holding FRAGMENT_PLACEHOLDER_REfuliing.
     */
    FragmentManager fragmanger;
    /**
     * Context for the delete confirmation dialog, which is styled with MyAlertDialogStyle.
     */
    private Context mContext;

    public SwipeRecyclerViewAdapterRefulling(Context context, FragmentManager fragmanger, SharedPreferences settingspref, ArrayList<Vehicle_Refulling> objects) {

        this.fragmanger=fragmanger;
        this.vehicleList = objects;
        this.settingspref = settingspref;
        this.mContext = context;

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.swipe_list_refulling, parent, false);
        SimpleViewHolder viewHolder = new SimpleViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder viewHolder, final int position) {

        final Vehicle_Refulling item = vehicleList.get(position);

        // Each label defaults to an empty string, so with nothing saved the numbers appear with a
        // trailing space and no unit.
        String odometer = settingspref.getString(Constants.ODOMETER_DETAILS, "");
        String liquid = settingspref.getString(Constants.VOLUME_LIQUIED_DETAILS, "");
        String gas = settingspref.getString(Constants.VOLUME_GAS_DETAILS, "");
        String currencydeatilsset = settingspref.getString(Constants.currencydetials, "");
        // The entry's own fuel kind; only the part before the first "/" is compared.
        String fuelgasorliquid = item.getVehicleFuelType().split("/")[0];
        // CNG entries use the gas volume unit; every other kind uses the liquid unit.
        if (fuelgasorliquid.equalsIgnoreCase("CNG")) {
            viewHolder.tvrefulling_title.setText(item.getVehicle_Fuel_Quantity() + " " + gas);
            System.out.println("fuelgasorliquid" + fuelgasorliquid);

        } else {
            System.out.println("fuel" + gas);
            System.out.println("fuel222222" + liquid);
            viewHolder.tvrefulling_title.setText(item.getVehicle_Fuel_Quantity() + " " + liquid);
        }

        // A missing date part or non-numeric text throws inside this block; the exception is
        // printed, and the date, odometer and cost views are then left unset for this bind.
        try {
            String get_refullingtdate = item.getVehicleRefullingDate();
            // Expects year, month and day in that order; a month part of "3" becomes Calendar
            // month 2 below, since Calendar counts months from 0.
            String[] refuelllindate = get_refullingtdate.split("-");
            String year = refuelllindate[0];
            String monthOfYear = refuelllindate[1];
            String dayOfMonth = refuelllindate[2];

            Calendar cal = Calendar.getInstance();
            // Zeroing first clears the milliseconds, which cal.set leaves alone, so the date lands
            // exactly at midnight.
            cal.setTimeInMillis(0);
            cal.set(Integer.valueOf(year), Integer.valueOf(monthOfYear) - 1, Integer.valueOf(dayOfMonth), 0, 0, 0);
            Date chosenDate = cal.getTime();
            // The fixed UK locale keeps day-month-year order whatever the device locale is.
            DateFormat df_medium_uk = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.UK);
            String df_medium_uk_str = df_medium_uk.format(chosenDate);
            viewHolder.tvrefulling_date.setText(df_medium_uk_str);
            viewHolder.tv_odometer_note.setText(item.getVehicle_Odometer() + " " + odometer);
            // The cost starts with ", " so it reads as a continuation of the odometer text; the
            // currency label is appended with no space.
            viewHolder.tv_cost.setText(", " + item.getVehicle_Fuel_Total_Coast() + currencydeatilsset);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Drag From Right
        viewHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, viewHolder.swipeLayout.findViewById(R.id.bottom_wrapper));

        // PullOut makes the bottom view slide in with the surface rather than lie uncovered
        // beneath it.
        viewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

        // Handling different events when swiping
        viewHolder.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onClose(SwipeLayout layout) {
                //when the SurfaceView totally cover the BottomView.

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
                //you are swiping.

            }

            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                //when the BottomView totally show.

            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                //when user's hand released.
            }
        });

        // Only the surface view takes this tap, so taps on the revealed icons go to their own
        // listeners instead.
        viewHolder.swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                RefullingFragmentDialog dialogFragment = new RefullingFragmentDialog();
                Bundle arguments = new Bundle();

                // The receiving fragment reads these three arguments by key, so the key strings
                // must match its own.
                arguments.putString("PassingValue", "2");
                arguments.putInt("RefullingId", item.getVehicle_refulling_id());
                arguments.putInt("VehicleId", item.getVehicle_id());
                dialogFragment.setArguments(arguments);
                dialogFragment.show(fragmanger, "dialog");
            }
        });


        viewHolder.imgedit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                System.out.println("=====itemmmmidddd" + item.getVehicle_refulling_id() + item.getVehicle_id());


                Fragment newFragment = new AddRefullingFragment();

                FragmentTransaction transaction = fragmanger.beginTransaction();
                Bundle arguments = new Bundle();

                arguments.putString("PassingValue", "2");
                arguments.putInt("VehicleId", item.getVehicle_id());
                arguments.putInt("RefullingId", item.getVehicle_refulling_id());
                newFragment.setArguments(arguments);

                // The transaction is not added to the back stack, so pressing back will not return
                // to the list through it.
                transaction.replace(R.id.FRAGMENT_PLACEHOLDER_REfuliing, newFragment);
                transaction.commit();
            }
        });

        viewHolder.imgdelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext, R.style.MyAlertDialogStyle);
                builder1.setMessage("Are You Sure you want to Delete?");
                builder1.setNegativeButton("NO", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                builder1.setPositiveButton("YES", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The swipe manager drops this row's open state before the row's position
                        // goes away.
                        mItemManger.removeShownLayouts(viewHolder.swipeLayout);
                        System.out.println("====>>>vehcileid" + vehicleList.get(position).getVehicle_refulling_id());
                        // The row is deleted from the database first; this relies on OneFragment
                        // having set its static dbHandler beforehand.
                        OneFragment.dbHandler.deletevehiclerefulling(vehicleList.get(position).getVehicle_refulling_id());
                        vehicleList.remove(position);
                        // notifyItemRemoved animates the removal. Rebinding every later row then
                        // refreshes the positions their listeners captured; for example, after
                        // deleting row 1 of 4, rows 1 to 3 are rebound with their new indexes.
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, vehicleList.size());
                        // Collapses any other row left open so no stale swipe state remains.
                        mItemManger.closeAllItems();

                    }
                });


                builder1.show();


            }
        });
        // Registers the row with the swipe item manager so its open or closed state follows its
        // position through recycling.
        mItemManger.bindView(viewHolder.itemView, position);

    }

    @Override
    public int getItemCount() {
        return vehicleList.size();
    }


    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same SwipeLayout id, which mItemManger uses to find the swipe view
        // inside a row.
        return R.id.swipe;
    }


    /**
     * Looks up each row's views once per inflation so binds can reuse them.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        TextView tvrefulling_title, tv_cost, tvrefulling_date, tv_odometer_note;
        ImageView imgdelete, imgedit;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            tvrefulling_title = (TextView) itemView.findViewById(R.id.tvrefulling_title);
            tv_cost = (TextView) itemView.findViewById(R.id.tv_cost);
            tvrefulling_date = (TextView) itemView.findViewById(R.id.tvrefulling_date);
            tv_odometer_note = (TextView) itemView.findViewById(R.id.tv_odometer_note);
            imgdelete = (ImageView) itemView.findViewById(R.id.imgdelete);
            imgedit = (ImageView) itemView.findViewById(R.id.imgedit);

        }
    }
}
