/*
 * Takes the consent dialog through back, a link and accept on a bare FragmentActivity, starting
 * from fresh settings where the first-show flag is true. Back must leave the dialog showing. The
 * first clickable span of its text must start the agreement activity with type 0, whose title
 * shows and whose back button finishes it. Only the accept button may close the dialog, and it
 * turns the flag false. The looper is idled after each action so queued dialog work has run before
 * the checks.
 */
package com.netease.game.gameacademy.base.utils.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.login.LoginAgreementActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The consent dialog as the course home shows it: back does not close it, its links open the agreement pages,
 * and accepting stores the consent and closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewProtocolDialogTest {

    @Test
    public void onlyAcceptClosesItAndStoresTheConsent() throws Exception {
        // Fresh settings keep the starting flag independent of anything an earlier test stored.
        com.netease.game.gameacademy.base.AppUnderTest.freshSettings(RuntimeEnvironment.getApplication());
        assertTrue(Configuration.getInstance().getBoolean("FIRST_SHOW_NEW_PROTOCOL_DIALOG"));
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewProtocolDialog consent = new NewProtocolDialog();
        consent.show(home.getSupportFragmentManager(), "NewProtocolDialog");
        ShadowLooper.idleMainLooper();
        Dialog dialog = consent.getDialog();

        // Only the up event is sent; the dialog has to swallow it rather than dismiss.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());

        // the service agreement's link opens its page
        Application app = RuntimeEnvironment.getApplication();
        // The router is prepared for this app before the link is tapped, since the link opens its
        // page through it.
        com.netease.game.gameacademy.base.AppUnderTest.pointRouterAt(app);
        TextView content = dialog.findViewById(R.id.tv_content);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        Intent page = null;
        // The page starts asynchronously, so the looper is idled every 10 ms for up to 5 seconds
        // until a start is queued.
        for (long end = System.currentTimeMillis() + 5000; page == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            ShadowLooper.idleMainLooper();
            page = Shadows.shadowOf(app).getNextStartedActivity();
        }
        assertEquals(LoginAgreementActivity.class.getName(), page.getComponent().getClassName());
        // The fallback 1 is what an absent extra would give, so reading 0 shows the link passed
        // type 0.
        assertEquals(0, page.getIntExtra("type", 1));
        LoginAgreementActivity agreement = Robolectric.buildActivity(LoginAgreementActivity.class, page).setup().get();
        assertNotNull(com.netease.game.gameacademy.base.AppUnderTest.shownText(agreement, agreement.getString(R.string.service_agreement_title)));
        ImageView back = agreement.findViewById(R.id.iv_leftImage);
        assertNotNull(back.getDrawable());
        // The title bar's back arrow finishes the agreement page.
        back.performClick();
        assertTrue(agreement.isFinishing());

        dialog.findViewById(R.id.tv_accept).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // The stored flag is now false, so the consent dialog counts as answered.
        assertFalse(Configuration.getInstance().getBoolean("FIRST_SHOW_NEW_PROTOCOL_DIALOG"));
    }
}
