/*
 * Shows a 24-hour time picker preset to the device's current local time.
 */
package com.galsano.monitor.util;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment {

    // The hosting activity receives the chosen time
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        // The cast throws a ClassCastException unless the hosting activity implements
        // TimePickerDialog.OnTimeSetListener.
        return new TimePickerDialog(getActivity(),(TimePickerDialog.OnTimeSetListener)getActivity(),
                hour,minutes,true);
    }

}
