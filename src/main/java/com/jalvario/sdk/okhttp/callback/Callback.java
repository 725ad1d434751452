/*
 * Splits the handling of a response into a parse step and two outcome callbacks, all called by
 * OkHttpUtils.execute.
 */
package com.jalvario.sdk.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * parseNetworkResponse runs on okhttp's thread; onError and onResponse on the main thread.
 */
public abstract class Callback<T> {

    /**
     * Called only for 2xx responses, and any exception thrown here goes to onError instead of
     * onResponse.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
