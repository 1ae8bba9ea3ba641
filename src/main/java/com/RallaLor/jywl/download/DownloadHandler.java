/*
 * Bridges one loopj file download to a DownloadListener. It turns byte counts into whole
 * percentages, and when the download ends either way it tells the manager to release the URL.
 */
package com.RallaLor.jywl.download;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import java.io.File;

import cz.msebera.android.httpclient.Header;

class DownloadHandler extends FileAsyncHttpResponseHandler {

    final DownloadManager manager;
    final DownloadListener listener;
    final String url;
    int lastPercent = 0;

    DownloadHandler(DownloadManager manager, File file, DownloadListener listener, String url) {
        super(file);
        this.manager = manager;
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
        listener.onFailure(throwable.getMessage());
        // The listener is told first; cancel then drops the map entry, so the same URL can be
        // downloaded again.
        manager.cancel(url);
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        super.onProgress(bytesWritten, totalSize);
        // A total of zero or less gives nothing to divide by; returning here avoids division by
        // zero, and the listener then gets no progress calls.
        if (totalSize <= 0) {
            return;
        }
        // Computed in long before the cast, so large files don't overflow. For example, 512 of
        // 2048 bytes gives 25, and lastPercent stops repeated 25s from reaching the listener.
        int progress = (int) (bytesWritten * 100 / totalSize);
        if (lastPercent != progress) {
            lastPercent = progress;
            listener.onProgress(progress);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        listener.onStart();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, File file) {
        listener.onSuccess(file.getAbsolutePath());
        manager.cancel(url);
    }
}
