/*
 * Callbacks for one download: start, whole-percent progress, failure message or saved path.
 */
package com.RallaLor.jywl.download;

public interface DownloadListener {

    void onStart();
    void onAlreadyDownloaded(String absolutePath);
    void onProgress(int percentage);
    void onFailure(String message);
    void onSuccess(String filePath);
}
