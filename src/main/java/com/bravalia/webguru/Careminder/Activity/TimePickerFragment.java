package com.bravalia.webguru.Careminder.Activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Time picker dialog that opens on the arguments "hour" (0 to 23) and "minute" and reports the
 * chosen time to the listener given to setCallBack.
 */
public class TimePickerFragment extends DialogFragment {

    TimePickerDialog.OnTimeSetListener ontimeSet;

    public void setCallBack(TimePickerDialog.OnTimeSetListener ontime) {
        ontimeSet = ontime;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The form shows times with AM and PM, so the picker does too.
        return new TimePickerDialog(getActivity(), ontimeSet,
                getArguments().getInt("hour"), getArguments().getInt("minute"), false);
    }
}
