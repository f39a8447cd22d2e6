/*
 * Pager adapter that takes its page count and fragments from a replaceable callback, giving zero
 * pages and a null fragment while the callback is null.
 */
package com.netease.game.gameacademy.base.widget.viewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private IPagerAdapterGetItemCallback callback;

    public BaseFragmentPagerAdapter(FragmentManager fm, IPagerAdapterGetItemCallback callback) {
        super(fm);
        this.callback = callback;
    }

    public void setCallback(IPagerAdapterGetItemCallback callback) {
        this.callback = callback;
    }

    public interface IPagerAdapterGetItemCallback {
        Fragment getItem(int postion);

        int getCount();
    }

    @Override
    public int getCount() {
        if (callback != null) {
            return callback.getCount();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // Puts the count in the high 32 bits, e.g. count 3, position 1 gives 3·2^32+1, so a change
        // in count gives every page a new id and FragmentPagerAdapter builds new fragments instead
        // of reusing old ones.
        return ((long) getCount() << 32) + position;
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as changed so notifyDataSetChanged re-instantiates all of them.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        if (callback != null) {
            return callback.getItem(position);
        }
        return null;
    }
}
