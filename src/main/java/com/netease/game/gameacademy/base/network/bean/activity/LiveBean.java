/*
 * Empty type that declares no fields or methods.
 */
package com.netease.game.gameacademy.base.network.bean.activity;

public class LiveBean {
}
