package com.bravalia.webguru.Careminder.Activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

/**
 * Date picker dialog that opens on the arguments "year", "month" (0-based) and "day" and reports
 * the chosen date to the listener given to setCallBack. Any day can be chosen.
 */
public class DatePickerFragment extends DialogFragment {

    DatePickerDialog.OnDateSetListener ondateSet;

    public void setCallBack(DatePickerDialog.OnDateSetListener ondate) {
        ondateSet = ondate;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), ondateSet,
                args.getInt("year"), args.getInt("month"), args.getInt("day"));
        setBound(dialog.getDatePicker());
        return dialog;
    }

    /**
     * Limits the days that can be chosen; this picker has no limit.
     */
    void setBound(DatePicker picker) {
    }
}
