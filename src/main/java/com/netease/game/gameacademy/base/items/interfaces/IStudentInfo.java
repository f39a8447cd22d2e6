/*
 * Read-only view of a student's id, avatar, name, school, class and description.
 */
package com.netease.game.gameacademy.base.items.interfaces;

public interface IStudentInfo {
	String getStudentId();
	String getAvatar();
	String getName();
	String getSchoolName();
	String getClassName();
	String getDescription();
}
