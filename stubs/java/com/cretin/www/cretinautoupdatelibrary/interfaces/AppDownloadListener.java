/* Stand-in for AppDownloadListener (com.cretin.www.cretinautoupdatelibrary): download progress of
 * the new version's APK, on the main thread. */
package com.cretin.www.cretinautoupdatelibrary.interfaces;

public interface AppDownloadListener {
    void downloading(int progress);

    void downloadFail(String msg);

    void downloadComplete(String path);

    void downloadStart();

    void reDownload();

    void pause();
}
