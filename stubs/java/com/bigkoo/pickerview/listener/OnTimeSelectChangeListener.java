/** Stand-in for Android-PickerView (not served): hears each turn of a time picker's wheels. */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeChanged(Date date);
}
