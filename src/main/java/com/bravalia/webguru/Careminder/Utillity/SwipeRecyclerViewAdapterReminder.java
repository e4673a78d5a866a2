/*
 * Binds a vehicle's reminders to swipeable rows. Each bind captures the row's reminder and
 * position for three handlers. Tapping the row shows ReminderFragmentDialog on the given fragment
 * manager. Edit swaps AddReminderFragment into the reminder container. Delete, once confirmed,
 * removes the reminder from the database through OneFragment.dbHandler and cancels its alarm, then
 * removes it from the list and notifies the RecyclerView. The library's mItemManger tracks which
 * rows are swiped open; every bind registers its row, and each deletion clears the open state.
 */
package com.bravalia.webguru.Careminder.Utillity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.bravalia.webguru.Careminder.Activity.AddReminderFragment;
import com.bravalia.webguru.Careminder.Activity.OneFragment;
import com.bravalia.webguru.Careminder.Activity.ReminderFragmentDialog;
import com.bravalia.webguru.Careminder.Model.Vehicle_Reminder;
import com.bravalia.webguru.Careminder.R;

import java.util.ArrayList;

/**
 * Lists reminders. Swiping a row reveals edit and delete buttons, and tapping it opens a detail
 * dialog.
 */
public class SwipeRecyclerViewAdapterReminder extends RecyclerSwipeAdapter<SwipeRecyclerViewAdapterReminder.SimpleViewHolder> {

    private ArrayList<Vehicle_Reminder> vehicleList;
    /**
     * The hosting fragment's manager. It shows the detail dialog and runs the edit transaction, so
     * R.id.FRAGMENT_PLACEHOLDER must be in its activity's layout.
     */
    FragmentManager fragmanger;
    private Context mContext;

    /**
     * The list is stored by reference, so deleting a row also shrinks the caller's list.
     */
    public SwipeRecyclerViewAdapterReminder(Context context, FragmentManager fragmanger, ArrayList<Vehicle_Reminder> objects) {

        this.fragmanger = fragmanger;
        this.vehicleList = objects;
        this.mContext = context;

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.swipe_list_reminder, parent, false);
        SimpleViewHolder viewHolder = new SimpleViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder viewHolder, final int position) {

        // Captured here for the tap and edit handlers. The delete handler reads the list again at
        // the bound position instead.
        final Vehicle_Reminder item = vehicleList.get(position);

        viewHolder.tvreminder_title.setText(item.getVehicleTitle());
        // The renewable date is stored as shown in the form, so it needs no formatting.
        viewHolder.tvrenewable_date.setText("Due on " + item.getVehicleReneweable());

        // Drag From Right
        viewHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, viewHolder.swipeLayout.findViewById(R.id.bottom_wrapper));

        // PullOut slides the buttons in next to the row body as it moves aside.
        viewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

        // Tapping the row body opens the read-only dialog with the same argument keys that the
        // edit path uses.
        viewHolder.swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ReminderFragmentDialog dialogFragment = new ReminderFragmentDialog();
                Bundle arguments = new Bundle();

                // The detail dialog gets the same "2", reminder id and vehicle id that the edit
                // button sends.
                arguments.putString("PassingValue", "2");
                arguments.putInt("ReminderId", item.get_id());
                arguments.putInt("VehicleId", item.getVehicle_id());
                dialogFragment.setArguments(arguments);
                dialogFragment.show(fragmanger, "dialog");
            }
        });

        viewHolder.imgedit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Fragment newFragment = new AddReminderFragment();

                FragmentTransaction transaction = fragmanger.beginTransaction();
                Bundle arguments = new Bundle();

                arguments.putString("PassingValue", "2");
                arguments.putInt("VehicleId", item.getVehicle_id());
                arguments.putInt("ReminderId", item.get_id());
                newFragment.setArguments(arguments);

                // Replaces the reminder tab's list in its own container, the one where
                // TabsActivity placed OneFragment, so the other tabs' containers are unchanged.
                transaction.replace(R.id.FRAGMENT_PLACEHOLDER, newFragment);
                transaction.commit();
            }
        });

        viewHolder.imgdelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext, R.style.MyAlertDialogStyle);
                builder1.setMessage("Are You Sure you want to Delete?");
                // An empty listener: NO only dismisses the dialog.
                builder1.setNegativeButton("NO", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                builder1.setPositiveButton("YES", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes this row's layout from the manager's set of open layouts before
                        // the row goes away.
                        mItemManger.removeShownLayouts(viewHolder.swipeLayout);
                        // Read before the list removal below; the bound position is correct only
                        // because earlier deletions rebound the rows after them.
                        int reminderid = vehicleList.get(position).get_id();
                        OneFragment.dbHandler.deletevehiclereminder(reminderid);
                        // The alarm is found as AddReminderFragment.cancelalarm finds it: the
                        // receiver and the reminder id as request code. Left in place, it would
                        // fire for a row that no longer exists.
                        Intent intent = new Intent(mContext, AlarmReceiver.class);
                        // With flag 0, getBroadcast returns a PendingIntent equal to the scheduled
                        // one when the receiver and the request code match. AlarmManager.cancel
                        // then removes every alarm that has an equal PendingIntent.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, reminderid, intent, 0);
                        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
                        alarmManager.cancel(pendingIntent);
                        vehicleList.remove(position);
                        // For example, deleting position 0 of three reminders leaves two, and the
                        // old rows 1 and 2 move up to become 0 and 1.
                        notifyItemRemoved(position);
                        // Rebinds the rows after the removed one so that their click handlers
                        // capture their new positions.
                        notifyItemRangeChanged(position, vehicleList.size());
                        // Closes any row still swiped open, since open state is tracked by
                        // position and positions have just shifted.
                        mItemManger.closeAllItems();
                    }
                });

                builder1.show();
            }
        });
        // Must run on every bind, because rows are recycled. It ties this row to its position so
        // that the manager's open and close calls reach it.
        mItemManger.bindView(viewHolder.itemView, position);

    }

    @Override
    public int getItemCount() {
        // No null check: OneFragment builds this adapter only when the database returned a list.
        return vehicleList.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // The SwipeLayout's id inside each row, the same one the holder looks up.
        return R.id.swipe;
    }

    /**
     * Caches the row's views so binding skips repeated findViewById calls.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        TextView tvreminder_title, tvrenewable_date;
        ImageView imgdelete, imgedit;

        /**
         * Looks each view up once per inflated row. Recycled rows reuse these references on every
         * bind.
         */
        public SimpleViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            tvreminder_title = (TextView) itemView.findViewById(R.id.tvreminder_title);
            tvrenewable_date = (TextView) itemView.findViewById(R.id.tvrenewable_date);
            imgdelete = (ImageView) itemView.findViewById(R.id.imgdelete);
            imgedit = (ImageView) itemView.findViewById(R.id.imgedit);
        }
    }
}
