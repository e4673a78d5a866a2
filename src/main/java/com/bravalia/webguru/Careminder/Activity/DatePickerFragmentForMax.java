package com.bravalia.webguru.Careminder.Activity;

import android.widget.DatePicker;

/**
 * Date picker whose latest day is today, for dates that are already past.
 */
public class DatePickerFragmentForMax extends DatePickerFragment {

    @Override
    void setBound(DatePicker picker) {
        picker.setMaxDate(System.currentTimeMillis());
    }
}
