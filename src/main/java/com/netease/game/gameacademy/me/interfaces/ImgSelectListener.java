/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.netease.game.gameacademy.me.interfaces;

public interface ImgSelectListener {

}
