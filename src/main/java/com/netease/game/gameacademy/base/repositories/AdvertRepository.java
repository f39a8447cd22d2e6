/*
 * Lazily creates a single shared AdvertRepository through double-checked locking on a volatile
 * field; it holds no other state.
 */
package com.netease.game.gameacademy.base.repositories;

public class AdvertRepository {
    private static volatile AdvertRepository instance;

    private AdvertRepository() {
    }

    public static AdvertRepository getInstance() {
        if (instance == null) {
            synchronized (AdvertRepository.class) {
                if (instance == null) {
                    instance = new AdvertRepository();
                }
            }
        }
        return instance;
    }
}
