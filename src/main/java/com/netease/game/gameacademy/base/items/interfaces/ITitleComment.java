/*
 * Title item with id, highlight flag and subtitle, plus a comment string.
 */
package com.netease.game.gameacademy.base.items.interfaces;

public interface ITitleComment extends ITitleImg{
	String getComment();
}
