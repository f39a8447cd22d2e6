/*
 * Callback the row binder fires after a checkbox change.
 */
package com.netease.game.gameacademy.me.cache;

public interface ICheckListener
{
    public void refreshDeleteButton();
}
