/*
 * Fetches one native ad for a slot, builds its view and reports its tracking events.
 * addParentGroup stores the container, creates the NativeRelative view and posts message 0 so the
 * handler calls requestAd. The JSON response is parsed into code and wxad, and responseHandle
 * loads the video or first image into the view and copies the monitor URL lists through loadUrl.
 * showAd later puts the view into the container and sends the show trackers, while touch callbacks
 * from the view drive click, close and error reporting. Failures go through reflux, which tells
 * the listener and drops the handler, and activity lifecycle callbacks pause or resume the view.
 */
package com.jalvario.sdk.nativeexpress;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvario.sdk.bean.ApiBean;
import com.jalvario.sdk.bean.RequestBean;
import com.jalvario.sdk.helper.AdTouchListener;
import com.jalvario.sdk.helper.LogTag;
import com.jalvario.sdk.okhttp.OkHttpUtils;
import com.jalvario.sdk.okhttp.callback.BitmapCallback;
import com.jalvario.sdk.okhttp.callback.StringCallback;
import com.jalvario.sdk.util.RequestJson;
import com.jalvario.sdk.util.RichConstant;
import com.google.gson.Gson;

import java.lang.ref.SoftReference;
import java.util.List;

import okhttp3.Call;

/**
 * NativeHeadAd calls setListener, then addParentGroup, and later showAd from nativeShow.
 */
public class ArSspNativeAd implements AfterGetNativeIBiz {
    private static final String TAG = "ArSspNativeAd";
    /**
     * Copied from the ad by loadUrl; the value 3 makes clickPage the download URL, and the value
     * is also passed to clickEvent.
     */
    private int interactionType;
    /**
     * Measured size of the container, read in a posted runnable after layout; both are 0 until
     * that runs, and they are sent with every tracking and click report.
     */
    private float width, height;

    /**
     * Ad view created by addParentGroup; its touch coordinates and times feed each report.
     */
    private NativeRelative nativeRelative;
    private NativeParentIBiz listener;
    private ViewGroup vg;

    //逻辑参数
    private Activity context;
    /**
     * Filled from the response in requestAd; showAd needs code 200 and a non-null wxad, so with
     * the defaults 0 and null it fails.
     */
    private ApiBean.WxadBean wxad;
    private int code;
    private String adslotId;

    private Gson gson;

    //解析的参数
    private String clickPage;
    /**
     * Set by loadUrl together with clickPage; reportClick opens a page only when clickPage is
     * non-empty, and passes an empty string in place of an empty or null deepLink.
     */
    private String deepLink;
    private String packageName;

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    /**
     * Read through getActivity so the lifecycle callbacks react only to this ad's activity; once
     * the reference is cleared, the identity checks fail and no callback acts.
     */
    protected SoftReference<Activity> mSoftActivity;
    /**
     * Last value handed to touchEvent, forwarded with every report; true until the first touch
     * arrives.
     */
    private boolean click = true;

    public ArSspNativeAd(Activity context, String adslotId) {
        this.context = context;
        this.adslotId = adslotId;
        gson = new Gson();

        if (lifecycleCallbacks != null) {
            context.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        mSoftActivity = new SoftReference<>(context);
        // Registered on the application, so it receives every activity's events and filters them
        // by identity with getActivity.
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // nativeRelative exists only once addParentGroup has run.
                if (activity == getActivity() && nativeRelative != null) {
                    nativeRelative.onResume();
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                if (activity == getActivity() && nativeRelative != null) {
                    nativeRelative.onPause();
                }
            }

            // Stopped and destroyed are both treated as a pause; destroyed also unregisters this
            // callback, so it no longer holds the ad and its activity.
            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                if (activity == getActivity() && nativeRelative != null) {
                    nativeRelative.onPause();
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (getActivity() == activity) {
                    if (nativeRelative != null) {
                        nativeRelative.onPause();//设置暂停
                    }
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        };
        context.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }


    /**
     * Returns null when the soft reference has been cleared or reading it throws.
     */
    protected Activity getActivity() {

        try {
            return mSoftActivity != null ? mSoftActivity.get() : null;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Sends one list of tracking URLs through RichConstant with the touch data, the container size
     * and click; a null or empty list sends nothing, and any throwable is dropped, so a failed
     * report never reaches the listener.
     */
    private void adUploading(List<String> list, float downX, float downY, float upX,
                             float upY, float reDownX, float reDowny, float reUpX, float reUpY,
                             long downTime, long upTime) {
        try {
            if (list == null || list.isEmpty()) {
                return;
            }
            RichConstant.fetchWinNoticeTrackingUrl(context,
                    list, downX,
                    downY,
                    upX,
                    upY,
                    reDownX,
                    reDowny,
                    reUpX,
                    reUpY,
                    width,
                    height,
                    downTime,
                    upTime,
                    click);
        } catch (Throwable e) {

        }
    }

    /**
     * Each list is filled by loadUrl from the monitor whose type matches, and stays null when the
     * response has no such monitor; adUploading and reportClick skip null or empty lists.
     */
    private List<String> win_notice_url;

    /**
     * clickUrls are sent on every touch by reportClick, while the download lists go to clickEvent.
     */
    private List<String> clickUrls,
            downloadUrl, downloadedUrl;

    private List<String> openDpTrackingUrls;

    private List<String> deeplinkTrackingUrls;
    private List<String> deepNoInstalledUrls;
    private List<String> deepInstalledUrls;
    private List<String> deepLinkErrorUrls;
    private List<String> deepLinkBeforeUrls;

    private List<String> closeUrls;
    private List<String> installTrackingUrls;
    private List<String> installedTrackingUrls;

    //视频类数据
    private List<String> videoLoadSuccessTrackingUrls;//视频加载成功跟踪
    private List<String> videoLoadErrorTrackingUrls;//视频加载失败跟踪
    private List<String> videoStartTrackingUrls,
            videoFirstQuartileTrackingUrls, videoMidpointTrackingUrls,
            videoThirdQuartileTrackingUrls,
            videoEndTrackingUrls,
            videoSkipTrackingUrls,
            videoFullTrackingUrls,
            videoExitFullTrackingUrls, videoClickTrackingUrls;
    private List<String> videoDownTouchTrackingUrls;//点击跟踪
    private List<String> videoUpTouchTrackingUrls;//点击跟踪

    private List<String> videoStopTrackingUrls;//停止跟踪
    private List<String> videoResumeTrackingUrls;//继续播放

    private List<String> videoPlayErrorTrackingUrls;//播放失败跟踪

    private List<String> videoCloseTrackingUrls;//关闭跟踪
    private List<String> videoMuteTrackingUrls;//静音
    private List<String> videoCancelMuteTrackingUrls;//取消静音
    private List<String> videoContinueTrackingUrls;//视频继续跟踪

    /**
     * Sends the click trackers first, then opens the click target. For example, a non-empty
     * clickPage with a null deepLink leads to clickLoadPage with an empty string and clickPage; an
     * empty clickPage opens nothing.
     */
    private void reportClick(float downX, float downY, float upX,
                                  float upY, float reDownX, float reDowny, float reUpX, float reUpY,
                                  long downTime, long upTime) {
        try {
            if (clickUrls != null && !clickUrls.isEmpty()) {
                RichConstant.fetchClickTrackingUrl(context, clickUrls,
                        downX,
                        downY,
                        upX,
                        upY,
                        reDownX,
                        reDowny,
                        reUpX,
                        reUpY,
                        width,
                        height,
                        downTime,
                        upTime, click);
            }
            if (!TextUtils.isEmpty(clickPage)) {

                if (TextUtils.isEmpty(deepLink)) {
                    clickLoadPage("",
                            clickPage, downX, downY, upX, upY,
                            reDownX, reDowny, reUpX, reUpY, downTime, upTime);
                } else {
                    clickLoadPage(deepLink,
                            clickPage, downX, downY, upX, upY,
                            reDownX, reDowny, reUpX, reUpY, downTime, upTime);
                }
            }
        } catch (Throwable e) {

        }
    }

    private void clickLoadPage(String deepLink,
                               String clickAdUrl, float downX,
                               float downY,
                               float upX,
                               float upY, float reDownX, float reDowny,
                               float reUpX, float reUpY,
                               long downTime, long upTime) {
        // The target is opened only while the ad view exists.
        if (nativeRelative == null) return;
        try {
            LogTag.d(TAG, "downX==" + downX + "---"
                    + downY + "---"
                    + upX + "---" + upY + "----" + width + "----" + height);
            // clickEvent also receives the download, install and deep-link tracker lists, so
            // loadUrl must have filled them before the first click.
            RichConstant.clickEvent(packageName, deepLink, clickAdUrl, context, interactionType,
                    downX,
                    downY,
                    upX,
                    upY,
                    reDownX,
                    reDowny,
                    reUpX,
                    reUpY,
                    width,
                    height,
                    downTime,
                    upTime,
                    downloadUrl,
                    downloadedUrl,
                    installTrackingUrls,
                    installedTrackingUrls,
                    deeplinkTrackingUrls,
                    deepNoInstalledUrls,
                    deepInstalledUrls, openDpTrackingUrls, click
            );
        } catch (Throwable e) {

        }
    }

    /**
     * Reached from the view's skipEvent, so nativeRelative is set when its touch fields are read.
     * Sends the close trackers, empties the container and tells the listener; with no listener it
     * returns before the handler is dropped.
     */
    private void closeAd() {
        adUploading(closeUrls, nativeRelative.downX, nativeRelative.downY,
                nativeRelative.upX, nativeRelative.upY, nativeRelative.reDownX,
                nativeRelative.reDowny, nativeRelative.reUpX, nativeRelative.reUpY,
                nativeRelative.downTime, nativeRelative.upTime);

        if (vg != null) {
            vg.removeAllViews();
        }
        if (listener == null) return;
        LogTag.d(TAG, "skipEvent----   ");
        listener.onDismiss();

        if (mHandler != null) {
            mHandler.removeMessages(1);
        }
        mHandler = null;
    }

    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that creates
     * this object, and that thread needs a Looper. reflux and closeAd set it to null, after which
     * no further request or message is sent.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is posted by addParentGroup; removing queued 0 messages after the call
            // means one post leads to one request even if duplicates were queued.
            if (msg.what == 0) {//请求广告数据
                requestAd(nativeRelative);
                this.removeMessages(0);
            }
        }
    };

    /**
     * Must run after the response has been handled, because it checks the same four conditions as
     * requestAd's response. Called before the response arrives (code still 0), it reports failure
     * through reflux and drops the handler. On success the view replaces the container's children
     * and the show trackers are sent.
     */
    public void showAd() {

        try {
            if (code != 200 || wxad == null || vg == null || nativeRelative == null) {
                reflux("广告加载失败");
                return;
            }

            // With no listener set, this call throws into the catch below, so the view is not
            // added and no tracker is sent.
            listener.onShow();
            if (vg != null) {
                vg.removeAllViews();
            }
            vg.addView(nativeRelative);


            if (mHandler != null) {

                mHandler.sendEmptyMessage(1);
            }


            adUploading(win_notice_url, nativeRelative.downX, nativeRelative.downY,
                    nativeRelative.upX, nativeRelative.upY, nativeRelative.reDownX,
                    nativeRelative.reDowny, nativeRelative.reUpX, nativeRelative.reUpY,
                    nativeRelative.downTime, nativeRelative.upTime);

        } catch (Throwable e) {

        }
    }

    /**
     * Maps each monitor's type number to one tracker list. Unknown types are ignored, and a later
     * monitor of the same type replaces the earlier list. A null monitor list throws here, and the
     * calling callbacks turn that into reflux.
     */
    private void loadUrl(ApiBean.WxadBean wxad) {
        List<ApiBean.Monitor> monitor = wxad.getMonitors();
        for (ApiBean.Monitor m : monitor) {
            if (m.getType() == 1) {//sdk_imgUrl 展示上报地址
                win_notice_url = m.getUrls();
            } else if (m.getType() == 2) {//sdk_clickUrl	点击上报地址
                clickUrls = m.getUrls();
            } else if (m.getType() == 3) {//下载开始上报
                downloadUrl = m.getUrls();
            } else if (m.getType() == 4) {//下载完成上报
                downloadedUrl = m.getUrls();
            } else if (m.getType() == 5) {//安装上报
                installTrackingUrls = m.getUrls();
            } else if (m.getType() == 6) {//安装完成上报
                installedTrackingUrls = m.getUrls();
            } else if (m.getType() == 7) {//打开地址
                openDpTrackingUrls = m.getUrls();
            } else if (m.getType() == 8) {//关闭上报
                closeUrls = m.getUrls();
            } else if (m.getType() == 16) {//deeplink
                deepLinkErrorUrls = m.getUrls();
            } else if (m.getType() == 17) {//deeplink
                deeplinkTrackingUrls = m.getUrls();
            } else if (m.getType() == 18) {//deeplink
                deepNoInstalledUrls = m.getUrls();
            } else if (m.getType() == 19) {//deeplink
                deepInstalledUrls = m.getUrls();
            } else if (m.getType() == 20) {//deeplink
                deepLinkBeforeUrls = m.getUrls();
            } else if (m.getType() == 31) {
                videoStartTrackingUrls = m.getUrls();
            } else if (m.getType() == 32) {
                videoFirstQuartileTrackingUrls = m.getUrls();
            } else if (m.getType() == 33) {
                videoMidpointTrackingUrls = m.getUrls();
            } else if (m.getType() == 34) {
                videoThirdQuartileTrackingUrls = m.getUrls();
            } else if (m.getType() == 35) {//播放完成
                videoEndTrackingUrls = m.getUrls();
            } else if (m.getType() == 36) {//跳过
                videoSkipTrackingUrls = m.getUrls();
            } else if (m.getType() == 37) {//全屏
                videoFullTrackingUrls = m.getUrls();
            } else if (m.getType() == 38) {//退出全屏
                videoExitFullTrackingUrls = m.getUrls();
            } else if (m.getType() == 39) {//视频跟踪
                videoLoadSuccessTrackingUrls = m.getUrls();
            } else if (m.getType() == 40) {//视频跟踪
                videoLoadErrorTrackingUrls = m.getUrls();
            } else if (m.getType() == 41) {//视频跟踪-静音
                videoMuteTrackingUrls = m.getUrls();
            } else if (m.getType() == 42) {//视频跟踪-取消静音
                videoCancelMuteTrackingUrls = m.getUrls();
            } else if (m.getType() == 43) {//视频跟踪-停止
                videoStopTrackingUrls = m.getUrls();
            } else if (m.getType() == 44) {//视频跟踪-继续
                videoContinueTrackingUrls = m.getUrls();
            } else if (m.getType() == 45) {//视频跟踪-错误
                videoPlayErrorTrackingUrls = m.getUrls();
            } else if (m.getType() == 46) {//视频跟踪-恢复播放
                videoResumeTrackingUrls = m.getUrls();
            } else if (m.getType() == 47) {//视频跟踪-点击跟踪
                videoUpTouchTrackingUrls = m.getUrls();
            } else if (m.getType() == 48) {//视频跟踪-点击跟踪
                videoDownTouchTrackingUrls = m.getUrls();
            } else if (m.getType() == 49) {//视频跟踪-关闭跟踪
                videoCloseTrackingUrls = m.getUrls();
            } else if (m.getType() == 50) {//视频跟踪-点击跟踪
                videoClickTrackingUrls = m.getUrls();
            }
        }
        interactionType = wxad.getInteractionType();

        // For example, interactionType 3 sets clickPage to the download URL even when a click URL
        // is also present; any other value uses the click URL.
        if (interactionType == 3) {
            clickPage = wxad.getDownloadUrl();

        } else {
            clickPage = wxad.getClickAdUrl();
        }

        deepLink = wxad.getDeeplink();
        packageName = wxad.getPackageName();
    }

    /**
     * Single failure path: reports msg through onFailed when a listener is set, then drops both
     * queued message kinds and nulls the handler, so later showAd or start calls send no message.
     * Each call reports onFailed again.
     */
    private void reflux(String msg) {
        if (listener != null)
            listener.onFailed(msg);
        if (mHandler != null) {
            mHandler.removeMessages(1);
            mHandler.removeMessages(0);
        }
        mHandler = null;
    }

    /**
     * Reports the bid price before checking any media, so a price is reported even when the ad
     * then fails. A video with a URL takes priority over images; otherwise only the first image is
     * downloaded, so three imgUrls load just index 0. loadUrl runs only once the media is usable,
     * so a failed ad leaves the tracker lists untouched.
     */
    private void responseHandle(ApiBean.WxadBean wxad, NativeRelative nativeRelative) {
        int rtbPrice = wxad.getRtbPrice();
        listener.onRtbPrice(rtbPrice);
        ApiBean.Video video = wxad.getVideo();
        if (video != null) {
            if (TextUtils.isEmpty(video.getUrl())) {
                reflux("视频链接为空，暂无广告");
                return;
            }
            loadUrl(wxad);
            nativeRelative.setVideoView(wxad);
            listener.onSuccess();
        } else if (wxad.getImgUrls() != null && wxad.getImgUrls().size() > 0) {
            String imageUrl = wxad.getImgUrls().get(0);

            try {
                // Downloads the image with a 2000 ms connect timeout; the callbacks run after
                // responseHandle has returned.
                OkHttpUtils.get()
                        .url(imageUrl)
                        .build().connTimeOut(2000)
                        .execute(new BitmapCallback() {

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                LogTag.d(TAG, "onError: ");
                                reflux("广告图片加载异常");
                            }

                            @Override
                            public void onResponse(Bitmap response, int id) {
                                try {
                                LogTag.d(TAG, "onResponseImage: --" + response);
                                // A missing listener returns without onSuccess or onFailed; an
                                // image that does not decode or show ends in onFailed.
                                if (listener == null) return;
                                if (response == null) {
                                    reflux("广告图片加载异常");
                                    return;
                                }

                                loadUrl(wxad);
                                nativeRelative.setImageView(response, wxad);
                                listener.onSuccess();
                                } catch (Exception ex) {
                                    reflux("广告图片加载异常");
                                }
                            }
                        });
            } catch (Throwable e) {
                reflux("广告图片加载异常");
            }
        } else {
            reflux("广告图片为空");
        }
    }

    /**
     * Serialises the RequestBean built from context and adslotId and posts it as JSON to
     * RichConstant.urlApi with 3000 ms connect and read timeouts. An empty body, a network error
     * or any throwable while parsing each ends in reflux with its own message. A parsed response
     * stores code and wxad before checking them, and showAd checks them again later.
     */
    private void requestAd(NativeRelative nativeRelative) {
        RequestBean requestBean = new RequestJson().getRequestJson(context, adslotId, 2);
        try {
            String json = gson.toJson(requestBean);
            LogTag.d(TAG, "requestAd  " + json);
            OkHttpUtils.postString()
                    .addHeader("Content-type", "application/json")
                    .addHeader("X-RTB-For", "RTB")
                    .url(RichConstant.urlApi)
                    .content(json)
                    .build()
                    .connTimeOut(3000).readTimeOut(3000)
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            LogTag.d(TAG, "v1.api requestAd onError   " + e.toString());
                            reflux("广告请求数据为空");
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            try {
                            LogTag.d(TAG, "onResponse  " + response + "--" + i);
                            if (!TextUtils.isEmpty(response)) {
                                ApiBean apiBean = gson.fromJson(response, ApiBean.class);
                                code = apiBean.getCode();
                                    wxad = apiBean.getAd();

                                // vg and nativeRelative are checked as well, so the ad proceeds
                                // only while a container and view exist.
                                if (code != 200 || wxad == null || vg == null || nativeRelative == null) {
                                    reflux("暂无广告数据：" + apiBean.getCode());
                            } else {
                                responseHandle(wxad, nativeRelative);
                            }
                            } else {
                                reflux("广告请求数据为空");
                            }
                            } catch (Throwable e) {
                                reflux("广告请求异常");
                            }
                        }
                    });
        } catch (Throwable e) {

        }
    }

    /**
     * Starts the whole load: keeps the container, schedules its measurement, creates the ad view
     * with its touch listener and posts message 0 to request the ad. Each call creates a new
     * NativeRelative.
     */
    @Override
    public void addParentGroup(final ViewGroup vgParent) {
        vg = vgParent;
        try {
            // Posted so the size is read after the container's layout pass; until the runnable
            // runs, width and height stay 0.
            vgParent.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        width = vgParent.getMeasuredWidth();
                        height = vgParent.getMeasuredHeight();
                        LogTag.d(TAG, "width----   " + width + "-----" + height);
                    } catch (Throwable e) {

                    }

                }
            });
        } catch (Throwable e) {

        }

        nativeRelative = new NativeRelative(context);
        nativeRelative.setListener(new AdTouchListener() {
            @Override
            public void touchEvent(boolean clicked) {
                // click is updated before reportClick so the trackers carry this touch's value.
                click = clicked;
                if (listener != null) {
                    listener.onClicked();
                }

                reportClick(nativeRelative.downX,
                        nativeRelative.downY,
                        nativeRelative.upX,
                        nativeRelative.upY, nativeRelative.reDownX,
                        nativeRelative.reDowny, nativeRelative.reUpX, nativeRelative.reUpY,
                        nativeRelative.downTime, nativeRelative.upTime);
            }

            @Override
            public void start() {
                // The view's start counts as success and sends the show trackers, as showAd also
                // does.
                if (listener == null) return;
                listener.onSuccess();

                adUploading(win_notice_url, nativeRelative.downX, nativeRelative.downY,
                        nativeRelative.upX, nativeRelative.upY, nativeRelative.reDownX,
                        nativeRelative.reDowny, nativeRelative.reUpX, nativeRelative.reUpY,
                        nativeRelative.downTime, nativeRelative.upTime);

                if (mHandler != null) {
                    mHandler.sendEmptyMessage(1);
                }

            }

            @Override
            public void end() {
                if (listener == null) return;
            }

            @Override
            public void skipEvent() {
                closeAd();
            }

            @Override
            public void vedioReflux(String msg) {
                reflux(msg);
            }
        });

        // Goes through the handler so requestAd runs on its thread; after a reflux the handler is
        // null and no request is made.
        if (mHandler != null) {
            mHandler.sendEmptyMessage(0);
        }

    }

    /**
     * responseHandle calls the listener without a null check, so it has to be set before the
     * response arrives; NativeHeadAd sets it before addParentGroup.
     */
    @Override
    public void setListener(NativeParentIBiz listener) {
        this.listener = listener;
    }
}
