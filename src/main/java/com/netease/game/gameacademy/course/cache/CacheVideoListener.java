/*
 * Callback the binder calls when a row is tapped, passing that row's bean.
 */
package com.netease.game.gameacademy.course.cache;

public interface CacheVideoListener {
    void startCache(CacheDownLoadBean video);
}
