/*
 * Hosts the add-record screen: it sets the title, puts an AddRecordFragment in the fragment
 * container and wires the title bar's right-hand publish text to the fragment's submitRecord. The
 * publish text starts out disabled, and the fragment enables it once its comment input holds text.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.add_record;

import android.view.View;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.BaseTitlebarActivity;
import com.netease.game.gameacademy.find.R;

public class AddRecordActivity extends BaseTitlebarActivity {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void init() {
        super.init();
        getDataBinding().titlebar.setTitle(getString(R.string.add_record));
        AddRecordFragment fragment = new AddRecordFragment();
        // The fragment is tagged with its class name, so it can later be found by that tag.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment,
                        AddRecordFragment.class.getName())
                .commit();
        getDataBinding().titlebar.setRightText(FTPReply.getString(R.string.publish));
        getDataBinding().titlebar.setRightTextEnable(false);
        getDataBinding().titlebar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.submitRecord();
            }
        });
    }
}
