/*
 * Combines a commented title item with a tag, adding no methods.
 */
package com.netease.game.gameacademy.base.items.interfaces;

public interface ITagTitleComment extends ITitleComment, ITag {
	
}
