package com.netease.game.gameacademy.base.utils.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The consent dialog (J8) as the course home shows it: back does not close it; accepting stores the consent and closes it. */
@RunWith(RobolectricTestRunner.class)
public class NewProtocolDialogTest {

    @Test
    public void onlyAcceptClosesItAndStoresTheConsent() {
        assertTrue(Configuration.getInstance().getBoolean("FIRST_SHOW_NEW_PROTOCOL_DIALOG"));
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewProtocolDialog consent = new NewProtocolDialog();
        consent.show(home.getSupportFragmentManager(), "NewProtocolDialog");
        ShadowLooper.idleMainLooper();
        Dialog dialog = consent.getDialog();

        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_accept).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(Configuration.getInstance().getBoolean("FIRST_SHOW_NEW_PROTOCOL_DIALOG"));
    }
}
