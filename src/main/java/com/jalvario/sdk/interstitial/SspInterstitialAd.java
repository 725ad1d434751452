/*
 * Loads and shows a full-screen interstitial ad for one ad slot, and reports its progress through
 * an InterstitialParentIBiz listener. The caller sets the listener and then calls addParentGroup,
 * which builds the ad view and posts message 0 so the handler runs requestAd. The server reply is
 * parsed into code and wxad, the ad's video or first image is loaded into the view, and loadUrl
 * fills the tracking URL lists. showAd then puts the view in a dialog, and touches, skips and
 * video errors come back from the view through an AdTouchListener.
 */
package com.jalvario.sdk.interstitial;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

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
 * One instance serves one ad: code, wxad, the tracking lists and the landing fields are
 * overwritten by each reply, then read by showAd and the touch callbacks.
 */
public class SspInterstitialAd implements AfterGetInterstitialIBiz {
    private static final String TAG = "ArSspInterstitialAd";
    /**
     * Hosts the dialog and gives the Application that the lifecycle callbacks are registered on;
     * it is held strongly, unlike mSoftActivity.
     */
    private Activity context;
    private String adslotId;
    /**
     * Landing target set by loadUrl: the download URL for interaction type 3 when one is given,
     * otherwise the click URL. When it is empty, reportClick sends click tracking only and calls
     * no landing action.
     */
    private String clickPage;
    private int interactionType;
    private String packageName;
    private String deepLink;
    /**
     * Measured size of the ad view in pixels, read once after layout and sent with every report;
     * both stay 0 until the posted runnable in addParentGroup has run.
     */
    private float width;
    private float height;
    private VideoInterstitialDialog dialog;
    private Gson gson;
    private String result;//获取ad对象信息
    private int code;//code=200 为成功

    private List<String> win_notice_url;//广告展示上报
    private List<String> clickUrls;//广告点击上报
    private List<String> closeUrls;//广告关闭上报
    private List<String> downloadUrl;//广告APP下载上报
    private List<String> downloadedUrl;//广告Apk下载完成上报
    private List<String> installTrackingUrls;//监测 APP 安装种类上报
    private List<String> installedTrackingUrls;//监测 APP 安装完成种类上报
    private List<String> deeplinkTrackingUrls;//poplayer 类广告，用户点击 DP 上报监测
    private List<String> deepNoInstalledUrls;//deeplink 类型非 popLayer 广告在用户点击 dplink 跳转时，app 未安装进行上报
    private List<String> deepInstalledUrls;//deeplink 类型非 popLayer 广告在用户点击 dplink 跳转时，app 已安装进行上报
    private List<String> deepLinkErrorUrls;//点击跳转 dp 失败时，调用该 url 进行上报
    private List<String> deepLinkBeforeUrls;
    private List<String> openDpTrackingUrls;//打开 DP 上报

    private List<String> videoStartTrackingUrls;//插全屏视频：开始播放生效，视频播放开始上报
    private List<String> videoFirstQuartileTrackingUrls;//插全屏视频：开始播放生效，视频达到30s上报
    private List<String> videoMidpointTrackingUrls;//插全屏视频：开始播放生效，视频达到50%上报
    private List<String> videoThirdQuartileTrackingUrls;//插全屏视频：开始播放生效，视频达到3s上报
    private List<String> videoEndTrackingUrls;//插全屏视频：开始播放生效，视频播放完成上报
    private List<String> videoSkipTrackingUrls;//插全屏视频：开始播放生效，跳过上报
    private List<String> videoFullTrackingUrls;//插全屏视频：开始播放生效，全屏上报
    private List<String> videoExitFullTrackingUrls;//插全屏视频：开始播放生效，退出全屏上报
    private List<String> videoLoadSuccessTrackingUrls;//插全屏视频：开始播放生效，视频加载成功
    private List<String> videoLoadErrorTrackingUrls;//插全屏视频：开始播放生效，视频加载失败上报
    private List<String> videoMuteTrackingUrls;//插全屏视频：静音上报
    private List<String> videoCancelMuteTrackingUrls;//插全屏视频：关闭静音上报
    private List<String> videoStopTrackingUrls;//插全屏视频：暂停上报
    private List<String> videoContinueTrackingUrls;//插全屏视频：继续上报
    private List<String> videoPlayErrorTrackingUrls;//插全屏视频：播放异常上报
    private List<String> videoResumeTrackingUrls;//插全屏视频：重播上报
    private List<String> videoUpTouchTrackingUrls;//插全屏视频：手指松开上报
    private List<String> videoDownTouchTrackingUrls;//插全屏视频：手指按下上报
    private List<String> videoCloseTrackingUrls;//插全屏视频：关闭上报
    private List<String> videoClickTrackingUrls;//插全屏视频：点击上报
    /**
     * Bound to the looper of the thread that constructs this object. Message 0, sent by
     * addParentGroup, starts the ad request; the field is set to null by reflux and by closeAd.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0) {

                // Uses the interstitialRelative field, which addParentGroup sets before it sends
                // this message.
                requestAd(interstitialRelative);

                // Drops any other queued 0 messages, so several sends collapse into this one
                // request.
                removeMessages(0);
            }
        }
    };
    /**
     * Ad object from the latest reply, or null before any reply or when the reply carried none.
     */
    private ApiBean.WxadBean wxad;
    private InterstitialParentIBiz listener;
    private InterstitialRelative interstitialRelative;
    //=======================================pin点击
    private boolean click = true;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * Must run on a thread with a Looper, because mHandler is created along with the instance. The
     * lifecycle callbacks registered here stay until the given activity is destroyed.
     */
    public SspInterstitialAd(Activity activity, String adslotId) {
        this.context = activity;
        this.adslotId = adslotId;
        this.gson = new Gson();
        if (lifecycleCallbacks != null) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }

        // getActivity reads this for the lifecycle comparisons; once the reference is cleared, no
        // lifecycle event matches.
        mSoftActivity = new SoftReference<>(activity);

        // Registered on the whole Application, so it sees every activity. Only events whose
        // activity is identical to getActivity() reach the ad view. Stopped and destroyed both map
        // to onPause; destroyed also unregisters this callback, which releases the ad.
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Identity comparison; when getActivity() returns null, no activity matches.
                if (activity == getActivity()) {
                    if (interstitialRelative != null) {
                        interstitialRelative.onResume();
                    }
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

                if (activity == getActivity()) {
                    if (interstitialRelative != null) {
                        interstitialRelative.onPause();
                    }
                }

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                if (activity == getActivity()) {
                    if (interstitialRelative != null) {
                        interstitialRelative.onPause();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

                if (getActivity() == activity) {
                    if (interstitialRelative != null) {
                        interstitialRelative.onPause();

                    }
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }

            }
        };
        context.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * 广告上报
     */
    private void adUploading(List<String> list_url, float downX, float downY, float upX, float upY, float reDownX,
                             float reDownY, float reUpX, float reUpY, long downTime, long upTime) {
        // Sends one tracking list with the touch coordinates, the view size and the click flag. A
        // null or empty list sends nothing, and any exception is swallowed, so a report never
        // interrupts the caller.
        try {

            if (list_url == null || list_url.isEmpty()) {
                return;
            }

            RichConstant.fetchWinNoticeTrackingUrl(context, list_url,
                    downX, downY, upX, upY, reDownX, reDownY, reUpX, reUpY, width, height, downTime, upTime, click);

        } catch (Throwable e) {

        }
    }

    /**
     * 点击上报
     */
    private void reportClick(float downX, float downY, float upX, float upY, float reDownX,
                                  float reDownY, float reUpX, float reUpY, long downTime, long upTime) {

        // Click tracking goes out first, then the landing action. A null or empty deepLink is
        // passed on as the empty string; for example, deepLink null with clickPage set gives
        // clickLoadPage("", clickPage, ...).
        try {

            if (clickUrls != null && !clickUrls.isEmpty()) {

                RichConstant.fetchClickTrackingUrl(context, clickUrls,
                        downX, downY, upX, upY, reDownX, reDownY, reUpX, reUpY, width, height, downTime, upTime, click);

            }

            if (!TextUtils.isEmpty(clickPage)) {
                if (TextUtils.isEmpty(deepLink)) {

                    clickLoadPage("", clickPage, downX, downY, upX, upY, reDownX, reDownY, reUpX, reUpY, downTime, upTime);
                } else {

                    clickLoadPage(deepLink, clickPage, downX, downY, upX, upY, reDownX, reDownY, reUpX, reUpY, downTime, upTime);
                }
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Passes the landing target, the deep link, the interaction type and the download, install and
     * deep-link tracking lists to RichConstant.clickEvent. It does nothing before addParentGroup
     * has built the view, and it swallows any exception.
     */
    private void clickLoadPage(String deepLink, String clickPage, float downX, float downY, float upX, float upY, float reDownX,
                               float reDownY, float reUpX, float reUpY, long downTime, long upTime) {

        if (interstitialRelative == null) {
            return;
        }
        try {

            LogTag.d(TAG, "downX==" + downX + "---" + downY + "---" + upX + "---" + upY + "----" + width + "----" + height);

            RichConstant.clickEvent(packageName, deepLink, clickPage, context, interactionType, downX, downY, upX, upY,
                    reDownX, reDownY, reUpX, reUpY, width, height, downTime, upTime,
                    downloadUrl, downloadedUrl, installTrackingUrls, installedTrackingUrls,
                    deeplinkTrackingUrls, deepNoInstalledUrls, deepInstalledUrls, openDpTrackingUrls, click);

        } catch (Throwable e) {

        }
    }

    /**
     * Runs on the view's skip event. It reports the close URLs, dismisses the dialog only while it
     * is showing and the activity is not finishing, then notifies the listener. Without a listener
     * it returns before mHandler is cleared; with one, mHandler becomes null.
     */
    private void closeAd() {


        adUploading(closeUrls, interstitialRelative.downX, interstitialRelative.downY, interstitialRelative.upX,
                interstitialRelative.upY, interstitialRelative.reDownX, interstitialRelative.reDowny, interstitialRelative.reUpX,
                interstitialRelative.reUpY, interstitialRelative.downTime, interstitialRelative.upTime);

        if (dialog != null && dialog.isShowing() && context != null && !context.isFinishing()) {

            dialog.dismiss();
        }

        if (listener == null) {
            return;
        }
        LogTag.d(TAG, "skipEvent----   ");
        listener.onDismiss();
        if (mHandler != null) {
            mHandler.removeMessages(1);
        }
        mHandler = null;
    }

    /**
     * Copies each monitor's URL list into the field for its type code. Unknown codes are ignored,
     * and a later monitor with the same type replaces an earlier one. A null monitor list throws
     * here, and the callers' catch blocks turn that into a failure report.
     */
    private void loadUrl(ApiBean.WxadBean wxad) {
        List<ApiBean.Monitor> monitors = wxad.getMonitors();
        for (ApiBean.Monitor monitor : monitors) {
            if (monitor.getType() == 1) {
                win_notice_url = monitor.getUrls();
            } else if (monitor.getType() == 2) {
                clickUrls = monitor.getUrls();
            } else if (monitor.getType() == 3) {
                downloadUrl = monitor.getUrls();
            } else if (monitor.getType() == 4) {
                downloadedUrl = monitor.getUrls();
            } else if (monitor.getType() == 5) {
                installTrackingUrls = monitor.getUrls();
            } else if (monitor.getType() == 6) {
                installedTrackingUrls = monitor.getUrls();
            } else if (monitor.getType() == 7) {
                openDpTrackingUrls = monitor.getUrls();
            } else if (monitor.getType() == 8) {
                closeUrls = monitor.getUrls();
            } else if (monitor.getType() == 16) {
                deepLinkErrorUrls = monitor.getUrls();
            } else if (monitor.getType() == 17) {
                deeplinkTrackingUrls = monitor.getUrls();
            } else if (monitor.getType() == 18) {
                deepNoInstalledUrls = monitor.getUrls();
            } else if (monitor.getType() == 19) {
                deepInstalledUrls = monitor.getUrls();
            } else if (monitor.getType() == 20) {
                deepLinkBeforeUrls = monitor.getUrls();
            } else if (monitor.getType() == 31) {
                videoStartTrackingUrls = monitor.getUrls();
            } else if (monitor.getType() == 32) {
                videoFirstQuartileTrackingUrls = monitor.getUrls();
            } else if (monitor.getType() == 33) {
                videoMidpointTrackingUrls = monitor.getUrls();
            } else if (monitor.getType() == 34) {
                videoThirdQuartileTrackingUrls = monitor.getUrls();
            } else if (monitor.getType() == 35) {
                videoEndTrackingUrls = monitor.getUrls();
            } else if (monitor.getType() == 36) {
                videoSkipTrackingUrls = monitor.getUrls();
            } else if (monitor.getType() == 37) {
                videoFullTrackingUrls = monitor.getUrls();
            } else if (monitor.getType() == 38) {
                videoExitFullTrackingUrls = monitor.getUrls();
            } else if (monitor.getType() == 39) {
                videoLoadSuccessTrackingUrls = monitor.getUrls();
            } else if (monitor.getType() == 40) {
                videoLoadErrorTrackingUrls = monitor.getUrls();
            } else if (monitor.getType() == 41) {
                videoMuteTrackingUrls = monitor.getUrls();
            } else if (monitor.getType() == 42) {
                videoCancelMuteTrackingUrls = monitor.getUrls();
            } else if (monitor.getType() == 43) {
                videoStopTrackingUrls = monitor.getUrls();
            } else if (monitor.getType() == 44) {
                videoContinueTrackingUrls = monitor.getUrls();
            } else if (monitor.getType() == 45) {
                videoPlayErrorTrackingUrls = monitor.getUrls();
            } else if (monitor.getType() == 46) {
                videoResumeTrackingUrls = monitor.getUrls();
            } else if (monitor.getType() == 47) {
                videoUpTouchTrackingUrls = monitor.getUrls();
            } else if (monitor.getType() == 48) {
                videoDownTouchTrackingUrls = monitor.getUrls();
            } else if (monitor.getType() == 49) {
                videoCloseTrackingUrls = monitor.getUrls();
            } else if (monitor.getType() == 50) {
                videoClickTrackingUrls = monitor.getUrls();
            }
        }
        interactionType = wxad.getInteractionType();
        // Example: type 3 with downloadUrl "x.apk" sets clickPage to "x.apk". Type 3 with an empty
        // download URL, or any other type, uses the click URL.
        if (interactionType == 3) {
            if (!TextUtils.isEmpty(wxad.getDownloadUrl())) {
                clickPage = wxad.getDownloadUrl();
            } else {

                clickPage = wxad.getClickAdUrl();
            }
        } else {

            clickPage = wxad.getClickAdUrl();
        }

        // Either value may be null; reportClick treats a null or empty deep link as none, and
        // packageName is passed unchanged to clickEvent.
        deepLink = wxad.getDeeplink();
        packageName = wxad.getPackageName();
    }

    /**
     * Failure path: tells the listener, then drops pending messages and clears mHandler. After
     * this, addParentGroup no longer sends message 0, so the same instance cannot start another
     * load.
     */
    private void reflux(String error) {
        if (listener != null) {
            listener.onFailed(error);
        }
        if (mHandler != null) {
            mHandler.removeMessages(1);
            mHandler.removeMessages(0);
        }
        mHandler = null;
    }

    /**
     * A listener is required, because onRtbPrice and onSuccess are called without a check; a
     * missing one throws into onResponse's catch, whose failure report then reaches no one. A
     * video with a URL takes priority; otherwise the first image URL is fetched with a 2000 ms
     * connect timeout; with neither, the load fails.
     */
    private void responseHandle(ApiBean.WxadBean wxadBean, InterstitialRelative interstitialRelative) {
        int price = wxadBean.getRtbPrice();
        listener.onRtbPrice(price);
        ApiBean.Video video = wxadBean.getVideo();
        if (video != null) {

            // A video object without a URL fails the load rather than falling back to the images.
            if (TextUtils.isEmpty(video.getUrl())) {
                reflux("视频链接为空，暂无广告");
                return;
            }
            loadUrl(wxadBean);
            interstitialRelative.setVideoView(wxadBean);
            listener.onSuccess();

        } else if (wxadBean.getImgUrls() != null && wxadBean.getImgUrls().size() > 0) {

            // Only the first image URL is fetched; any others are ignored.
            String imgUrl = wxadBean.getImgUrls().get(0);
            try {
                OkHttpUtils.get().url(imgUrl).build().connTimeOut(2000).execute(new BitmapCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogTag.d(TAG, "onError: ");
                        reflux("广告图片加载异常");
                    }

                    @Override
                    public void onResponse(Bitmap response, int id) {

                        try {

                            // onSuccess is sent only after the bitmap is in the view, so showAd
                            // can follow it directly.
                            LogTag.d(TAG, "onResponseImage: --" + response);
                            // With no listener the ad is neither shown nor reported as failed; an
                            // image that does not decode or show is reported as failed.
                            if (listener == null) {

                            } else if (response != null) {
                                loadUrl(wxadBean);
                                interstitialRelative.setImageView(response);

                                listener.onSuccess();
                            } else {
                                reflux("广告图片加载异常");
                            }
                        } catch (Exception e) {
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
     * Builds the request for this slot through RequestJson, passing 4, and posts it as JSON to
     * RichConstant.urlApi with 3000 ms connect and read timeouts. Network errors, empty bodies,
     * parse errors, a code other than 200 and a missing ad all end in reflux.
     */
    private void requestAd(InterstitialRelative interstitialRelative) {
        RequestBean bean = new RequestJson().getRequestJson(context, adslotId, 4);
        try {
            String gsonString = gson.toJson(bean);
            LogTag.d(TAG, "requestAd  " + gsonString);
            OkHttpUtils.postString().addHeader("Content-type", "application/json")
                    .addHeader("X-RTB-For", "RTB")
                    .url(RichConstant.urlApi)
                    .content(gsonString).build().connTimeOut(3000).readTimeOut(3000).execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogTag.d(TAG, "v1.api requestAd onError   " + e.toString());
                    reflux("广告请求数据为空");

                }

                @Override
                public void onResponse(String response, int id) {
                    try {

                        LogTag.d(TAG, "onResponse  " + response + "--" + id);
                        if (TextUtils.isEmpty(response)) {
                            reflux("广告请求数据为空");
                        } else {

                            ApiBean apiBean = gson.fromJson(response, ApiBean.class);
                            // code and wxad are stored even when the reply is rejected; showAd
                            // checks both again before it shows anything.
                            code = apiBean.getCode();
                            wxad = apiBean.getAd();
                            // The view passed in is the one captured when the request was sent, so
                            // a request that completes late still fills that view.
                            if (code == 200 && wxad != null && interstitialRelative != null) {
                                responseHandle(wxad, interstitialRelative);
                            } else {
                                reflux("暂无广告数据：" + apiBean.getCode());
                            }
                        }
                    } catch (Throwable e) {
                        reflux("广告请求异常");
                    }

                }
            });
        } catch (Throwable throwable) {

        }
    }


    /**
     * Call after setListener, because the load path uses the listener. Builds the ad view, wires
     * its callbacks, then starts loading by sending message 0. Each call replaces
     * interstitialRelative, and the handler's request uses whichever view is current.
     */
    @Override
    public void addParentGroup(Activity context) {
        interstitialRelative = new InterstitialRelative(context);
        // The size of the shown ad, which every report carries, is known once the dialog has laid
        // it out.
        interstitialRelative.post(new Runnable() {
            @Override
            public void run() {
                width = interstitialRelative.getMeasuredWidth();
                height = interstitialRelative.getMeasuredHeight();
            }
        });
        interstitialRelative.setListener(new AdTouchListener() {
            @Override
            public void start() {
                if (listener == null) {
                    return;
                }
                listener.onSuccess();
                adUploading(win_notice_url, interstitialRelative.downX, interstitialRelative.downY, interstitialRelative.upX,
                        interstitialRelative.upY, interstitialRelative.reDownX, interstitialRelative.reDowny, interstitialRelative.reUpX,
                        interstitialRelative.reUpY, interstitialRelative.downTime, interstitialRelative.upTime);
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void touchEvent(boolean clickPin) {
                // The flag is stored before reportClick runs, so this click's reports already
                // carry it.
                click = clickPin;
                if (listener != null) {
                    listener.onClicked();
                }
                reportClick(interstitialRelative.downX, interstitialRelative.downY, interstitialRelative.upX,
                        interstitialRelative.upY, interstitialRelative.reDownX, interstitialRelative.reDowny, interstitialRelative.reUpX,
                        interstitialRelative.reUpY, interstitialRelative.downTime, interstitialRelative.upTime);
            }

            @Override
            public void end() {
                if (listener == null) {

                }
            }

            @Override
            public void skipEvent() {

                closeAd();
            }

            @Override
            public void vedioReflux(String error) {
                reflux(error);
            }
        });
        if (mHandler != null) {
            mHandler.sendEmptyMessage(0);
        }
    }


    protected SoftReference<Activity> mSoftActivity;

    /**
     * Returns the activity passed to the constructor, or null once the soft reference has been
     * cleared.
     */
    protected Activity getActivity() {
        try {
            if (mSoftActivity != null) {
                return mSoftActivity.get();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void setListener(InterstitialParentIBiz listener) {
        this.listener = listener;
    }

    /**
     * Call after onSuccess. Unless the last reply had code 200 with an ad and the view exists, it
     * fails through reflux. The listener must be set, because onShow is called without a check; a
     * throw there is swallowed and nothing is shown. Nothing happens while the activity is
     * finishing.
     */
    public void showAd() {
        try {
            if (code != 200 || wxad == null || interstitialRelative == null) {
                reflux("广告加载失败");
                return;
            }
            if (context != null && !context.isFinishing()) {
                listener.onShow();


                // Both dialog callbacks are empty; the dialog is closed only by closeAd, through
                // the view's skip event.
                dialog = new VideoInterstitialDialog(context, interstitialRelative, new VideoInterstitialDialog.DelInterFace() {
                    @Override
                    public void DelCancel() {

                    }

                    @Override
                    public void DelSure() {

                    }
                });
                dialog.show();
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(1);
                }

                // The win notice is reported right after the dialog is shown, with whatever touch
                // data the view holds at that moment.
                adUploading(win_notice_url, interstitialRelative.downX, interstitialRelative.downY, interstitialRelative.upX,
                        interstitialRelative.upY, interstitialRelative.reDownX, interstitialRelative.reDowny, interstitialRelative.reUpX,
                        interstitialRelative.reUpY, interstitialRelative.downTime, interstitialRelative.upTime);

            }
        } catch (Throwable e) {

        }

    }


}
