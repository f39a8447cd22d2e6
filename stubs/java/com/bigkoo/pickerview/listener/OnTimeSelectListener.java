/** Stand-in for Android-PickerView (not served): hears the time confirmed in a time picker. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** The picked time; v is the view the picker was shown for (null when shown without one). */
    void onTimeSelect(Date date, View v);
}
