/* Stand-in for AppUpdateUtils (com.cretin.www.cretinautoupdatelibrary): compares the version the
 * app passes in with the installed one; when newer it shows an AlertDialog over the current
 * activity (no "later" button when forced), downloads the APK through FileDownloader with a progress
 * dialog, reports to the AppDownloadListeners and opens the system installer. FileDownloader must be
 * set up by the app (FileDownloader.setup). */
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.cretin.www.cretinautoupdatelibrary.interfaces.AppDownloadListener;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppUpdateUtils {
    private static final AppUpdateUtils INSTANCE = new AppUpdateUtils();

    private Context context;
    private UpdateConfig updateConfig = new UpdateConfig();
    private Activity currentActivity;
    private final List<AppDownloadListener> listeners = new ArrayList<>();
    private final List<String> attemptedUrls = new ArrayList<>();

    public static AppUpdateUtils getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, UpdateConfig config) {
        INSTANCE.context = context.getApplicationContext();
        INSTANCE.updateConfig = config == null ? new UpdateConfig() : config;
        if (INSTANCE.context instanceof Application) {
            ((Application) INSTANCE.context).registerActivityLifecycleCallbacks(INSTANCE.tracker);
        }
    }

    public UpdateConfig getUpdateConfig() {
        return updateConfig;
    }

    public AppUpdateUtils addAppDownloadListener(AppDownloadListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        return this;
    }

    /** Offers the update only when its version code is higher than the installed one. */
    public void checkUpdate(final DownloadInfo info) {
        // The update is dropped unless some activity has resumed since init. The library instead
        // launches its own update activity from the application context, so it needs no current
        // activity.
        Activity activity = currentActivity;
        if (info == null || context == null || activity == null || activity.isFinishing()) {
            return;
        }
        if (info.getProdVersionCode() <= AppUtils.getVersionCode(context)) {
            return;
        }
        boolean force = info.getForceUpdateFlag() == 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + (info.getProdVersionName() == null ? "" : info.getProdVersionName()))
                .setMessage(info.getUpdateLog())
                .setCancelable(!force)
                .setPositiveButton("立即更新", (dialog, which) -> download(activity, info));
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void download(Activity activity, final DownloadInfo info) {
        final boolean force = info.getForceUpdateFlag() == 1;
        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMax(100);
        progress.setTitle("正在下载");
        progress.setCancelable(!force);
        progress.show();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        final File apk = new File(dir, "update_" + info.getProdVersionCode() + ".apk");
        if (attemptedUrls.contains(info.getApkUrl())) {
            for (AppDownloadListener l : new ArrayList<>(listeners)) {
                l.reDownload();
            }
        } else {
            attemptedUrls.add(info.getApkUrl());
        }
        FileDownloader.getImpl().create(info.getApkUrl()).setPath(apk.getAbsolutePath()).setForceReDownload(true)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void started(BaseDownloadTask task) {
                        for (AppDownloadListener l : new ArrayList<>(listeners)) {
                            l.downloadStart();
                        }
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        int percent = totalBytes > 0 ? (int) (soFarBytes * 100L / totalBytes) : 0;
                        progress.setProgress(percent);
                        for (AppDownloadListener l : new ArrayList<>(listeners)) {
                            l.downloading(percent);
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        progress.dismiss();
                        for (AppDownloadListener l : new ArrayList<>(listeners)) {
                            l.downloadComplete(apk.getAbsolutePath());
                        }
                        install(apk);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        progress.dismiss();
                        for (AppDownloadListener l : new ArrayList<>(listeners)) {
                            l.pause();
                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        progress.dismiss();
                        String msg = e == null ? "下载失败" : String.valueOf(e.getMessage());
                        for (AppDownloadListener l : new ArrayList<>(listeners)) {
                            l.downloadFail(msg);
                        }
                        if (force) {
                            // A forced update offers the download again.
                            checkUpdate(info);
                        }
                    }
                }).start();
    }

    private void install(File apk) {
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apk);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (Exception ignored) {
            // No provider path for the file or no installer: the APK stays where downloadComplete said.
        }
    }

    private final Application.ActivityLifecycleCallbacks tracker = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    };
}
