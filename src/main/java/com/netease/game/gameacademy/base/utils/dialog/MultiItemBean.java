/*
 * Empty item type; MultiLineDialog registers MultiItemBinder for this class.
 */
package com.netease.game.gameacademy.base.utils.dialog;

public class MultiItemBean {
}
