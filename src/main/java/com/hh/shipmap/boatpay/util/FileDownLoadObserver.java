/*
 * Turns a download stream into success and failure callbacks and supplies the body-to-file copy,
 * with percent progress, run on the saving thread.
 */
package com.hh.shipmap.boatpay.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * Observer of a file download. saveFile writes the response body to destDir/fileName (reporting
 * onProgress in whole percent on the thread that saves); the saved file then arrives in
 * onDownLoadSuccess, and any failure in onDownLoadFail.
 */
public abstract class FileDownLoadObserver<T> implements Observer<T> {

    public abstract void onDownLoadSuccess(T t);

    public abstract void onDownLoadFail(Throwable throwable);

    public abstract void onProgress(int progress, long total);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onDownLoadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onDownLoadFail(e);
    }

    @Override
    public void onComplete() {
    }

    /**
     * Creates destDir when missing, then streams the body in 8 KB chunks into destDir/fileName,
     * replacing any existing file. Progress fires only when the whole percent changes: with total
     * 1,000,000, after the first 8192 bytes percent is 819200 / 1000000 = 0, which differs from -1
     * and is reported; later calls follow 1, 2, ... 100, each at most once. With contentLength
     * unknown (-1) or 0, no progress is reported. The body is closed in finally, also on failure.
     */
    public File saveFile(ResponseBody responseBody, String destDir, String fileName) throws IOException {
        File dir = new File(destDir);
        // A directory that is missing and can't be created throws IOException before any file is
        // opened.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + destDir);
        }
        File file = new File(dir, fileName);
        long total = responseBody.contentLength();
        long done = 0;
        int lastPercent = -1;
        try (InputStream in = responseBody.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    // done * 100 is computed in long before the division, so large files don't
                    // overflow; the result stays within 0 to 100 while the body matches
                    // contentLength.
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        onProgress(percent, total);
                    }
                }
            }
        } finally {
            responseBody.close();
        }
        return file;
    }
}
