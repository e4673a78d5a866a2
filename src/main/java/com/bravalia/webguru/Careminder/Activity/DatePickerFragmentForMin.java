package com.bravalia.webguru.Careminder.Activity;

import android.widget.DatePicker;

/**
 * Date picker whose earliest day is today, for dates that must lie ahead.
 */
public class DatePickerFragmentForMin extends DatePickerFragment {

    @Override
    void setBound(DatePicker picker) {
        picker.setMinDate(System.currentTimeMillis());
    }
}
