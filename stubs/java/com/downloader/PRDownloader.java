/* Stand-in for PRDownloader (com.downloader): HTTP downloads with OkHttp on a background thread. */
package com.downloader;

import android.content.Context;

import okhttp3.OkHttpClient;

public final class PRDownloader {
    private static OkHttpClient client;

    private PRDownloader() {
    }

    /**
     * Ignores the context, which PRDownloader itself keeps with its configuration.
     */
    public static void initialize(Context context) {
        client();
    }

    static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
