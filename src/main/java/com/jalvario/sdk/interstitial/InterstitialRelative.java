/*
 * Shows an interstitial ad as a bitmap or a streamed video inside an inflated layout, and reports
 * tracking URL lists through RichConstant.fetchWinNoticeTrackingUrl, each time with the latest
 * touch coordinates, timestamps and root size. setImageView or setVideoView picks the mode and
 * registers an accelerometer listener; a strong shake unregisters it, calls the AdTouchListener
 * with false and vibrates. For video, loadUrl sorts the monitor lists by type, and the VideoView
 * callbacks drive the load, error and end reports. A polling thread records the play position and
 * posts quartile checks back to the handler's thread. onPause, onResume and onDetachedFromWindow
 * pause, resume or release the player, sensor and checker.
 */
package com.jalvario.sdk.interstitial;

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


import com.jalvario.sdk.R;
import com.jalvario.sdk.bean.ApiBean;
import com.jalvario.sdk.helper.AdTouchListener;
import com.jalvario.sdk.helper.LogTag;
import com.jalvario.sdk.util.RichConstant;

import java.util.List;

/**
 * 插屏UI
 */
public class InterstitialRelative extends RelativeLayout implements View.OnClickListener, MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

	private static final String TAG = "InterstitialRelative";

	private TextView tvSkip;

	private RelativeLayout rlImage;

	private RelativeLayout rlVideo;

	private ImageView iv;

	private VideoView videoView;

	private Context context;

	/**
	 * Filled once, after layout, by the post in initView; until then both stay 0, and that 0 is
	 * what any earlier report sends.
	 */
	private float width;
	private float height;
	/**
	 * -999 marks no touch yet. The raw values are screen coordinates and the re* values are
	 * relative to the touched view; both touch listeners write here, so the latest gesture
	 * overwrites the previous one.
	 */
	public float downX = -999.0F;
	public float downY = -999.0F;
	public float upX = -999.0F;
	public float upY = -999.0F;
	public float reDownX = -999.0F;
	public float reDowny = -999.0F;
	public float reUpX = -999.0F;
	public float reUpY = -999.0F;
	/**
	 * Wall-clock milliseconds from System.currentTimeMillis, 0 until the first down or up.
	 */
	public long downTime = 0l;
	public long upTime = 0l;

	private boolean videoAd = false; // 是否为视频广告
	private SensorManager sensorManager;
	private Vibrator vibrator;
	private SensorEventListener sensorEventListener = new SensorEventListener() {
		@Override
		public void onSensorChanged(SensorEvent event) {
			// Accelerometer readings in m/s² for x, y and z. Gravity alone stays under the 15
			// threshold: a resting phone reads z about 9.8, which does not trigger, while a shake
			// spiking x to 18 does.
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];

			if (Math.abs(x) > 15 || Math.abs(y) > 15 || Math.abs(z) > 15) {
				if (sensorManager != null) {
					// Unregistering inside the callback makes one shake produce a single
					// touchEvent(false) and vibration, not one per sensor sample.
					sensorManager.unregisterListener(this);
				}
				if (iBiz != null) {
					iBiz.touchEvent(false);
				}
				// The vibrate call is wrapped because a null vibrator or a missing VIBRATE
				// permission would throw here.
				try {
					vibrator.vibrate(200);
				} catch (Exception e) {
				}
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}
	};

	/**
	 * Every constructor ends in initView, so the child views and listeners exist however the view
	 * is created.
	 */
	public InterstitialRelative(Context context) {
		super(context);
		initView(context);
	}

	public InterstitialRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public InterstitialRelative(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	/**
	 * The completion, error and prepared listeners are set before the URI so no callback is
	 * missed. VideoView accepts start before preparation and begins playback once prepared.
	 */
	private void addAd(String videoUrl) {
		try {
			Uri uri = Uri.parse(videoUrl);
			videoView.setOnCompletionListener(this);
			videoView.setOnErrorListener(this);
			videoView.setOnPreparedListener(this);
			videoView.setVideoURI(uri);
			invalidate();
			videoView.start();
		} catch (Exception e) {
			// A parse or setVideoURI failure reports the format error and the load-error list, but
			// only when a listener has been set.
			if (iBiz != null) {
				iBiz.vedioReflux("视频格式错误");
				setProgressTrackingUrl(videoLoadErrorTrackingUrls);
			}

		}

	}

	private void initView(Context context) {
		try {
			this.context = context;
			View view = inflate(context, R.layout.ar_interstitial_layout, this);
			final RelativeLayout rlRoot = view.findViewById(R.id.rl_root);

			try {
				// Measured sizes are 0 right after inflation; the posted runnable runs after the
				// first layout pass.
				rlRoot.post(new Runnable() {
					@Override
					public void run() {
						// 此处能获取正确的值
						try {
							width = rlRoot.getMeasuredWidth();
							height = rlRoot.getMeasuredHeight();
							LogTag.d(TAG, "width----   " + width + "-----" + height);
						} catch (Throwable th) {

						}
					}
				});

			} catch (Throwable th) {

			}

			rlImage = view.findViewById(R.id.rl_interstitial_image);
			rlVideo = view.findViewById(R.id.rl_interstitial_video);
			iv = view.findViewById(R.id.ar_customre_iv);
			videoView = view.findViewById(R.id.ar_interstitial_video);

			tvSkip = view.findViewById(R.id.ar_customre_skip);
			tvSkip.setOnClickListener(this);
			rlRoot.setOnClickListener(this);

			// Returning true consumes the whole gesture, so touches on the image do not reach
			// rlRoot's click listener. Down notifies the listener with true; up only records
			// coordinates and time.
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
						iBiz.touchEvent(true);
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
			// Same handling as the image listener, so one set of touch fields serves both ad
			// modes.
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
						iBiz.touchEvent(true);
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

	private AdTouchListener iBiz;

	/**
	 * The listener receives touch, shake, skip and video error callbacks. Several paths check it
	 * for null and skip their work when none is set.
	 */
	public void setListener(AdTouchListener iBiz) {
		this.iBiz = iBiz;

	}

	public void setTextView(String text) {
		try {
			// Null or empty text keeps the current skip label.
			if (!TextUtils.isEmpty(text)) {
				tvSkip.setText(text);
			}
		} catch (Throwable e) {
			LogTag.d("InterstitialRelative", "Throwable---------- " + e.toString());
		}

	}

	/**
	 * videoAd false makes onPause and onResume leave the player alone. If the sensor service is
	 * unavailable the method returns before registering the shake listener.
	 */
	public void setImageView(Bitmap bitmap) {
		try {
			rlImage.setVisibility(View.VISIBLE);
			rlVideo.setVisibility(View.GONE);
			videoAd = false;
			iv.setVisibility(View.VISIBLE);
			videoView.setVisibility(View.GONE);
			iv.setImageBitmap(bitmap);
			tvSkip.setVisibility(View.VISIBLE);
			sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
			vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			if (sensorManager == null) {
				return;
			}
			sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);

		} catch (Exception e) {
		}
	}

	/**
	 * Static, so every instance shares the duration of the last video set. The checker only tests
	 * it against 0: a duration of 0 suppresses all progress reports.
	 */
	private static int durationCountTime = 0;

	/**
	 * loadUrl runs before addAd so the load-error list is already filled if addAd fails. A null
	 * video or monitor list throws into the catch, which skips showing the skip button and
	 * registering the shake listener.
	 */
	public void setVideoView(ApiBean.WxadBean wxadBean) {
		try {
			rlImage.setVisibility(View.GONE);
			rlVideo.setVisibility(View.VISIBLE);
			videoAd = true;
			iv.setVisibility(View.INVISIBLE);
			videoView.setVisibility(View.VISIBLE);
			loadUrl(wxadBean);
			ApiBean.Video video = wxadBean.getVideo();
			addAd(video.getUrl());
			durationCountTime = video.getDuration();

			tvSkip.setVisibility(View.VISIBLE);
			sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
			vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			if (sensorManager == null) {
				return;
			}
			sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
		} catch (Exception e) {

		}
	}

	/**
	 * sensorManager is nulled after unregistering, so the shake listener stays off until
	 * setImageView or setVideoView runs again. The stop report is sent only if the video was
	 * actually playing.
	 */
	public void onPause() {
		if (sensorManager != null && sensorEventListener != null) {
			sensorManager.unregisterListener(sensorEventListener);
			sensorManager = null;
		}
		if (videoAd) {
			if (videoView != null && videoView.isPlaying()) {
				videoView.pause();
				setProgressTrackingUrl(videoStopTrackingUrls);
			}
		}

	}

	/**
	 * 插屏---视频%50完成上报事件
	 */
	private List<String> videoMidpointTrackingUrls;
	/**
	 * 点击转化列表
	 */
	private List<String> videoClickTrackingUrls;

	/**
	 * 静音转化列表
	 */
	private List<String> videoMuteTrackingUrls;
	/**
	 * 取消静音列表
	 */
	private List<String> videoCancelMuteTrackingUrls;

	/**
	 * 播放前后台切换
	 */
	private List<String> videoStopTrackingUrls;
	/**
	 * 加载成功列表
	 */
	private List<String> videoLoadSuccessTrackingUrls;
	/**
	 * 播放前后台切换
	 */
	private List<String> videoContinueTrackingUrls;
	/**
	 * 加载失败
	 */
	private List<String> videoLoadErrorTrackingUrls;
	/**
	 * @param wxadBean
	 *            监测信息
	 */
	private void loadUrl(ApiBean.WxadBean wxadBean) {
		// Each type code from 31 to 50 fills one list. A later monitor with the same type
		// overwrites the earlier list, unknown types are ignored, and lists with no monitor stay
		// null.
		List<ApiBean.Monitor> winNoticeTrackingUrls = wxadBean.getMonitors();
		for (ApiBean.Monitor data : winNoticeTrackingUrls) {
			if (data.getType() == 31) { // 视频开始上报列表
				videoStartTrackingUrls = data.getUrls();
			} else if (data.getType() == 32) { // 视频%25完成上报事件
				videoFirstQuartileTrackingUrls = data.getUrls();
			} else if (data.getType() == 33) { // 视频%50点完成上报事件
				videoMidpointTrackingUrls = data.getUrls();
			} else if (data.getType() == 34) { // 视频%75点完成上报事件
				videoThirdQuartileTrackingUrls = data.getUrls();
			} else if (data.getType() == 35) { // 视频%100停止上报事件
				videoEndTrackingUrls = data.getUrls();
			} else if (data.getType() == 36) { // 视频跳过
				videoSkipTrackingUrls = data.getUrls();
			} else if (data.getType() == 37) { // 视频全屏上报
				videoFullTrackingUrls = data.getUrls();
			} else if (data.getType() == 38) { // 视频退出全屏
				videoExitFullTrackingUrls = data.getUrls();
			} else if (data.getType() == 39) { // 视频加载成功
				videoLoadSuccessTrackingUrls = data.getUrls();
			} else if (data.getType() == 40) { // 视频加载失败
				videoLoadErrorTrackingUrls = data.getUrls();
			} else if (data.getType() == 41) { // 视频静音
				videoMuteTrackingUrls = data.getUrls();
			} else if (data.getType() == 42) { // 视频取消静音
				videoCancelMuteTrackingUrls = data.getUrls();
			} else if (data.getType() == 43) {
				videoStopTrackingUrls = data.getUrls();
			} else if (data.getType() == 44) {
				videoContinueTrackingUrls = data.getUrls();
			} else if (data.getType() == 45) {
				videoPlayErrorTrackingUrls = data.getUrls();
			} else if (data.getType() == 46) {
				videoResumeTrackingUrls = data.getUrls();
			} else if (data.getType() == 47) {
				videoUpTouchTrackingUrls = data.getUrls();
			} else if (data.getType() == 48) {
				videoDownTouchTrackingUrls = data.getUrls();
			}else if (data.getType() == 49) {
				videoCloseTrackingUrls = data.getUrls();
			}else if (data.getType() == 50) {
				videoClickTrackingUrls = data.getUrls();
			}
		}

	}

	/**
	 * 插屏---播放异常
	 */
	private List<String> videoPlayErrorTrackingUrls;

	/**
	 * 插屏---播放前后台切换----播放
	 */
	private List<String> videoResumeTrackingUrls;

	/**
	 * 插屏---up触屏号
	 */
	private List<String> videoUpTouchTrackingUrls;
	/**
	 * 插屏---down触屏号
	 */
	private List<String> videoDownTouchTrackingUrls;
	/**
	 * 插屏---关闭
	 */
	private List<String> videoCloseTrackingUrls;

	/**
	 * Every report carries the same touch snapshot and root size, whatever the event. A null list
	 * is passed through unchanged, and any exception is swallowed so reporting cannot break
	 * playback.
	 */
	private void setProgressTrackingUrl(List<String> data) {
		try {

			RichConstant.fetchWinNoticeTrackingUrl(context.getApplicationContext(),

					data, downX, downY, upX, upY, reDownX, reDowny, reUpX, reUpY, width, height, downTime, upTime, false);

		} catch (Exception e) {
		}

	}

	@Override
	public void onClick(View v) {
		try {
			// A tap on the root only logs.
			if (v.getId() == R.id.rl_root) {
				LogTag.d(TAG, "onClick===");
			} else if (v.getId() == R.id.ar_customre_skip) {
				// The skip report goes out before skipEvent. If the first skipEvent throws, it is
				// called once more, and a second failure falls to the outer catch.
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
	 * 插屏---视频开始上报列表
	 */
	private List<String> videoStartTrackingUrls;

	/**
	 * 插屏---视频%25完成上报事件
	 */
	private List<String> videoFirstQuartileTrackingUrls;

	/**
	 * 插屏视频---全屏事件
	 */
	private List<String> videoFullTrackingUrls;

	/**
	 * 插屏---视频%75完成上报事件
	 */
	private List<String> videoThirdQuartileTrackingUrls;

	/**
	 * 插屏视频%100停止上报事件
	 */
	private List<String> videoEndTrackingUrls;

	/**
	 * 插屏视频---退出全屏事件
	 */
	private List<String> videoExitFullTrackingUrls;

	/**
	 * 插屏---视频跳过事件上报
	 */
	private List<String> videoSkipTrackingUrls;
	/**
	 * 插屏加载成功
	 */
	private boolean isLoadSuccess = false;
	/**
	 * 插屏监测上报
	 */

	private boolean isLoadStart = false;

	/**
	 * One-shot report flags, shared between the checker and onCompletion. Nothing here resets
	 * them, so replaying on the same instance reports nothing again.
	 */
	private boolean isLoadFirstQuartile = false;

	private boolean isLoadMidpoint = false;

	private boolean isLoadThirdQuartile = false;

	private boolean isLoadEnd = false;

	/**
	 * Replaced on each prepare after the old one is cancelled.
	 */
	private AdMediaPlayerProgressChecker checker;

	/**
	 * Last play position in milliseconds. The checker thread writes it, and the posted runnable
	 * and onPrepared read it.
	 */
	private int seek;

	/**
	 * 视频播放完毕
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		LogTag.d(TAG, "onCompletion---");
		if (checker != null) {
			checker.cancel();
		}

		// Shares the isLoadEnd flag with the 95% check in the progress checker, so the end report
		// is sent only once.
		if (!isLoadEnd) {
			isLoadEnd = true;
			setProgressTrackingUrl(videoEndTrackingUrls);
			LogTag.d(TAG, "完成视频上报");
		}

	}

	/**
	 * 视频播放异常
	 */
	@Override
	public boolean onError(final MediaPlayer mp, int what, int extra) {
		LogTag.d(TAG, "onError---");
		String wrongCase = "";
		// The reason text is chosen from extra, not what. For example, extra MEDIA_ERROR_IO gives
		// the IO message, and any code outside the four listed gives "UNKNOW".
		switch (extra) {
		case MediaPlayer.MEDIA_ERROR_IO:
			wrongCase = "File or network related operation errors";
			break;
		case MediaPlayer.MEDIA_ERROR_MALFORMED:
			wrongCase = "Bitstream is not conforming to the related coding standard or file spec";
			break;
		case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
			wrongCase = "the media framework does not support the file";
			break;
		case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
			wrongCase = "Some operation takes too long to complete, usually more than 3-5 seconds";
			break;
		default:
			wrongCase = "UNKNOW";
		}
		// The play-error report goes out whether or not a listener is set. Only the reflux
		// callback depends on it.
		setProgressTrackingUrl(videoPlayErrorTrackingUrls);
		if (iBiz != null) {
			iBiz.vedioReflux(wrongCase);
		}
		if (checker != null) {
			checker.cancel();
		}
		// Handled here: the player's default handling would go on to onCompletion and send the
		// end report for a failed video.
		return true;
	}

	/**
	 * 视频播放准备完成
	 */
	@Override
	public void onPrepared(MediaPlayer mp) {
		try {
			LogTag.d(TAG, "onPrepared1---" + seek);
			if (checker != null) {
				checker.cancel();
			}
			// seek holds the last position read by the checker, so a re-prepared player resumes
			// where it stopped. SEEK_CLOSEST needs API 26; older devices take the plain seek.
			if (seek > 0) {
				LogTag.d(TAG, "onPrepared--seekTo1-" + seek);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					mp.seekTo(seek, MediaPlayer.SEEK_CLOSEST);
				} else {
					mp.seekTo(seek);
				}
			}
			// A fresh thread is needed because a Thread can be started only once. A cancelled
			// checker leaves its loop after at most one more 100 ms sleep.
			checker = new AdMediaPlayerProgressChecker(InterstitialRelative.this);
			checker.start();
			mp.start();
			// The load-success report is sent once per instance, even when the player is prepared
			// again.
			if (!isLoadSuccess) {
				LogTag.d(TAG, "isLoadSuccess---" + isLoadSuccess);
				isLoadSuccess = true;
				setProgressTrackingUrl(videoLoadSuccessTrackingUrls);
			}

		} catch (Exception e) {
			// As in addAd, the fallback report depends on a listener being set.
			if (iBiz != null) {
				iBiz.vedioReflux("播放异常");
				setProgressTrackingUrl(videoPlayErrorTrackingUrls);
			}
		}
	}

	/**
	 * Polls the VideoView every 100 ms off the main thread. The percent checks and reports are
	 * posted to the Handler, which is bound to the thread that built the checker; that is the
	 * thread onPrepared runs on.
	 */
	public class AdMediaPlayerProgressChecker extends Thread {
		InterstitialRelative adMediaPlayer;
		/**
		 * volatile so a cancel from the main thread is seen by the loop on its next pass.
		 */
		volatile boolean isStarted = false;
		final Handler handler = new Handler();

		public AdMediaPlayerProgressChecker(InterstitialRelative adMediaPlayer) {
			this.adMediaPlayer = adMediaPlayer;
		}

		public void cancel() {
			isStarted = false;
		}

		@Override
		public synchronized void start() {
			// The flag is set before super.start so run's loop does not see false and exit at
			// once.
			isStarted = true;
			super.start();
		}

		@Override
		public void run() {
			while (isStarted) {
				try {

					if (adMediaPlayer.videoView != null && adMediaPlayer.videoView.isPlaying()) {
						final int finalDuration = adMediaPlayer.videoView.getDuration();
						// Skipping non-positive durations avoids dividing by zero while the
						// duration is still unknown.
						if (finalDuration > 0) {
							adMediaPlayer.seek = adMediaPlayer.videoView.getCurrentPosition();
							handler.post(new Runnable() {
								@Override
								public void run() {
									int seekPosition = adMediaPlayer.seek;
									// Integer percent. For example, 7,500 ms of a 30,000 ms video
									// gives 25, which falls in the 25–35 window. The 100 ms
									// polling is meant to land inside each window.
									int percentCompleted = (seekPosition * 100) / finalDuration;
									if (durationCountTime != 0) {
										// Each quartile window opens at its mark, so no quartile
										// is reported before it is reached. Only the first
										// matching window is reported per tick, and each flag
										// makes its report one-time.
										if ((percentCompleted > 0) && (percentCompleted < 10) && (!isLoadStart)) {
											isLoadStart = true;
											setProgressTrackingUrl(videoStartTrackingUrls);
											LogTag.d(TAG, "视频开始上报");
										} else if ((percentCompleted >= 25) && (percentCompleted < 35) && (!isLoadFirstQuartile)) {
											isLoadFirstQuartile = true;
											setProgressTrackingUrl(videoFirstQuartileTrackingUrls);
											LogTag.d(TAG, "25%视频上报");
										} else if ((percentCompleted >= 50) && (percentCompleted < 60) && (!isLoadMidpoint)) {
											isLoadMidpoint = true;
											setProgressTrackingUrl(videoMidpointTrackingUrls);
											LogTag.d(TAG, "50%视频上报");
										} else if ((percentCompleted >= 75) && (percentCompleted < 85) && (!isLoadThirdQuartile)) {
											isLoadThirdQuartile = true;
											setProgressTrackingUrl(videoThirdQuartileTrackingUrls);
											LogTag.d(TAG, "75%视频上报");
										} else if ((percentCompleted > 95) && (!isLoadEnd)) {
											isLoadEnd = true;
											setProgressTrackingUrl(videoEndTrackingUrls);
											LogTag.d(TAG, "完成视频上报");
										}
									}

								}
							});

						}
					}

				} catch (Exception e) {
				}

				try {
					// The loop also sleeps while paused or not yet playing, so it idles at 100 ms
					// intervals until cancelled.
					Thread.sleep(100);
				} catch (InterruptedException e) {
					// do nothing
				}
			}
		}
	}

	/**
	 * 释放Context引用
	 */
	@Override
	protected void onDetachedFromWindow() {
		// Playback is not stopped here; only the checker and the sensor listener are released.
		super.onDetachedFromWindow();
		// Dropping the Context on detach lets the hosting screen be released; the progress
		// checker and the shake listener stop with it.
		if (context != null) {
			context = null;
		}
		if (checker != null) {
			checker.cancel();
		}
		if (sensorManager != null) {
			sensorManager.unregisterListener(sensorEventListener);
			sensorManager = null;
		}

	}

	/**
	 * 恢复视频播放
	 */
	public void onResume() {
		// In video mode the continue report is sent on every call, even if the video was never
		// paused. The shake listener is not registered again.
		if (videoAd) {
			if (videoView != null) {
				videoView.start();

				setProgressTrackingUrl(videoContinueTrackingUrls);
			}
		}

	}
}
