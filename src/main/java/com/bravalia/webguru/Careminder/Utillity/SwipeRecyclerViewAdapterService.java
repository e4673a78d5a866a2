/*
 * Binds service records to swipeable rows showing the stored service date as is, the amount paid
 * with the currency label, the odometer with a short distance unit, and the work description. A
 * tap on the surface opens ServiceFragmentDialog, and the edit icon replaces the service
 * placeholder with AddServiceFragment; both pass PassingValue "2" along with the vehicle and
 * service ids. The delete icon confirms first, then removes the record through ThreeFragment's
 * static database handler and from the caller's list, which the adapter keeps by reference.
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
import com.bravalia.webguru.Careminder.Activity.AddServiceFragment;
import com.bravalia.webguru.Careminder.Activity.ServiceFragmentDialog;
import com.bravalia.webguru.Careminder.Activity.ThreeFragment;
import com.bravalia.webguru.Careminder.Model.Vehicle_Service;
import com.bravalia.webguru.Careminder.R;

import java.util.ArrayList;

public class SwipeRecyclerViewAdapterService extends RecyclerSwipeAdapter<SwipeRecyclerViewAdapterService.SimpleViewHolder> {

    /**
     * The list object the caller handed in; deletes change it directly and getItemCount reports
     * its current size.
     */
    private ArrayList<Vehicle_Service> vehicleList;
    /**
     * Read on each bind for the odometer unit and the currency label.
     */
    SharedPreferences settingspref;
    /**
     * Needed both to show the detail dialog and to swap in the edit fragment within
     * FRAGMENT_PLACEHOLDER_SERVICE.
     */
    FragmentManager fragmanger;
    /**
     * Context on which the delete confirmation dialog is built.
     */
    private Context mContext;

    public SwipeRecyclerViewAdapterService(Context context, FragmentManager fragmanger, SharedPreferences settingspref, ArrayList<Vehicle_Service> objects) {

        this.fragmanger=fragmanger;
        this.vehicleList = objects;
        this.settingspref = settingspref;
        this.mContext = context;

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.swipe_list_service, parent, false);
        SimpleViewHolder viewHolder = new SimpleViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder viewHolder, final int position) {

        final Vehicle_Service item = vehicleList.get(position);

        String odometer = settingspref.getString(Constants.ODOMETER_DETAILS, "");
        String odometerdetails="";
        // Only "Kilometers", in any letter case, gives "Km"; every other value, including the
        // empty default, gives "m".
        if(odometer.equalsIgnoreCase("Kilometers")) {
            odometerdetails = "Km";
        }else {
            odometerdetails = "m";
        }
        // With no currency saved this is empty, so the amount shows alone.
        String currencydeatilsset=settingspref.getString(Constants.currencydetials,"");


        // Unlike the refuelling rows, the date string is shown exactly as stored, with no parsing
        // or reformatting.
        viewHolder.tvservice_date.setText(item.getVehicleServiceDate());
        // The currency label follows the amount directly, with no space between them.
        viewHolder.tvservice_amount.setText(item.getVehicle_Service_Amount_Paid()+currencydeatilsset);
        viewHolder.tv_odometer_note.setText(item.getVehiclesServiceOdometer()+" "+odometerdetails);
        viewHolder.tv_engine_oil.setText(item.getVehicle_Service_work_Description());

        // Drag From Right
        viewHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, viewHolder.swipeLayout.findViewById(R.id.bottom_wrapper));

        // In PullOut mode the bottom view moves in alongside the surface instead of being exposed
        // underneath it.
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

        // Taps on the surface open the read-only dialog, while the icons under it keep their own
        // handlers.
        viewHolder.swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ServiceFragmentDialog dialogFragment = new ServiceFragmentDialog();
                Bundle arguments = new Bundle();

                // ServiceFragmentDialog reads its arguments under these exact keys.
                arguments.putString("PassingValue", "2");
                arguments.putInt("ServiceId", item.getVehicle_service_id());
                arguments.putInt("VehicleId", item.getVehicle_id());
                dialogFragment.setArguments(arguments);
                dialogFragment.show(fragmanger, "dialog");
            }
        });

        viewHolder.imgedit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                System.out.println("=====itemmmmidddd" + item.getVehicle_service_id() + item.getVehicle_id());


                Fragment newFragment = new AddServiceFragment();

                FragmentTransaction transaction = fragmanger.beginTransaction();
                Bundle arguments = new Bundle();

                arguments.putString("PassingValue", "2");
                arguments.putInt("VehicleId", item.getVehicle_id());
                arguments.putInt("ServiceId", item.getVehicle_service_id());
                newFragment.setArguments(arguments);

                // Without addToBackStack, the back button does not undo this replacement.
                transaction.replace(R.id.FRAGMENT_PLACEHOLDER_SERVICE, newFragment);
                transaction.commit();
            }
        });

        viewHolder.imgdelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Choosing NO only dismisses the dialog; nothing is deleted.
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
                        // The swipe manager is told to forget this row's open layout before the
                        // row leaves the list.
                        mItemManger.removeShownLayouts(viewHolder.swipeLayout);
                        System.out.println("====>>>vehcileid" + vehicleList.get(position).getVehicle_service_id());
                        // Needs ThreeFragment to have initialised its static dbHandler; the
                        // database row goes first, then the list entry.
                        ThreeFragment.dbHandler.deletevehicleService(vehicleList.get(position).getVehicle_service_id());
                        vehicleList.remove(position);
                        // After the removal animation, the rows from this position on are rebound
                        // so each listener captures its new index; with 3 rows, deleting row 0
                        // rebinds the remaining 2.
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, vehicleList.size());
                        // Any still-open swipe rows are closed after the list shifts.
                        mItemManger.closeAllItems();

                    }
                });


                builder1.show();


            }
        });

        // Lets the swipe item manager track this row's open state by position as views are
        // recycled.
        mItemManger.bindView(viewHolder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return vehicleList.size();
    }


    @Override
    public int getSwipeLayoutResourceId(int position) {
        // The same SwipeLayout id in every row, used by the item manager to locate the swipe view.
        return R.id.swipe;
    }


    /**
     * Caches the row's views at inflation so each bind skips the findViewById lookups.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        TextView tvservice_amount,tv_engine_oil,tv_odometer_note,tvservice_date;
        ImageView   imgdelete, imgedit;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            tvservice_amount = (TextView) itemView.findViewById(R.id.tvservice_amount);
            tv_engine_oil = (TextView) itemView.findViewById(R.id.tv_engine_oil);
            tv_odometer_note = (TextView) itemView.findViewById(R.id.tv_odometer_note);
            tvservice_date = (TextView) itemView.findViewById(R.id.tvservice_date);

            imgdelete = (ImageView) itemView.findViewById(R.id.imgdelete);
            imgedit = (ImageView) itemView.findViewById(R.id.imgedit);

        }
    }
}
