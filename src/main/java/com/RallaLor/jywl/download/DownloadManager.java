/*
 * Holds one shared HTTP client and a map from URL to request handle, and starts, tracks and
 * cancels downloads through them. Each URL may have one unfinished request at a time. Both
 * handlers call cancel(url) when a download succeeds or fails, which removes the entry and frees
 * the URL for a new start.
 */
package com.RallaLor.jywl.download;

import android.text.TextUtils;

import com.RallaLor.jywl.log.AppLog;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DownloadManager {
    private static AsyncHttpClient client;
    private static Map<String, RequestHandle> requests;

    private DownloadManager() {
    }

    /**
     * 获取下载管理实例， fixme: 实例会一直存在，不会被回收
     */
    public static DownloadManager getInstance() {
        // The client is built with the fixNoHttpResponseException flag false and ports 80 and 443.
        // Both statics are created on the first call and then shared.
        if (client == null)
            client = new AsyncHttpClient(false, 80, 443);
        if (requests == null)
            requests = new HashMap<>();

        return InstanceHolder.INSTANCE;
    }

    /**
     * @param url      下载连接
     * @param targetFile 保存的路径
     */
    public void download(String url, File targetFile, DownloadListener listener) {
        if (TextUtils.isEmpty(url)) {
            AppLog.errorFormatted("下载地址为空");
            return;
        }
        // A URL whose last request is still running is refused with a failure callback, and
        // nothing is started; a finished or absent entry is replaced by the new request.
        if (requests.containsKey(url) && requests.get(url) != null && !requests.get(url).isFinished()) {
            listener.onFailure(Messages.CONNECTION_MESSAGE);
            return;
        }
        RequestHandle request = client.get(url, new DownloadHandler(this, targetFile, listener, url));
        // Tagging with the URL lets cancel also reach the request through cancelRequestsByTAG.
        request.setTag(url);
        requests.put(url, request);
    }
    public void resumeDownload(String url, File targetFile, DownloadListener listener) {
        if (TextUtils.isEmpty(url)) {
            AppLog.errorFormatted("下载地址为空");
            return;
        }
        if (requests.containsKey(url) && requests.get(url) != null && !requests.get(url).isFinished()) {
            listener.onFailure(Messages.CONNECTION_MESSAGE);
            return;
        }
        RequestHandle request = client.get(url, new ResumeDownloadHandler(this, targetFile, listener, url,targetFile));
        request.setTag(url);
        requests.put(url, request);
    }
    /**
     * @param url 如果当前正在下载的url是这个则被取消
     */
    public boolean cancel(String url) {
        // Returns false for an unknown URL. The entry is removed even when its handle is null or
        // cancel reports false, so the URL is always free afterwards.
        boolean isCancel = false;
        if (requests.containsKey(url)) {
            RequestHandle req = requests.get(url);
            if (req != null) {
                isCancel = req.cancel(true);
                client.cancelRequestsByTAG(url, true);
            }
            requests.remove(url);
        }
        return isCancel;
    }

    /**
     * 取消所有请求
     */
    public void cancelAll() {
        // cancel() removes entries, so iterate over a copy of the keys
        for (String url : new ArrayList<>(requests.keySet())) {
            cancel(url);
        }
        client.cancelAllRequests(true);
    }

    private static class InstanceHolder {
        private static final DownloadManager INSTANCE = new DownloadManager();
    }

    private class Messages {
        private static final String CONNECTION_MESSAGE = "当前正在下载或下载任务完成后没有关闭";
    }
}
