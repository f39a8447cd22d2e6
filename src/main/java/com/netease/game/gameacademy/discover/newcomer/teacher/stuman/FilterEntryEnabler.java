/*
 * Runnable that re-enables the parent fragment's filter entry view; the fragment posts it 50 ms
 * after the filter popup is dismissed.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.stuman;

import com.netease.game.gameacademy.find.R;

class FilterEntryEnabler implements Runnable {
    final StuManagementFragment fragment;
    FilterEntryEnabler(StuManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.getParentFragment().getView().findViewById(R.id.llxxgl).setEnabled(true);
    }
}
