package com.netease.game.gameacademy.base.network.bean.course;

import java.io.Serializable;

/** An entry of a course's attachmentList; nothing reads its fields yet. */
public class FreshCourseAttachment implements Serializable {
}
