/*
 * Builds a GET request from the URL and headers collected on the shared builder and wraps it in a
 * RequestCall.
 */
package com.jalvario.sdk.okhttp.builder;

import com.jalvario.sdk.okhttp.request.RequestCall;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        return new RequestCall(requestBuilder().get().build());
    }
}
