/*
 * Base item contract: an integer title type and the title text.
 */
package com.netease.game.gameacademy.base.items.interfaces;

public interface ITitle {
	public int getTitleType();
	public String getTitle();
}
