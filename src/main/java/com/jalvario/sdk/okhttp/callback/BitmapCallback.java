/*
 * Decodes the response body into a bitmap on okhttp's thread and leaves onError and onResponse to
 * the subclass.
 */
package com.jalvario.sdk.okhttp.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.Response;

/**
 * The bitmap is null when the body is no image.
 */
public abstract class BitmapCallback extends Callback<Bitmap> {

    @Override
    public Bitmap parseNetworkResponse(Response response, int id) throws Exception {
        // Reads the stream here, and OkHttpUtils closes the response afterwards.
        return BitmapFactory.decodeStream(response.body().byteStream());
    }
}
