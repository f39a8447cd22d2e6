/*
 * Drives the attachment screen and repository against a local Backend, signed in as the teacher
 * account before each test and signed out afterwards. The first test asks for attachment 1201 by
 * three repository calls and expects the same file name and size from each. The other two open
 * LoadAttachFileActivity through its router path, then play the runtime storage prompt by hand. In
 * one, the prompt gets an empty answer and a second tap asks again. In the other, the prompt is
 * granted, and the downloaded file opens in another app through a content URI. Robolectric
 * instruments com.netease.loginapi.util so that the package's classes run under its shadows.
 */
package com.netease.game.gameacademy.discover.newcomer;

import com.netease.game.gameacademy.base.App;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.network.bean.newcomer.AttachInfo;
import com.netease.game.gameacademy.base.utils.runtime_permissions.PermissionActivity;
import com.netease.game.gameacademy.find.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * An attachment's file facts, asked for as a course's, a task's and (for a teacher) a plan task's; its file downloads and opens in another app.
 * A storage prompt that is broken off (no answer) asks again on the next tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.netease.loginapi.util")
public class AttachmentTest {
    /**
     * Owns the server, the host property and the sign-in; stop() undoes all three.
     */
    private NewcomerBackendAccess server;

    @Before
    public void start() throws Exception {
        server = new NewcomerBackendAccess();
        // The teacher account is needed for the plan-task route in the first test.
        server.signIn(NewcomerBackendAccess.TEACHER);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void anAttachmentByEachRoute() throws Exception {
        NewComerRepository repository = NewComerRepository.getInstance();
        // Each await blocks until the returned LiveData holds a value, so all three answers are in
        // before the loop body checks them.
        for (AttachInfo info : new AttachInfo[]{NewcomerBackendAccess.await(repository.getAttachment(1201)),
                NewcomerBackendAccess.await(repository.getTaskAttachment(1201)),
                NewcomerBackendAccess.await(repository.getTeacherTaskAttachment(1, 1101, 1201))}) {
            // Name and size are joined into one string so that a mismatch shows both values at
            // once.
            assertEquals("layout-template.pdf 590", info.getName() + " " + info.getSize());
        }
    }

    @Test
    public void aBrokenOffStoragePromptAsksAgainOnTheNextTap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The router only starts the activity. Its intent, with the attach_id extra, is taken from
        // the shadow application and used to build the activity.
        ARouter.getInstance().build("/discover/LoadAttachFileActivity").withLong("attach_id", 1201).navigation();
        LoadAttachFileActivity activity = Robolectric.buildActivity(LoadAttachFileActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        // The file name shows once the attachment facts have loaded, and the load button acts only
        // after that.
        NewcomerBackendAccess.awaitShown(activity, "layout-template.pdf");
        activity.getDataBinding().loadButton.performClick();
        // The load tap starts PermissionActivity, which is built from the intent it was started
        // with.
        PermissionActivity prompt = Robolectric.buildActivity(PermissionActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        // the system breaks the request off: empty answers
        prompt.onRequestPermissionsResult(1, new String[0], new int[0]);

        // A second tap must start another PermissionActivity. A null intent here would mean the
        // broken-off request was taken as settled.
        activity.getDataBinding().loadButton.performClick();
        Intent again = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(again);
        assertEquals(new ComponentName(app, PermissionActivity.class), again.getComponent());
        prompt = Robolectric.buildActivity(PermissionActivity.class, again).setup().get();
        // The second prompt is answered with a denial, which closes it.
        prompt.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void theFileDownloadsAndOpensInAnotherApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the system grants the install-time permission; storage, a fresh install has not been given yet
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        ARouter.getInstance().build("/discover/LoadAttachFileActivity").withLong("attach_id", 1201).navigation();
        LoadAttachFileActivity activity = Robolectric.buildActivity(LoadAttachFileActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        NewcomerBackendAccess.awaitShown(activity, "layout-template.pdf");
        // Both labels come from the app's string resources, so the check holds in any locale.
        assertNotNull(AppUnderTest.shownText(activity, activity.getString(R.string.attach)));
        assertNotNull(AppUnderTest.shownText(activity, activity.getString(R.string.attach_down_load)));

        activity.getDataBinding().loadButton.performClick();
        // a fresh install has no storage yet: the tap asks for it, and the user allows it at the prompt
        PermissionActivity prompt = Robolectric.buildActivity(PermissionActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        // The request recorded on the prompt gives the request code and the permission list that
        // the answer must echo.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(prompt).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // allowing storage writes grants the reading it implies (the platform's split permission) as well
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        prompt.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        String open = activity.getString(R.string.open_attach_with_other_app);
        // The open-with-another-app text appears only after the download finishes.
        NewcomerBackendAccess.awaitShown(activity, open);
        AppUnderTest.shownText(activity, open).performClick();

        Intent view = Shadows.shadowOf(app).getNextStartedActivity();
        // Action and MIME type are joined into one string and compared together.
        assertEquals(Intent.ACTION_VIEW + " application/pdf", view.getAction() + " " + view.getType());
        // the other app reads the downloaded file through the content address
        try (InputStream in = app.getContentResolver().openInputStream(view.getData())) {
            // ISO-8859-1 maps every byte to one character, so binary content decodes without
            // error; %PDF is the PDF header.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        }
    }
}
