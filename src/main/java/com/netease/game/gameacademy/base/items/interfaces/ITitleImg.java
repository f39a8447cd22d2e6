/*
 * Title item extended with a numeric id, highlight flag and subtitle.
 */
package com.netease.game.gameacademy.base.items.interfaces;

public interface ITitleImg extends ITitle {
	public long getId();
	public boolean isHighlighted();
	public String getSubTitle();
}
