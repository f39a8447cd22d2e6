/** Stand-in for Android-PickerView (not served): hears the option confirmed in an options picker. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** Indexes of the picked option in each column (one column here: options2 and options3 are 0). */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
