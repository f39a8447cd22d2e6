/*
 * Row model built by StudentListConsumer for StudentInfoViewBinder. getStudentId returns the
 * school, getClassName the watch-live text, getSchoolName the learning time, and getDescription
 * null.
 */
package com.netease.game.gameacademy.discover.newcomer.backup.stu_man;

import com.netease.game.gameacademy.base.items.interfaces.IStudentInfo;

public class StudentModel implements IStudentInfo {
    public String name;
    public String avatar;
    public String watchLiveText;
    public String learningTime;
    public String school;

    @Override
    public String getStudentId() {
        return school;
    }

    @Override
    public String getClassName() {
        return watchLiveText;
    }

    @Override
    public String getSchoolName() {
        return learningTime;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return null;
    }
}
