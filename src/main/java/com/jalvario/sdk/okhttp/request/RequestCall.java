/*
 * Wraps a built request with optional connect and read timeouts in milliseconds. execute derives a
 * client with those timeouts from the shared one and hands the call to OkHttpUtils.execute.
 */
package com.jalvario.sdk.okhttp.request;

import com.jalvario.sdk.okhttp.OkHttpUtils;
import com.jalvario.sdk.okhttp.callback.Callback;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * One built request with its own timeouts; execute sends it through the shared client.
 */
public class RequestCall {
    private final Request request;
    /**
     * Zero, the default, keeps the shared client's timeout, and only values above zero are
     * applied.
     */
    private long connTimeOut;
    private long readTimeOut;

    public RequestCall(Request request) {
        this.request = request;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public <T> void execute(Callback<T> callback) {
        // newBuilder starts from the shared client's settings, and changing them here leaves the
        // shared client unchanged.
        OkHttpClient.Builder builder = OkHttpUtils.getInstance().getOkHttpClient().newBuilder();
        if (connTimeOut > 0) {
            builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
        }
        if (readTimeOut > 0) {
            builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        }
        // Always passes id 0 to the callback.
        OkHttpUtils.getInstance().execute(builder.build().newCall(request), callback, 0);
    }
}
