package com.RallaLor.jywl.download;

import com.loopj.android.http.RangeFileAsyncHttpResponseHandler;

import java.io.File;

import cz.msebera.android.httpclient.Header;

/**
 * Range-request variant. DownloadManager.resumeDownload passes the same file as both file and
 * targetFile.
 */
class ResumeDownloadHandler extends RangeFileAsyncHttpResponseHandler {

    final DownloadManager manager;
    final DownloadListener listener;
    final String url;
    int lastPercent = 0;
    final File targetFile;

    ResumeDownloadHandler(DownloadManager manager, File file, DownloadListener listener, String url, File targetFile) {
        super(file);
        this.manager = manager;
        this.listener = listener;
        this.url = url;
        this.targetFile = targetFile;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
        listener.onFailure(throwable.getMessage());
        manager.cancel(url);
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        super.onProgress(bytesWritten, totalSize);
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

        // Success is reported only when the lengths match. A 206 means the remaining bytes were
        // fetched, and a 200 means the whole file was sent instead. A 416 means the requested
        // range was not satisfiable, which is reported as
        // already downloaded. Any other status reaches no listener method, but the url is still
        // released below.
        if(targetFile.length()==file.length()) {
            if (statusCode==206 || statusCode==200){
                listener.onSuccess(file.getAbsolutePath());
            }else  if (statusCode==416){
                listener.onAlreadyDownloaded(file.getAbsolutePath());
            }
        }

        manager.cancel(url);
    }
}
