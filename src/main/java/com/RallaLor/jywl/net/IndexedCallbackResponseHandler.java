/*
 * Same reply routing as the fragment callback handler, except that the index fixed at construction
 * goes back with the data through onApiResponseCode. One fragment can thus tell apart replies to
 * several requests that share an action. The other outcomes carry no index.
 */
package com.RallaLor.jywl.net;

import android.text.TextUtils;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.log.AppLog;
import com.RallaLor.jywl.obj.BaseModel;
import com.RallaLor.jywl.ui.base.BaseFragment;
import com.RallaLor.jywl.widget.LoadingDialog;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import okhttp3.Response;
import okhttp3.Call;

final class IndexedCallbackResponseHandler extends e.h.a.b.e_2 {
    final boolean showLoading;
    final BaseFragment callback;
    final String action;
    /**
     * Set once per request and returned unchanged; only the data path receives it.
     */
    final int index;

    IndexedCallbackResponseHandler(boolean showLoading, BaseFragment callback, String action,int index) {
        this.showLoading = showLoading;
        this.callback = callback;
        this.action = action;
        this.index=index;
    }

    @Override
    public void a(String rawResponse, Call request, Response response) {
        AppLog.errorFormatted("response=" + rawResponse);
        if (showLoading) {
            LoadingDialog.dismiss();
        }
        // The dialog is dismissed before this check, so an empty body ends the request silently.
        if (TextUtils.isEmpty(rawResponse))
            return;

        if (rawResponse.startsWith("<html>")) {
            callback.onTextEntered("服务器异常");
            return;
        }
        // A body that is neither HTML nor valid JSON makes Gson throw here, so no callback runs.
        BaseModel result = new Gson().fromJson(rawResponse, BaseModel.class);
        if (result.getCode() == 0) {
            callback.onModelReceived(result, action);
        }
        else if (result.getCode() == -1) {
            callback.onRefresh();
        }
        else {
            // For example, {"code":3,"data":{"url":"x"}} with index 2 calls onApiResponseCode with
            // the text {"url":"x"}, the action and 2.
            String data = JSON.parseObject(rawResponse).getString("data");
            AppLog.errorFormatted("data=" + data);
            callback.onApiResponseCode(data, action,index);
        }
    }

    @Override
    public void b(long totalSize, long currentSize, float speed, long currentLiSecond) {

    }

    @Override
    public void a(Call request, Response response, Exception e) {
        super.a(request, response, e);
        if (showLoading) {
            LoadingDialog.dismiss();
        }
        // Needs the fragment attached; getResources throws IllegalStateException once it is
        // detached, and the index is not reported on this path.
        callback.onTextEntered(callback.getResources().getString(R.string.err_net));
    }
}
