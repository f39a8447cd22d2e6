/*
 * Tagged title item that also carries a description string.
 */
package com.netease.game.gameacademy.base.items.interfaces;

public interface ITagTitleDescription extends ITitleImg, ITag{
	String getDescription();
}
