/*
 * Adds a string parameter map to the shared builder. setParams keeps the given map and returns the
 * builder as T, so calls can chain.
 */
package com.mph.okdroid.builder;

import com.mph.okdroid.OkDroid;

import java.util.Map;

public abstract class BaseHasParamRequestBuilder<T extends BaseHasParamRequestBuilder> extends BaseRequestBuilder<T> {


    protected Map<String, String> params;


    public BaseHasParamRequestBuilder(OkDroid okDroid) {
        super(okDroid);
    }


    public T setParams(Map<String, String> params) {
        this.params = params;
        return (T) this;
    }
}
