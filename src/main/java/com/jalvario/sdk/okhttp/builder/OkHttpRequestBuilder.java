/*
 * Collects the URL and headers in one okhttp Request.Builder. The self-typed parameter lets url
 * and addHeader return the subclass, so a chain can go on to that subclass's own methods, such as
 * content on the POST builder.
 */
package com.jalvario.sdk.okhttp.builder;

import com.jalvario.sdk.okhttp.request.RequestCall;

import okhttp3.Request;

/**
 * The URL and headers of a request; subclasses add the method and body.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    private final Request.Builder builder = new Request.Builder();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        builder.url(url);
        // The cast holds because each subclass names itself as T.
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String key, String val) {
        builder.addHeader(key, val);
        return (T) this;
    }

    protected Request.Builder requestBuilder() {
        return builder;
    }

    public abstract RequestCall build();
}
