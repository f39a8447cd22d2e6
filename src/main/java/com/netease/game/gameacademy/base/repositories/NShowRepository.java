package com.netease.game.gameacademy.base.repositories;

/**
 * The NSHOW screens' repository; their view models hold it and make no request through it.
 */
public class NShowRepository {

    private static final NShowRepository INSTANCE = new NShowRepository();

    public static NShowRepository getInstance() {
        return INSTANCE;
    }
}
