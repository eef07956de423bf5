/*
 * Callbacks from FileDownloader: onLoad before the download starts, then onSuccess or onFailed
 * afterwards.
 */
package com.lantetix.milap.utils;

public interface FileDownloaderListener {
    void onSuccess();

    void onFailed();

    void onLoad();

}
