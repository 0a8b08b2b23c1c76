/* Stand-in for DownloadRequest (com.downloader, PRDownloader): start() fetches the URL with OkHttp
 * on a background thread into dirPath/fileName (through a ".temp" file, replaced on success) and
 * reports completion or the error on the main thread. */
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;
import okhttp3.Response;

public class DownloadRequest {
    private static final AtomicInteger IDS = new AtomicInteger();
    private final DownloadRequestBuilder builder;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.builder = builder;
    }

    public int start(final OnDownloadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Error error = null;
            File dir = new File(builder.dirPath);
            File target = new File(dir, builder.fileName);
            File temp = new File(dir, builder.fileName + ".temp");
            try (Response response = PRDownloader.client().newCall(new Request.Builder().url(builder.url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    error = new Error(true, response.code(), response.message());
                } else {
                    dir.mkdirs();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                    if (target.exists() && !target.delete() || !temp.renameTo(target)) {
                        error = new Error(false, 0, "cannot write " + target);
                    }
                }
            } catch (Exception e) {
                temp.delete();
                error = new Error(false, 0, String.valueOf(e));
            }
            final Error result = error;
            main.post(() -> {
                if (listener == null) {
                    return;
                }
                if (result == null) {
                    listener.onDownloadComplete();
                } else {
                    listener.onError(result);
                }
            });
        }).start();
        // The id is a running counter, so the same url and target get a new id on each call;
        // PRDownloader derives the id from url, dirPath and fileName, so it repeats for the same
        // target.
        return IDS.incrementAndGet();
    }
}
