/*
 * Carries one decoded BeanFactory result plus a status, tagged with the requestCode fixed at
 * construction so callers can match results to requests; factory stays null and status 0 until
 * set.
 */
package com.netease.game.gameacademy.base.network;

import com.netease.game.gameacademy.base.network.bean.BeanFactory;

public class ApiResponse<T> {
    private BeanFactory<T> factory;
    private int status;
    private int requestCode;

    public ApiResponse(int requestCode){
        this.requestCode = requestCode;
    }

    public BeanFactory<T> getFactory() {
        return factory;
    }

    public int getStatus() {
        return status;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setFactory(BeanFactory<T> factory) {
        this.factory = factory;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
