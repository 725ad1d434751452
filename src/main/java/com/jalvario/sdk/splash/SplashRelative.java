/*
 * Splash ad view that shows either a still image or a streamed video, with a skip label and a
 * detail area whose taps go to an AdTouchListener. setImageView or setVideoView picks the mode.
 * The video path first maps the ad's monitor lists by type and then starts VideoView. On each
 * prepare it launches a background checker that samples the position every 100 ms and posts
 * milestone reports back through a Handler. Touches on the image or video record screen and
 * view-relative coordinates plus timestamps, which every tracking report sends along with the
 * measured root size. A strong shake on any axis fires the click callback once and vibrates.
 */
package com.jalvario.sdk.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.jalvario.sdk.R;
import com.jalvario.sdk.bean.ApiBean;
import com.jalvario.sdk.helper.AdTouchListener;
import com.jalvario.sdk.helper.LogTag;
import com.jalvario.sdk.util.RichConstant;

import java.util.List;

/**
 * Acts as its own VideoView prepared, completion and error listener and as the click handler for
 * the skip and detail views, so every playback and tap event ends up in this class.
 */
public class SplashRelative extends RelativeLayout implements View.OnClickListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    private static final String TAG = "SplashRelative";
    private TextView tvSkip;
    private ImageView iv;
    private Context context;
    private VideoView videoView;
    private AdTouchListener iBiz;
    private SensorManager sensorManager;
    private Vibrator vibrator;
    /**
     * Each list stays null until loadUrl finds a monitor of the matching type.
     */
    private List<String> videoClickTrackingUrls;//点击
    private List<String> videoStartTrackingUrls;//视频开始播放
    private List<String> videoFirstQuartileTrackingUrls;//视频播放25%
    private List<String> videoMidpointTrackingUrls;//视频播放50%
    private List<String> videoThirdQuartileTrackingUrls;//视频播放75%
    private List<String> videoEndTrackingUrls;//视频播放完成
    private List<String> videoSkipTrackingUrls;//视频跳过
    private List<String> videoFullTrackingUrls;//视频全屏
    private List<String> videoExitFullTrackingUrls;//退出全屏
    private List<String> videoLoadSuccessTrackingUrls;//视频加载成功
    private List<String> videoLoadErrorTrackingUrls;//视频加载失败
    private List<String> videoMuteTrackingUrls;//静音
    private List<String> videoCancelMuteTrackingUrls;//取消静音
    private List<String> videoStopTrackingUrls;//暂停播放
    private List<String> videoContinueTrackingUrls;//继续播放
    private List<String> videoPlayErrorTrackingUrls;//播放异常
    private List<String> videoResumeTrackingUrls;//恢复播放
    private List<String> videoUpTouchTrackingUrls;//手指抬起
    private List<String> videoDownTouchTrackingUrls;//手指按下
    private List<String> videoCloseTrackingUrls;//视频关闭

    private LinearLayoutCompat llDetail;
    /**
     * -999 marks a coordinate not yet recorded; a skip report sent before any touch on the image
     * or video carries these values.
     */
    public float downX = -999;//按下
    public float downY = -999;
    public float upX = -999;//抬起
    public float upY = -999;
    public float reDownX = -999;//reDownX,reDowny, reUpX, reUpY 代表点击的相对坐标
    public float reDowny = -999;
    public float reUpX = -999;
    public float reUpY = -999;
    /**
     * Milliseconds from System.currentTimeMillis; 0 until the first touch.
     */
    public long downTime = 0;//按下时间
    public long upTime = 0;//抬起时间
    /**
     * Measured root size in pixels, filled by a post after layout; stays 0 if a report fires
     * before that post runs.
     */
    private float width;
    private float height;
    /**
     * Static, so it is shared by every instance; the code only compares it with 0, and when it is
     * 0 no progress milestone is reported.
     */
    private static int durationCountTime;
    /**
     * True only after setVideoView; onPause and onResume act on the video only when it is set.
     */
    private boolean videoAd = false;
    /**
     * Last playback position in milliseconds, written by the checker thread and read by the posted
     * checks and by onPrepared.
     */
    private int seek;
    private AdMediaPlayerProgressChecker checker;

    /**
     * Fires once per registration. On the first reading above 15 on any axis it unregisters itself
     * before calling back, so a sustained shake yields a single touchEvent(false).
     */
    private SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            // For TYPE_ACCELEROMETER, values 0 to 2 are acceleration along x, y and z.
            float xValue = sensorEvent.values[0];
            float yValue = sensorEvent.values[1];
            float zValue = sensorEvent.values[2];
            // 摇一摇检测
            if (Math.abs(xValue) > 15
                    || Math.abs(yValue) > 15
                    || Math.abs(zValue) > 15) {
                if (sensorManager != null) {
                    sensorManager.unregisterListener(this);
                }

                if (iBiz != null) {
                    iBiz.touchEvent(false);
                }
                try {
                    // Any exception from vibrate is swallowed, so the callback above still counts.
                    vibrator.vibrate(200);
                } catch (Exception e) {
                }
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };

    public SplashRelative(Context context) {
        super(context);
        initView(context);
    }


    public SplashRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SplashRelative(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setListener(AdTouchListener listener) {
        this.iBiz = listener;
    }

    /**
     * Sets this view as listener before setting the URI, so prepare, error and completion all
     * arrive here. Only a thrown exception reaches the catch, and the load-error report is sent
     * only when a listener is set.
     */
    private void addAd(String url) {
        try {
            Uri uri = Uri.parse(url);
            videoView.setOnCompletionListener(this);
            videoView.setOnErrorListener(this);
            videoView.setOnPreparedListener(this);
            videoView.setVideoURI(uri);
            invalidate();
            videoView.start();
        } catch (Exception e) {
            if (iBiz != null) {
                iBiz.vedioReflux("视频格式错误");
                setProgressTrackingUrl(videoLoadErrorTrackingUrls);
            }
        }
    }

    /**
     * Maps each monitor's numeric type to one tracking list. For example, a monitor of type 33
     * fills videoMidpointTrackingUrls. Unknown types are ignored, and a later monitor with the
     * same type replaces the earlier list. An exception here stops setVideoView before the video
     * is added.
     */
    private void loadUrl(ApiBean.WxadBean wxadBean) {
        List<ApiBean.Monitor> monitors = wxadBean.getMonitors();
        for (ApiBean.Monitor monitor : monitors) {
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
     * Sends the given URLs with the last recorded touch coordinates, timestamps and root size.
     * Every failure, including a null context after detach, is swallowed.
     */
    private void setProgressTrackingUrl(List<String> list) {
        try {
            RichConstant.fetchWinNoticeTrackingUrl(context.getApplicationContext(), list, downX, downY, upX, upY, reDownX, reDowny, reUpX, reUpY, width, height, downTime, upTime, false);
        } catch (Exception e) {

        }
    }


    private void initView(Context context) {
        try {
            this.context = context;


            // Inflating with this as root attaches the layout's children to this view, so the
            // lookups below find them.
            View view = inflate(context, R.layout.ar_sp_layout, this);
            RelativeLayout rlRoot = view.findViewById(R.id.rl_root);
            try {
                // The post runs after layout, when measured sizes are known; read during
                // construction they would still be 0.
                rlRoot.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            width = rlRoot.getMeasuredWidth();
                            height = rlRoot.getMeasuredHeight();
                            LogTag.d(TAG, "width----   " + width + "-----" + height);
                        } catch (Throwable e) {

                        }
                    }
                });
            } catch (Throwable e) {

            }
            iv = view.findViewById(R.id.ar_customre_iv);
            videoView = view.findViewById(R.id.ar_splash_video);
            llDetail = view.findViewById(R.id.ll_detail);
            tvSkip = view.findViewById(R.id.ar_customre_skip);
            llDetail.setOnClickListener(this);
            tvSkip.setOnClickListener(this);
            // Returning true consumes the whole gesture, so the image gets no click handling of
            // its own and only records coordinates for later reports.
            iv.setOnTouchListener(new OnTouchListener() {


                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    LogTag.d(TAG, "image onTouchEvent=");
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            LogTag.d(TAG, "ACTION_DOWN");
                            // Raw values are screen coordinates; getX and getY are relative to the
                            // touched view.
                            downX = event.getRawX();
                            downY = event.getRawY();
                            reDownX = event.getX();
                            reDowny = event.getY();
                            downTime = System.currentTimeMillis();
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

                    }

                    return true;
                }


            });

            // Writes the same fields as the image listener, so the latest gesture on either view
            // is what reports send.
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

                    }

                    return true;
                }


            });

        } catch (Throwable e) {

        }

    }


    /**
     * The detail area reports a click through touchEvent(true), while the shake path passes false.
     * Skip sends its tracking report before calling skipEvent. If skipEvent throws, it is called a
     * second time, and a second throw is absorbed by the outer catch.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.ll_detail) {
                LogTag.d(TAG, "onClick===");
                iBiz.touchEvent(true);
            } else if (v.getId() == R.id.ar_customre_skip) {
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


    @Override
    public void onCompletion(MediaPlayer mp) {
        LogTag.d(TAG, "onCompletion---");
        // Stops the sampling loop so no further progress checks are posted after the end.
        if (checker != null) {
            checker.cancel();
        }
        // Shares isLoadEnd with the >95% check, so completion is reported once, by whichever path
        // comes first.
        if (!isLoadEnd) {
            isLoadEnd = true;
            setProgressTrackingUrl(videoEndTrackingUrls);
            LogTag.d(TAG, "完成视频上报");

        }


    }

    @Override
    protected void onDetachedFromWindow() {
        // After this, context-dependent calls fail inside their try blocks: reports and sensor
        // setup stop silently. The progress checker and the shake listener stop here.
        super.onDetachedFromWindow();
        // 释放 context 引用
        if (context != null) {
            context = null;
        }
        // cancel only clears the loop flag, so the thread ends after its current 100 ms sleep.
        if (checker != null) {
            checker.cancel();
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
            sensorManager = null;
        }

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogTag.d(TAG, "onError---");
        String why = "UNKNOW";
        // Any other extra code reports "UNKNOW".
        switch (extra) {
            case MediaPlayer.MEDIA_ERROR_IO:
                why = "File or network related operation errors";
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                why = "Bitstream is not conforming to the related coding standard or file spec";
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                why = "the media framework does not support the file";
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                why = "Some operation takes too long to complete, usually more than 3-5 seconds";
                break;
        }

        // The report is sent whether or not a listener is set; the reason text goes only to the
        // listener.
        setProgressTrackingUrl(videoPlayErrorTrackingUrls);

        if (iBiz != null) {
            iBiz.vedioReflux(why);

        }

        // Stops sampling; a later prepare would start a new checker.
        if (checker != null) {
            checker.cancel();
        }
        // Handled here, so VideoView does not go on to onCompletion and its end report.
        return true;
    }

    /**
     * Nulls the sensor manager as well as unregistering it, so the shake listener stays off after
     * a pause; onResume does not register it again.
     */
    public void onPause() {
        if (sensorManager != null && sensorEventListener != null) {
            sensorManager.unregisterListener(sensorEventListener);
            sensorManager = null;
        }
        if (videoAd) {
            // Only a video that is actually playing is paused and reported, so an image ad or a
            // video still preparing sends no stop report.
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
                setProgressTrackingUrl(videoStopTrackingUrls);
            }
        }

    }

    /**
     * Cancels any earlier checker before building a new one, so a repeated prepare leaves only one
     * loop sampling after the old one's current pass.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            LogTag.d(TAG, "onPrepared1---" + seek);
            if (checker != null) {
                checker.cancel();
            }

            // seek holds the last position the checker recorded, so a repeated prepare resumes
            // there instead of at 0. SEEK_CLOSEST needs API 26; older devices take the plain seek.
            if (seek > 0) {
                LogTag.d(TAG, "onPrepared--seekTo1-" + seek);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mp.seekTo(seek, MediaPlayer.SEEK_CLOSEST);
                } else {
                    mp.seekTo(seek);
                }
            }
            // A Thread can be started only once, so each prepare builds a fresh checker rather
            // than restarting the old one.
            checker = new AdMediaPlayerProgressChecker(SplashRelative.this);
            checker.start();
            mp.start();
            // The flag makes the load-success report fire only on the first prepare of this view.
            if (!isLoadSuccess) {
                LogTag.d(TAG, "isLoadSuccess---" + isLoadSuccess);
                isLoadSuccess = true;
                setProgressTrackingUrl(videoLoadSuccessTrackingUrls);
            }
        } catch (Exception e) {
            // The error report is tied to a listener being set, as in addAd.
            if (iBiz != null) {
                iBiz.vedioReflux("播放异常");
                setProgressTrackingUrl(videoPlayErrorTrackingUrls);

            }
        }
    }

    /**
     * Starts the video without checking its state and sends the continue report on every call for
     * a video ad, even if onPause found it not playing.
     */
    public void onResume() {
        if (videoAd) {
            if (videoView != null) {
                videoView.start();
                setProgressTrackingUrl(videoContinueTrackingUrls);
            }

        }

    }

    /**
     * Image mode hides the video and shows the bitmap, skip and detail views, then registers the
     * shake listener at the normal rate. With no sensor service it returns after the views are
     * set.
     */
    public void setImageView(Bitmap bitmap) {
        try {
            videoAd = false;
            iv.setVisibility(VISIBLE);
            videoView.setVisibility(INVISIBLE);
            iv.setImageBitmap(bitmap);
            tvSkip.setVisibility(VISIBLE);
            llDetail.setVisibility(VISIBLE);
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (sensorManager == null) {
                return;
            }
            sensorManager.registerListener(sensorEventListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception e) {

        }
    }

    /**
     * Null or empty text keeps the layout's current skip label.
     */
    public void setTextView(String skip) {
        try {
            if (!TextUtils.isEmpty(skip)) {
                tvSkip.setText(skip);
            }
        } catch (Throwable e) {
            LogTag.d(TAG, "Throwable---------- " + e.toString());
        }

    }

    /**
     * loadUrl must fill the lists before addAd, because addAd's error path and the later playback
     * callbacks read them. Any exception leaves the remaining steps undone, including the shake
     * registration.
     */
    public void setVideoView(ApiBean.WxadBean wxadBean) {
        try {
            videoAd = true;
            iv.setVisibility(INVISIBLE);
            videoView.setVisibility(VISIBLE);
            loadUrl(wxadBean);
            ApiBean.Video videoBean = wxadBean.getVideo();
            addAd(videoBean.getUrl());
            // Read by the posted progress checks; a duration of 0 turns every milestone report
            // off.
            durationCountTime = videoBean.getDuration();
            tvSkip.setVisibility(VISIBLE);
            llDetail.setVisibility(VISIBLE);
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (sensorManager == null) {
                return;
            }
            sensorManager.registerListener(sensorEventListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception e) {

        }
    }

    /**
     * One-shot flags. Each milestone is reported at most once per view, and nothing here resets
     * them, so a replay after a repeated prepare does not report again.
     */
    private boolean isLoadStart = false;
    private boolean isLoadFirstQuartile = false;
    private boolean isLoadMidpoint = false;
    private boolean isLoadThirdQuartile = false;
    private boolean isLoadEnd = false;
    private boolean isShowCustom = false;
    private boolean isLoadSuccess = false;

    /**
     * Polling thread. Every 100 ms while the video plays it stores the position in seek and posts
     * a percentage check to the Handler.
     */
    public class AdMediaPlayerProgressChecker extends Thread {
        volatile boolean isStarted = false;
        /**
         * A no-argument Handler binds to the looper of the thread that creates the checker, here
         * the one running onPrepared, so the posted checks run there, not on this thread.
         */
        final Handler handler = new Handler();
        SplashRelative adMediaPlayer;

        public AdMediaPlayerProgressChecker(SplashRelative adMediaPlayer) {
            this.adMediaPlayer = adMediaPlayer;
        }

        public void cancel() {
            isStarted = false;
        }

        @Override
        public synchronized void start() {
            // The flag is set before super.start so that run sees true on its first check.
            isStarted = true;
            super.start();
        }

        @Override
        public void run() {
            while (isStarted) {
                try {
                    if (adMediaPlayer.videoView != null && adMediaPlayer.videoView.isPlaying()) {
                        final int finalDuration = adMediaPlayer.videoView.getDuration();
                        // The duration is 0 or less until the media length is known, and this test
                        // also keeps the division below from dividing by zero.
                        if (finalDuration > 0) {
                            adMediaPlayer.seek = adMediaPlayer.videoView.getCurrentPosition();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // 播放进度百分比
                                    int percentCompleted = adMediaPlayer.seek * 100 / finalDuration;
                                    // The percentage reads seek when the check runs, not when it
                                    // was posted, and uses integer division. For example, seek
                                    // 7,600 of 30,000 ms gives 760000 / 30000 = 25, inside the
                                    // first-quartile window.
                                    if (durationCountTime == 0) {
                                        return;
                                    }
                                    // Each milestone fires only when a sample lands inside its
                                    // ten-point window, and the else-if chain reports at most one
                                    // per sample. An exact 0 starts nothing, and a jump from 20 to
                                    // 40 after a seek skips the first quartile.
                                    if (percentCompleted > 0 && percentCompleted < 10 && !isLoadStart) {
                                        isLoadStart = true;
                                        setProgressTrackingUrl(videoStartTrackingUrls);
                                        LogTag.d(TAG, "视频开始上报");

                                    } else if (percentCompleted >= 25 && percentCompleted < 35 && !isLoadFirstQuartile) {
                                        isLoadFirstQuartile = true;
                                        setProgressTrackingUrl(videoFirstQuartileTrackingUrls);
                                        LogTag.d(TAG, "25%视频上报");

                                    } else if (percentCompleted >= 50 && percentCompleted < 60 && !isLoadMidpoint) {
                                        isLoadMidpoint = true;
                                        setProgressTrackingUrl(videoMidpointTrackingUrls);
                                        LogTag.d(TAG, "50%视频上报");

                                    } else if (percentCompleted >= 75 && percentCompleted < 85 && !isLoadThirdQuartile) {
                                        isLoadThirdQuartile = true;
                                        setProgressTrackingUrl(videoThirdQuartileTrackingUrls);
                                        LogTag.d(TAG, "75%视频上报");

                                    } else if (percentCompleted > 95 && !isLoadEnd) {
                                        isLoadEnd = true;
                                        setProgressTrackingUrl(videoEndTrackingUrls);
                                        LogTag.d(TAG, "完成视频上报");
                                    }
                                }
                            });

                        }

                    }
                } catch (Exception e) {
                }

                try {
                    // Interrupts are ignored; the loop ends only when cancel clears the flag.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }
            }

        }
    }


}
