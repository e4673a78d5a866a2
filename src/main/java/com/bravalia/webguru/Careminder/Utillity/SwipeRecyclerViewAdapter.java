/*
 * Binds stored vehicles to swipeable rows. The constructor keeps the context and the list.
 * onBindViewHolder fills each row and attaches three handlers, which capture the row's item and
 * position. Delete asks for confirmation, then removes the vehicle from the database through
 * FirstFragmentSwipe.dbHandler, removes it from the list, and notifies the RecyclerView. Tap and
 * edit each start another screen and finish the current one. The library's mItemManger tracks
 * which rows are swiped open, and every bind registers its row with it.
 */
package com.bravalia.webguru.Careminder.Utillity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.bravalia.webguru.Careminder.Activity.AddVehicleActivity;
import com.bravalia.webguru.Careminder.Activity.FirstFragmentSwipe;
import com.bravalia.webguru.Careminder.Activity.TabsActivity;
import com.bravalia.webguru.Careminder.Model.Vehicle_Details;
import com.bravalia.webguru.Careminder.R;

import java.util.ArrayList;

/**
 * Lists vehicles. Swiping a row reveals edit and delete buttons, and tapping it opens the
 * vehicle's tabs.
 */
public class SwipeRecyclerViewAdapter extends RecyclerSwipeAdapter<SwipeRecyclerViewAdapter.SimpleViewHolder> {

    /**
     * Null when no vehicle is stored. The list is kept by reference, so deleting a row also
     * shrinks the caller's list.
     */
    private ArrayList<Vehicle_Details> vehicleList;
    /**
     * Must be an Activity: the tap and edit handlers cast it to Activity so that they can finish
     * it.
     */
    private Context mContext;

    public SwipeRecyclerViewAdapter(Context context, ArrayList<Vehicle_Details> objects) {
        this.mContext = context;
        this.vehicleList = objects;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.swipe_list_vehicle, parent, false);
        return new SimpleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder viewHolder, final int position) {

        // The item and the position are fixed when the row is bound. The position stays correct
        // after a deletion only because the rows after it are rebound.
        final Vehicle_Details item = vehicleList.get(position);

        viewHolder.tvvehicle_make.setText(item.getVehicle_make());
        viewHolder.tvvehicle_model.setText(item.getVehicle_model());
        viewHolder.tvvehicle_registration.setText(item.getVehicle_rg_number());

        // Drag From Right
        viewHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, viewHolder.swipeLayout.findViewById(R.id.bottom_wrapper));
        // PullOut slides the buttons in next to the row body as it moves aside.
        viewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

        // The list screen is finished on leaving it, as when adding a vehicle: the vehicle and
        // form screens go back by starting MainActivity again.
        viewHolder.swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, TabsActivity.class);
                // These misspelled "vehcile_" keys are the ones TabsActivity reads, so any
                // renaming must be done on both sides.
                i.putExtra("vehcile_id", item.getVehicle_id());
                i.putExtra("vehcile_make", item.getVehicle_make());
                i.putExtra("vehcile_model", item.getVehicle_model());
                i.putExtra("vehcile_registration", item.getVehicle_rg_number());
                mContext.startActivity(i);
                ((Activity) mContext).finish();
            }
        });

        viewHolder.imgedit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, AddVehicleActivity.class);
                // "2" is the same PassingValue that the reminder edit button sends; the list tabs'
                // add buttons send "1".
                i.putExtra("PassingValue", "2");
                i.putExtra("vehcile_id", item.getVehicle_id());
                mContext.startActivity(i);
                ((Activity) mContext).finish();
            }
        });

        viewHolder.imgdelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext, R.style.MyAlertDialogStyle);
                builder1.setMessage("Are You Sure you want to Delete?");
                // A null listener leaves NO only to dismiss the dialog.
                builder1.setNegativeButton("NO", null);
                builder1.setPositiveButton("YES", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes this row's layout from the manager's set of open layouts before
                        // the row goes away.
                        mItemManger.removeShownLayouts(viewHolder.swipeLayout);
                        // The vehicle's id is read from the list at the bound position, which must
                        // happen before the list removal on the next line.
                        FirstFragmentSwipe.dbHandler.deletevehicle(vehicleList.get(position).getVehicle_id());
                        vehicleList.remove(position);
                        // For example, deleting position 1 of four rows leaves three, and the old
                        // rows 2 and 3 move up to become 1 and 2.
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
        // A null list gives zero rows, so onBindViewHolder is never called with a null list.
        return vehicleList == null ? 0 : vehicleList.size();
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
        TextView tvvehicle_make, tvvehicle_model, tvvehicle_registration;
        ImageView imgdelete, imgedit;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            tvvehicle_make = (TextView) itemView.findViewById(R.id.tvvehicle_make);
            tvvehicle_model = (TextView) itemView.findViewById(R.id.tvvehicle_model);
            tvvehicle_registration = (TextView) itemView.findViewById(R.id.tvvehicle_registration);
            imgdelete = (ImageView) itemView.findViewById(R.id.imgdelete);
            imgedit = (ImageView) itemView.findViewById(R.id.imgedit);
        }
    }
}
