/*
 * Holds one okhttp client, created lazily on first use, hands out GET and string-POST builders,
 * and runs calls asynchronously. execute queues the call and, for a successful response, parses
 * the body through the callback on okhttp's thread. It then posts onResponse or onError to the
 * main looper, so parsing is the only callback code that runs off the main thread. RequestCall
 * derives per-request clients from this shared one.
 */
package com.jalvario.sdk.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.jalvario.sdk.okhttp.builder.GetBuilder;
import com.jalvario.sdk.okhttp.builder.PostStringBuilder;
import com.jalvario.sdk.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * The one HTTP client of the SDK. Requests run on okhttp's threads; every callback is delivered
 * on the main thread.
 */
public class OkHttpUtils {
    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile OkHttpUtils mInstance;
    private final OkHttpClient mOkHttpClient;

    private OkHttpUtils(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
    }

    public static OkHttpUtils getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (mInstance == null) {
                    // Created only under the class lock, so a caller that waited on the lock finds
                    // the instance set and skips creating another.
                    mInstance = new OkHttpUtils(new OkHttpClient());
                }
            }
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /**
     * A response outside 2xx is an error; the body is parsed on okhttp's thread.
     */
    public <T> void execute(Call call, final Callback<T> callback, final int id) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResult(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx code such as 404 becomes an IOException naming the code, so
                    // callers see transport and status failures through one error path.
                    if (!response.isSuccessful()) {
                        sendFailResult(call, new IOException("request failed, response code " + response.code()), callback, id);
                        return;
                    }
                    // Parsing happens here, before the response is closed in finally, and a parser
                    // that throws lands in the catch and becomes onError.
                    final T result = callback.parseNetworkResponse(response, id);
                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                        }
                    });
                } catch (Exception e) {
                    sendFailResult(call, e, callback, id);
                } finally {
                    // Closed on every path, including errors, so a result handed to onResponse
                    // must not read the body later.
                    response.close();
                }
            }
        });
    }

    private <T> void sendFailResult(final Call call, final Exception e, final Callback<T> callback, final int id) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        // A new Handler per post is enough, since posting needs only the main looper.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
