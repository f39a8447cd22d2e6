/*
 * Callback that receives an image as a byte array through onReady.
 */
package com.netease.game.gameacademy.base.utils;

public interface OnShareImageReady {
        void onReady(byte[] imageData);
    }
