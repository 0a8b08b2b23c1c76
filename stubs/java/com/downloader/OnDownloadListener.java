/* Stand-in for OnDownloadListener (com.downloader, PRDownloader): the end of a download, on the
 * main thread. */
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
