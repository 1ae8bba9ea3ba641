/*
 * Routes a server reply to a BaseFragment, in the same order as the activity handler. The error
 * text and server-error tip go to onTextEntered, code 0 goes to onModelReceived, code -1 goes to
 * onRefresh, and for any other code the data field goes to onApiResponse with the action.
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

final class CallbackResponseHandler extends e.h.a.b.e_2 {
    final boolean showLoading;
    final BaseFragment callback;
    final String action;

    CallbackResponseHandler(boolean showLoading, BaseFragment callback, String action) {
        this.showLoading = showLoading;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public void a(String rawResponse, Call request, Response response) {
        AppLog.errorFormatted("response=" + rawResponse);
        if (showLoading) {
            LoadingDialog.dismiss();
        }
        // The dialog is dismissed before this check, so an empty body ends the request with no
        // callback at all.
        if (TextUtils.isEmpty(rawResponse))
            return;

        if (rawResponse.startsWith("<html>")) {
            callback.onTextEntered("服务器异常");
            return;
        }
        // The whole body is parsed with Gson first; a body that is neither HTML nor valid JSON
        // throws here, before any callback.
        BaseModel result = new Gson().fromJson(rawResponse, BaseModel.class);
        if (result.getCode() == 0) {
            callback.onModelReceived(result, action);
        }
        else if (result.getCode() == -1) {
            callback.onRefresh();
        }
        else {
            // The data field is read again as raw text: {"code":2,"data":[1,2]} hands over the
            // string [1,2].
            String data = JSON.parseObject(rawResponse).getString("data");
            AppLog.errorFormatted("data=" + data);
            callback.onApiResponse(data, action);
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
        // getResources needs the fragment to be attached to an activity; once it is detached, this
        // call throws IllegalStateException.
        callback.onTextEntered(callback.getResources().getString(R.string.err_net));
    }
}
