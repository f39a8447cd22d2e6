package com.netease.game.gameacademy.discover.newcomer;

import com.netease.game.gameacademy.base.App;
import static org.junit.Assert.assertEquals;

import com.netease.game.gameacademy.base.network.bean.newcomer.AttachInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J41: an attachment's file facts, asked for as a course's, a task's and (for a teacher) a plan task's. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AttachmentTest {
    private NewcomerBackendAccess server;

    @Before
    public void start() throws Exception {
        server = new NewcomerBackendAccess();
        server.signIn(NewcomerBackendAccess.TEACHER);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void anAttachmentByEachRoute() throws Exception {
        NewComerRepository repository = NewComerRepository.getInstance();
        for (AttachInfo info : new AttachInfo[]{NewcomerBackendAccess.await(repository.getAttachment(1201)),
                NewcomerBackendAccess.await(repository.getTaskAttachment(1201)),
                NewcomerBackendAccess.await(repository.getTeacherTaskAttachment(1, 1101, 1201))}) {
            assertEquals("layout-template.pdf 24576", info.getName() + " " + info.getSize());
        }
    }
}
