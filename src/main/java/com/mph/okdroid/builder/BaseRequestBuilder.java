/*
 * Base for fluent request builders. It holds the OkDroid instance, the URL and the tag, and each
 * setter returns this cast to the subtype T.
 */
package com.mph.okdroid.builder;

import com.mph.okdroid.OkDroid;

/**
 * setTag(),setUrl()
 */
public abstract class BaseRequestBuilder<T extends BaseRequestBuilder> {

    protected OkDroid droid;

    protected String url;
    protected Object tag;


    public BaseRequestBuilder(OkDroid okDroid) {
        this.droid = okDroid;
    }


    public T setTag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public T setUrl(String url) {
        this.url = url;
        return (T) this;
    }

}
