/*
 * Keeps the ad server URL and turns ad events into HTTP traffic. Each tracking call builds a macro
 * map from the touch coordinates, view size, times and click flag; report then substitutes the
 * macros into every URL and sends each one as a GET through OkHttpUtils, only logging failures.
 * clickEvent chooses the landing action and reports each stage. The download path saves the app
 * under the app's files folder and opens the installer, through a FileProvider URI on newer
 * systems. It then registers a receiver that reports once when the package is added.
 */
package com.jalvario.sdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.jalvario.sdk.helper.LogTag;
import com.jalvario.sdk.okhttp.OkHttpUtils;
import com.jalvario.sdk.okhttp.callback.FileCallback;
import com.jalvario.sdk.okhttp.callback.StringCallback;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The ad server's address, the tracking reports and the landing action of a click.
 */
public class RichConstant {
    private static final String TAG = "RichConstant";

    /**
     * The ad server's URL. The app points it at its ad server before it loads an ad.
     */
    public static String urlApi = "";

    /**
     * Prepares the shared HTTP client that every request goes through.
     */
    public static void initLoad() {
        // Only forces the shared client to be created; getInstance would also create it on first
        // use.
        OkHttpUtils.getInstance();
    }

    /**
     * Requests each URL of the list once, with the touch, size, time and click macros filled in.
     * A null or empty list sends nothing.
     */
    public static void fetchWinNoticeTrackingUrl(Context context, List<String> urls,
                                                 float downX, float downY, float upX, float upY,
                                                 float reDownX, float reDownY, float reUpX, float reUpY,
                                                 float width, float height, long downTime, long upTime,
                                                 boolean click) {
        // The macros are built once per call and applied to every URL in the list.
        report(urls, macros(downX, downY, upX, upY, reDownX, reDownY, reUpX, reUpY, width, height,
                downTime, upTime, click));
    }

    /**
     * Behaves exactly like fetchWinNoticeTrackingUrl, and the two differ only in name.
     */
    public static void fetchClickTrackingUrl(Context context, List<String> urls,
                                             float downX, float downY, float upX, float upY,
                                             float reDownX, float reDownY, float reUpX, float reUpY,
                                             float width, float height, long downTime, long upTime,
                                             boolean click) {
        fetchWinNoticeTrackingUrl(context, urls, downX, downY, upX, upY, reDownX, reDownY, reUpX, reUpY,
                width, height, downTime, upTime, click);
    }

    /**
     * The landing action of a click. A deep link opens the app that handles it, falling back to
     * the click page when there is none; interaction type 3 downloads the app and hands it to the
     * installer; any other type opens the click page in the browser. Each step reports its own
     * tracking URLs, and a failure stops the action without reporting what did not happen.
     */
    public static void clickEvent(String packageName, String deepLink, String clickPage, Context context,
                                  int interactionType,
                                  float downX, float downY, float upX, float upY,
                                  float reDownX, float reDownY, float reUpX, float reUpY,
                                  float width, float height, long downTime, long upTime,
                                  List<String> downloadUrl, List<String> downloadedUrl,
                                  List<String> installTrackingUrls, List<String> installedTrackingUrls,
                                  List<String> deeplinkTrackingUrls, List<String> deepNoInstalledUrls,
                                  List<String> deepInstalledUrls, List<String> openDpTrackingUrls,
                                  boolean click) {
        try {
            Map<String, String> macros = macros(downX, downY, upX, upY, reDownX, reDownY, reUpX, reUpY,
                    width, height, downTime, upTime, click);
            // A deep link takes precedence over the click page, and its tracking URLs are reported
            // before checking whether anything can open it.
            if (!TextUtils.isEmpty(deepLink)) {
                report(deeplinkTrackingUrls, macros);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                // NEW_TASK lets the start work from a context that is not an activity, such as the
                // application.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // With a package name the intent is limited to that app, so another app that
                // claims the same URI does not count as installed.
                if (!TextUtils.isEmpty(packageName)) {
                    intent.setPackage(packageName);
                }
                // resolveActivity returns null when no activity matches, which detects a missing
                // target without relying on an exception from startActivity.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    report(deepInstalledUrls, macros);
                    context.startActivity(intent);
                    // Reported only after startActivity returns, so an exception there skips this
                    // report and is caught below.
                    report(openDpTrackingUrls, macros);
                    return;
                }
                // Falls through to the click page below instead of returning.
                report(deepNoInstalledUrls, macros);
            }
            // With neither an openable deep link nor a click page, the click does nothing more.
            if (TextUtils.isEmpty(clickPage)) {
                return;
            }
            // For example, type 3 with a click page pointing to an app file downloads it, while
            // type 0 or 1 opens the same URL in a browser.
            if (interactionType == 3) {
                // Passes the application context, because the download callback and the install
                // receiver keep the context after this call returns.
                download(context.getApplicationContext(), clickPage, packageName, macros,
                        downloadUrl, downloadedUrl, installTrackingUrls, installedTrackingUrls);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickPage));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Throwable e) {
            // Any error, such as a malformed URI or no activity to open the page, is only logged,
            // and the caller gets no signal.
            LogTag.d(TAG, "clickEvent " + e);
        }
    }

    /**
     * Downloads the app into the app's own files; when it is complete, hands it to the installer
     * and waits for its package to be added.
     */
    private static void download(final Context context, String url, final String packageName,
                                 final Map<String, String> macros, List<String> downloadUrl,
                                 final List<String> downloadedUrl, final List<String> installTrackingUrls,
                                 final List<String> installedTrackingUrls) {
        report(downloadUrl, macros);
        File dir = new File(context.getFilesDir(), "ar_download");
        // The name comes from the package, so com.example.app gives
        // ar_download/com.example.app.apk. Without a package name, every download shares
        // ar_download.apk and overwrites the previous one.
        File apk = new File(dir, TextUtils.isEmpty(packageName) ? "ar_download.apk" : packageName + ".apk");
        // No timeouts are set, so the shared client's defaults apply, and FileCallback has written
        // the file before onResponse runs on the main thread.
        OkHttpUtils.get().url(url).build().execute(new FileCallback(apk) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed download is only logged, and none of the later tracking lists are
                // reported.
                LogTag.d(TAG, "download onError " + e);
            }

            @Override
            public void onResponse(File file, int id) {
                try {
                    report(downloadedUrl, macros);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // From Android N, a file URI handed to another app throws, so a content URI
                    // from FileProvider is used. Its authority, the package name plus
                    // .fileprovider, must match a provider that the app declares.
                    Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file)
                            : Uri.fromFile(file);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    // The read grant lets the installer open the content URI.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(intent);
                    // Reported once the installer is started, not when the user finishes
                    // installing.
                    report(installTrackingUrls, macros);
                    // Without a package name there is nothing to match, so installed tracking is
                    // never sent.
                    if (!TextUtils.isEmpty(packageName)) {
                        watchInstall(context, packageName, installedTrackingUrls, macros);
                    }
                } catch (Throwable e) {
                    LogTag.d(TAG, "install " + e);
                }
            }
        });
    }

    private static void watchInstall(final Context context, final String packageName,
                                     final List<String> installedTrackingUrls, final Map<String, String> macros) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry package: URIs, and a filter with no data scheme would match
        // none of them.
        filter.addDataScheme("package");
        context.registerReceiver(new BroadcastReceiver() {
            // Kept per receiver, so each watched download counts its own install once.
            private boolean installed;

            @Override
            public void onReceive(Context c, Intent intent) {
                // A broadcast already queued when the receiver goes is still delivered: count once.
                if (!installed && intent.getData() != null
                        && packageName.equals(intent.getData().getSchemeSpecificPart())) {
                    installed = true;
                    // Removed on the first broadcast for this package, while broadcasts for other
                    // packages leave it registered.
                    context.unregisterReceiver(this);
                    report(installedTrackingUrls, macros);
                }
            }
        }, filter);
    }

    private static Map<String, String> macros(float downX, float downY, float upX, float upY,
                                              float reDownX, float reDownY, float reUpX, float reUpY,
                                              float width, float height, long downTime, long upTime,
                                              boolean click) {
        // Insertion order gives report a fixed substitution order. No key contains another, so the
        // order does not change the result.
        Map<String, String> macros = new LinkedHashMap<>();
        // Coordinates and sizes are cut to whole numbers toward zero, so 40.7 becomes 40 and -3.9
        // becomes -3, while the times go in unchanged.
        macros.put("__DOWN_X__", String.valueOf((int) downX));
        macros.put("__DOWN_Y__", String.valueOf((int) downY));
        macros.put("__UP_X__", String.valueOf((int) upX));
        macros.put("__UP_Y__", String.valueOf((int) upY));
        macros.put("__RE_DOWN_X__", String.valueOf((int) reDownX));
        macros.put("__RE_DOWN_Y__", String.valueOf((int) reDownY));
        macros.put("__RE_UP_X__", String.valueOf((int) reUpX));
        macros.put("__RE_UP_Y__", String.valueOf((int) reUpY));
        macros.put("__WIDTH__", String.valueOf((int) width));
        macros.put("__HEIGHT__", String.valueOf((int) height));
        macros.put("__DOWN_TIME__", String.valueOf(downTime));
        macros.put("__UP_TIME__", String.valueOf(upTime));
        macros.put("__CLICK__", click ? "1" : "0");
        return macros;
    }

    /**
     * Sends each non-empty URL once as a GET with every macro replaced. Empty entries are skipped,
     * and a URL without macros goes as it is.
     */
    private static void report(List<String> urls, Map<String, String> macros) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            // For example, c?x=__DOWN_X__&k=__CLICK__ with downX 40.7 and click true becomes
            // c?x=40&k=1.
            for (Map.Entry<String, String> macro : macros.entrySet()) {
                url = url.replace(macro.getKey(), macro.getValue());
            }
            // An invalid URL makes url() throw here, synchronously, and catching it lets the
            // remaining URLs still go out.
            try {
                OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogTag.d(TAG, "report onError " + e);
                    }

                    // The response body is ignored, because only sending the request matters.
                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
            } catch (Throwable e) {
                LogTag.d(TAG, "report " + e);
            }
        }
    }
}
