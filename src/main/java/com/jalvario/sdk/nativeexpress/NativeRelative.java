/*
 * Shows one ad in an inflated layout, either as a bitmap image or as a streamed video, and sends
 * its events to tracking URL lists. Callers choose the mode with setImageView or setVideoView. The
 * video path sorts the ad's monitors into per-event URL lists and starts the VideoView; once
 * playback is prepared, a polling thread samples the position and posts quartile milestones back
 * through a Handler. Touch listeners on the image and the video record the last press and release,
 * and every report carries those values with the root's measured size. Start, quartile, end and
 * load-success reports go out at most once per instance, guarded by boolean flags that the player
 * callbacks and the polling thread share.
 */
package com.jalvario.sdk.nativeexpress;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;


import com.jalvario.sdk.R;
import com.jalvario.sdk.bean.ApiBean;
import com.jalvario.sdk.helper.AdTouchListener;
import com.jalvario.sdk.helper.LogTag;
import com.jalvario.sdk.util.RichConstant;

import java.util.List;

public class NativeRelative extends RelativeLayout implements View.OnClickListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    private static final String TAG = "NativeRelative";
    /**
     * Static, so it is shared by every instance, and the most recent setVideoView call sets it;
     * while it is 0 the polling thread sends no progress milestones.
     */
    private static int durationCountTime = 0;
    /**
     * These lists stay null until loadUrl finds a monitor of the matching type, and they are never
     * cleared, so a later ad without that type keeps the earlier list.
     */
    private List<String> videoStartTrackingUrls;
    private List<String> videoFirstQuartileTrackingUrls;
    private List<String> videoMidpointTrackingUrls;
    private List<String> videoThirdQuartileTrackingUrls;
    private List<String> videoEndTrackingUrls;
    private List<String> videoSkipTrackingUrls;
    private List<String> videoFullTrackingUrls;
    private List<String> videoExitFullTrackingUrls;
    private List<String> videoLoadSuccessTrackingUrls;
    private List<String> videoLoadErrorTrackingUrls;
    private List<String> videoMuteTrackingUrls;
    private List<String> videoCancelMuteTrackingUrls;
    private List<String> videoStopTrackingUrls;
    private List<String> videoContinueTrackingUrls;
    private List<String> videoPlayErrorTrackingUrls;
    private List<String> videoResumeTrackingUrls;
    private List<String> videoUpTouchTrackingUrls;
    private List<String> videoDownTouchTrackingUrls;
    private List<String> videoCloseTrackingUrls;
    private List<String> videoClickTrackingUrls;
    private TextView tvImageDesc;
    private TextView tvVideoDesc;
    private Context context;
    private RelativeLayout rlVideo;
    private RelativeLayout rlImage;
    private VideoView videoView;
    private ImageView iv, ivImageClose, ivVideoClose;
    /**
     * Set by the post in initView once layout has run; reports sent before that carry 0 for both.
     */
    private float width, height;
    /**
     * The touch handlers call this without a null check on every press, so setListener must be
     * called before the user can touch the ad.
     */
    private AdTouchListener iBiz;
    /**
     * Each coordinate stays at -999 until the first touch. The raw values are screen coordinates
     * from getRawX/getRawY, and the re-prefixed ones are relative to the touched view.
     */
    public float downX = -999;
    public float downY = -999;
    public float upX = -999;
    public float upY = -999;
    public float reDownX = -999;
    public float reDowny = -999;
    public float reUpX = -999;
    public float reUpY = -999;
    /**
     * Wall-clock milliseconds of the last press and release, passed unchanged with every report.
     */
    public long downTime = 0;
    public long upTime = 0;
    private boolean videoAd = false;
    /**
     * Each flag becomes true the first time its report is sent, and nothing resets it.
     */
    private boolean isLoadStart = false;
    private boolean isLoadFirstQuartile = false;
    private boolean isLoadMidpoint = false;
    private boolean isLoadThirdQuartile = false;
    private boolean isLoadEnd = false;
    private boolean isShowCustom = false;
    private boolean isLoadSuccess = false;
    private AdMediaPlayerProgressChecker checker;

    /**
     * Last sampled playback position in ms, written by the polling thread; onPrepared seeks back
     * to it when the video is prepared again.
     */
    private int seek;

    public NativeRelative(Context context) {
        super(context);
        initView(context);
    }

    public NativeRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NativeRelative(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public void setListener(AdTouchListener iBiz) {
        this.iBiz = iBiz;
    }

    /**
     * Inflates the layout into this view, finds the image and video panes and their close buttons,
     * and attaches the click and touch listeners; any failure is swallowed, which leaves later
     * fields null.
     */
    private void initView(Context context) {
        try {
            this.context = context;
            View view = View.inflate(context, R.layout.ar_native_layout, this);
            final RelativeLayout rlRoot = view.findViewById(R.id.rl_root);
            try {
                // Measured sizes are 0 until layout has run, so the size is read in a posted
                // Runnable that runs after the first layout pass.
                rlRoot.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //获取根目录的指定的宽度和高度
                            width = rlRoot.getMeasuredWidth();
                            height = rlRoot.getMeasuredHeight();
                            LogTag.d(TAG, "width----   " + width + "-----" + height);
                        } catch (Throwable e) {

                        }
                    }
                });
            } catch (Throwable e) {

            }
            rlVideo = view.findViewById(R.id.rl_native_video);
            rlImage = view.findViewById(R.id.rl_native_image);
            tvImageDesc = view.findViewById(R.id.tv_native_image_desc);
            tvVideoDesc = view.findViewById(R.id.tv_native_video_desc);
            iv = view.findViewById(R.id.ar_customre_iv);
            videoView = view.findViewById(R.id.ar_native_video);
            ivImageClose = view.findViewById(R.id.ar_iv_skip);
            ivVideoClose = view.findViewById(R.id.ar_video_skip);
            // Both close buttons route to onClick, which tells them apart by id.
            ivImageClose.setOnClickListener(this);
            ivVideoClose.setOnClickListener(this);
            // Records press and release on the image so the next tracking report carries where and
            // when the user touched.
            iv.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    LogTag.d(TAG, "image onTouchEvent=");
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            LogTag.d(TAG, "ACTION_DOWN");
                            downX = event.getRawX();
                            downY = event.getRawY();
                            reDownX = event.getX();
                            reDowny = event.getY();
                            downTime = System.currentTimeMillis();
                            // Every press reports a non-click touch to the listener; onClick is
                            // the only place that passes true.
                            iBiz.touchEvent(false);
                            break;
                        case MotionEvent.ACTION_UP:
                            try {
                                upX = event.getRawX();
                                upY = event.getRawY();
                                reUpX = event.getX();
                                reUpY = event.getY();
                                upTime = System.currentTimeMillis();
                            } catch (Exception e) {

                            }
                            break;
                        default:
                            break;
                    }
                    // Consuming ACTION_DOWN is what makes the matching ACTION_UP reach this
                    // listener.
                    return true;
                }
            });
            // Same recording as for the image, so touches on either pane feed the same fields.
            videoView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    LogTag.d(TAG, "video onTouchEvent=");
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            LogTag.d(TAG, "ACTION_DOWN");
                            downX = event.getRawX();
                            downY = event.getRawY();
                            reDownX = event.getX();
                            reDowny = event.getY();
                            downTime = System.currentTimeMillis();
                            iBiz.touchEvent(false);
                            break;
                        case MotionEvent.ACTION_UP:
                            try {
                                upX = event.getRawX();
                                upY = event.getRawY();
                                reUpX = event.getX();
                                reUpY = event.getY();
                                upTime = System.currentTimeMillis();
                            } catch (Exception e) {

                            }
                            break;
                        default:
                            break;
                    }
                    return true;
                }
            });
        } catch (Throwable e) {

        }

    }


    /**
     * Switches to the video pane, then fills the tracking lists and starts playback. Any
     * exception, for example a null monitor list, jumps to the empty catch, and the steps after it
     * do not run.
     */
    public void setVideoView(ApiBean.WxadBean bean) {
        try {
            rlVideo.setVisibility(VISIBLE);
            rlImage.setVisibility(GONE);
            videoAd = true;
            iv.setVisibility(GONE);
            videoView.setVisibility(VISIBLE);
            setTextContent(bean, tvVideoDesc);
            // Runs before addAd so that the load-error list already exists if addAd fails.
            loadUrl(bean);
            ApiBean.Video video = bean.getVideo();
            addAd(video.getUrl());
            // The duration comes from the ad data, not the player; a value of 0 turns off all
            // quartile reports for every instance.
            durationCountTime = video.getDuration();
        } catch (Exception e) {

        }
    }

    /**
     * Switches to the image pane. No tracking lists or video flags are touched, and videoAd =
     * false makes onPause and onResume do nothing.
     */
    public void setImageView(Bitmap bitmap, ApiBean.WxadBean bean) {
        try {
            rlVideo.setVisibility(GONE);
            rlImage.setVisibility(VISIBLE);
            videoAd = false;
            iv.setVisibility(VISIBLE);
            videoView.setVisibility(GONE);
            iv.setImageBitmap(bitmap);
            setTextContent(bean, tvImageDesc);
        } catch (Exception e) {

        }
    }

    /**
     * Keeps the URL list of each monitor whose type is 31 to 50 in the matching field. Other types
     * are ignored, and when two monitors share a type the later one wins.
     */
    private void loadUrl(ApiBean.WxadBean bean) {
        List<ApiBean.Monitor> monitorList = bean.getMonitors();
        for (ApiBean.Monitor monitor : monitorList) {
            if (monitor.getType() == 31) {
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
    }

    /**
     * Only the title is ever shown; the description counts only when both are empty. For example,
     * title "" with desc "Buy" still hides the view, and title "Sale" shows "Sale" whatever desc
     * holds.
     */
    private void setTextContent(ApiBean.WxadBean bean, TextView textView) {
        String title = bean.getTitle();
        String desc = bean.getDesc();
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(desc)) {
            title = "";
        }
        if (TextUtils.isEmpty(title)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(title);
        }
    }

    /**
     * Handles the close buttons: it sends the skip report first and then notifies the listener.
     */
    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.ll_detail) {
                LogTag.d(TAG, "onClick===");
                iBiz.touchEvent(true);
            } else if (view.getId() == R.id.ar_iv_skip || view.getId() == R.id.ar_video_skip) {
                // Sent before skipEvent, so the report goes out even if the listener then tears
                // this view down.
                setProgressTrackingUrl(videoSkipTrackingUrls);
                try {

                    LogTag.d(TAG, "onClick===");
                    iBiz.skipEvent();
                } catch (Throwable e) {
                    iBiz.skipEvent();
                }
            }
        } catch (Throwable e) {

        }

    }

    /**
     * Attaches this view as completion, error and prepared listener before setting the URI, so the
     * callbacks for this video are in place when loading begins.
     */
    private void addAd(String url) {
        try {
            Uri uri = Uri.parse(url);
            videoView.setOnCompletionListener(this);
            videoView.setOnErrorListener(this);
            videoView.setOnPreparedListener(this);
            videoView.setVideoURI(uri);
            this.invalidate();
            // start() here only queues playback; onPrepared starts the player and the progress
            // checker once the stream is ready.
            videoView.start();
        } catch (Exception e) {
            // Both the error callback and the load-error report depend on a listener being set;
            // without one a bad URL fails with no report at all.
            if (iBiz != null) {
                iBiz.vedioReflux("视频格式错误");
                setProgressTrackingUrl(videoLoadErrorTrackingUrls);
            }
        }
    }

    /**
     * 播放完成后调用
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Runs when playback reaches its natural end. It stops the checker and sends the end
        // report unless the >95% band has already sent it.
        LogTag.d(TAG, "onCompletion---");
        if (checker != null) {
            checker.cancel();
        }
        {
            if (!isLoadEnd) {
                isLoadEnd = true;
                setProgressTrackingUrl(videoEndTrackingUrls);
                LogTag.d(TAG, "完成视频上报");
            }
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // With context cleared, setProgressTrackingUrl throws inside its own try, so no tracking
        // is sent after detaching; the progress checker stops too.
        if (context != null) {
            context = null;
        }
        if (checker != null) {
            checker.cancel();
        }
    }

    /**
     * 播放失败时调用
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogTag.d(TAG, "onError---");
        String msg = "UNKNOW";
        // The message is chosen from extra, not what; any other code, including 0, leaves
        // "UNKNOW".
        switch (extra) {
            case MediaPlayer.MEDIA_ERROR_IO:
                msg = "File or network related operation errors";
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                msg = "Bitstream is not conforming to the related coding standard or file spec";
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                msg = "the media framework does not support the file";
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                msg = "Some operation takes too long to complete, usually more than 3-5 seconds";
                break;
        }
        // This report is not guarded by a flag, so each error callback sends it again.
        setProgressTrackingUrl(videoPlayErrorTrackingUrls);
        if (iBiz != null) {
            iBiz.vedioReflux(msg);
        }
        if (checker != null) {
            checker.cancel();
        }
        // Handled here: VideoView's default handling would go on to onCompletion and send the end
        // report for a failed video.
        return true;
    }

    @Override
    public void onPrepared(final MediaPlayer mp) {
        try {
            LogTag.d(TAG, "onPrepared1---" + seek);
            // Stops any earlier checker so only one thread posts milestones.
            if (checker != null) {
                checker.cancel();
            }
            // With seek at 0, as on first preparation, playback starts from the beginning.
            if (seek > 0) {
                LogTag.d(TAG, "onPrepared--seekTo1-" + seek);
                // From API 26 on, SEEK_CLOSEST seeks to the exact frame; the one-argument seekTo
                // may land on a nearby sync frame.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mp.seekTo(seek, MediaPlayer.SEEK_CLOSEST);
                } else {
                    mp.seekTo(seek);
                }
            }
            // The checker's Handler is created here, so milestone Runnables run on the thread that
            // calls onPrepared.
            checker = new AdMediaPlayerProgressChecker(this);
            checker.start();
            mp.start();
            // Sent on the first preparation only, even if onPrepared fires again later.
            if (!isLoadSuccess) {
                LogTag.d(TAG, "isLoadSuccess---" + isLoadSuccess);
                isLoadSuccess = true;
                setProgressTrackingUrl(videoLoadSuccessTrackingUrls);
            }

        } catch (Exception e) {
            if (iBiz != null) {
                iBiz.vedioReflux("播放异常");
                // Sent only when a listener is set, the same as in addAd.
                setProgressTrackingUrl(videoPlayErrorTrackingUrls);
            }

        }
    }

    /**
     * Meant to be called by the host as its lifecycle pauses. The stop report goes out only if the
     * video was actually playing.
     */
    public void onPause() {
        if (videoAd && videoView != null && videoView.isPlaying()) {
            videoView.pause();
            setProgressTrackingUrl(videoStopTrackingUrls);
        }
    }

    /**
     * Starts the video and sends the continue report on every call while in video mode, even if
     * onPause was never called or the video is already playing.
     */
    public void onResume() {
        if (videoAd && videoView != null) {
            videoView.start();
            setProgressTrackingUrl(videoContinueTrackingUrls);
        }
    }

    /**
     * Polls the VideoView about every 100 ms on its own thread and posts each sample to a Handler,
     * where milestone bands are checked and reported.
     */
    public class AdMediaPlayerProgressChecker extends Thread {
        NativeRelative adMediaPlayer;
        /**
         * No-argument Handler, bound to the Looper of the thread that constructs the checker.
         */
        final Handler handler = new Handler();
        /**
         * Volatile so that a cancel() on another thread is seen by the polling loop.
         */
        volatile boolean isStarted = false;

        public AdMediaPlayerProgressChecker(NativeRelative adMediaPlayer) {
            super();
            this.adMediaPlayer = adMediaPlayer;
        }

        /**
         * Only clears the flag and does not interrupt, so the loop stops after its current sleep,
         * within about 100 ms.
         */
        public void cancel() {
            isStarted = false;
        }

        @Override
        public void run() {
            while (isStarted) {
                try {
                    if (adMediaPlayer.videoView != null) {
                        if (adMediaPlayer.videoView.isPlaying()) {
                            int finalDuration = adMediaPlayer.videoView.getDuration();
                            // Skips samples until the player knows the duration, which avoids
                            // dividing by zero below.
                            if (finalDuration > 0) {
                                // Written off the main thread and read later by the posted
                                // Runnable, so the percent is computed from the value at run time,
                                // not at post time.
                                adMediaPlayer.seek = adMediaPlayer.videoView.getCurrentPosition();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Integer percent of elapsed time, e.g. 8000 ms of 30000
                                        // gives 26 and fires the 25% report, while 7000 gives 23
                                        // and lands in no band. Each quartile band opens at its
                                        // mark and the bands leave gaps, so a milestone is reported
                                        // only if a 100 ms sample falls inside it.
                                        int per = (adMediaPlayer.seek * 100) / finalDuration;
                                        // Zero turns off every band, even while the player reports
                                        // a positive duration.
                                        if (durationCountTime != 0) {
                                            // A percent of 0 does not count as started. For a
                                            // 30000 ms video the first qualifying sample is at 300
                                            // ms or later (1%), and from 3000 ms (10%) the start
                                            // report can no longer fire.
                                            if (per > 0 && per < 10) {
                                                if (isLoadStart == false) {
                                                    isLoadStart = true;
                                                    //上报视频开始
                                                    setProgressTrackingUrl(videoStartTrackingUrls);
                                                    LogTag.d(TAG, "视频开始上报");
                                                }
                                            } else if (per >= 25 && per < 35) {
                                                if (isLoadFirstQuartile == false) {
                                                    isLoadFirstQuartile = true;
                                                    //上报25 视频
                                                    setProgressTrackingUrl(videoFirstQuartileTrackingUrls);
                                                    LogTag.d(TAG, "25%视频上报");
                                                }
                                            } else if (per >= 50 && per < 60) {
                                                if (isLoadMidpoint == false) {

                                                    isLoadMidpoint = true;
                                                    // 上报50 视频
                                                    setProgressTrackingUrl(videoMidpointTrackingUrls);
                                                    LogTag.d(TAG, "50%视频上报");
                                                }
                                            } else if (per >= 75 && per < 85) {
                                                if (isLoadThirdQuartile == false) {
                                                    isLoadThirdQuartile = true;
                                                    // 上报75 视频
                                                    setProgressTrackingUrl(videoThirdQuartileTrackingUrls);
                                                    LogTag.d(TAG, "75%视频上报");
                                                }
                                            } else if (per > 95) {
                                                if (isLoadEnd == false) {
                                                    isLoadEnd = true;
                                                    // 上报结束 视频
                                                    setProgressTrackingUrl(videoEndTrackingUrls);
                                                    LogTag.d(TAG, "完成视频上报");
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {

                }

                try {
                    // Sets the sampling rate; a band narrower than about 100 ms of playback can be
                    // skipped entirely.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }
            }
        }

        @Override
        public synchronized void start() {
            isStarted = true;
            super.start();
        }

    }

    /**
     * Sends one list with the latest touch coordinates and times and the measured root size. Every
     * exception is swallowed, so a failed report never reaches the caller.
     */
    private void setProgressTrackingUrl(List<String> list) {
        try {
            RichConstant.fetchWinNoticeTrackingUrl(context.getApplicationContext(), list, downX, downY, upX, upY, reDownX, reDowny, reUpX, reUpY, width, height, downTime, upTime, false);
        } catch (Exception e) {

        }
    }


}
