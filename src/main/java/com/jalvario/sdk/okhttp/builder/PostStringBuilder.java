/*
 * Builds a POST request whose body is the given string.
 */
package com.jalvario.sdk.okhttp.builder;

import com.jalvario.sdk.okhttp.request.RequestCall;

import okhttp3.RequestBody;

/**
 * Posts a string as UTF-8; its content type is the one that the caller's header names.
 */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    /**
     * Stays empty unless content is called, which gives a POST with an empty body.
     */
    private String content = "";

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    @Override
    public RequestCall build() {
        // A null media type leaves the body without a content type of its own.
        return new RequestCall(requestBuilder().post(RequestBody.create(null, content)).build());
    }
}
