/*
 * Handles a server reply for a request made from an activity. It closes the loading dialog if this
 * request opened it, then sorts the body by its code into a model message, a jump to login, or the
 * data field handed back with the request's action. The error path shows the err_net string
 * resource.
 */
package com.RallaLor.jywl.net;

import android.content.Context;
import android.text.TextUtils;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.log.AppLog;
import com.RallaLor.jywl.obj.BaseModel;
import com.RallaLor.jywl.ui.base.BaseActivity;
import com.RallaLor.jywl.widget.LoadingDialog;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import okhttp3.Response;
import okhttp3.Call;

final class BaseActivityResponseHandler extends e.h.a.b.e_2 {
    final boolean showLoading;
    final Context activity;
    final String action;

    /**
     * act must be a BaseActivity: each path that reaches the activity casts it, and any other
     * Context throws ClassCastException.
     */
    BaseActivityResponseHandler(boolean showLoading, Context act, String action) {
        this.showLoading = showLoading;
        activity = act;
        this.action = action;
    }

    @Override
    public void a(String rawResponse, Call request, Response response) {
        AppLog.errorFormatted("response=" + rawResponse);
        if (showLoading) {
            LoadingDialog.dismiss();
        }
        if (TextUtils.isEmpty(rawResponse))
            return;

        // A body beginning with <html> is not parsed as JSON; the user gets a server-error tip
        // instead.
        if (rawResponse.startsWith("<html>")) {
            ((BaseActivity) (activity)).showErrorTip ("服务器异常");
            return;
        }

        BaseModel result = new Gson().fromJson(rawResponse, BaseModel.class);
        // Code 0 passes the whole model to toastModelMessage, and -1 sends the user to login. Any
        // other code re-reads the data field with fastjson as raw text, so
        // {"code":1,"data":{"id":5}} hands over the string {"id":5}.
        if (result.getCode() == 0) {
            ((BaseActivity) (activity)).toastModelMessage(result, action);
        }
        else if (result.getCode() == -1) {
            ((BaseActivity) (activity)).gotoLogin();
        }
        else {
            String data = JSON.parseObject(rawResponse).getString("data");
            AppLog.errorFormatted("data=" + data);
            ((BaseActivity) (activity)).onDataReceived(data, action);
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
        ((BaseActivity) (activity)).showErrorTip (activity.getResources().getString(R.string.err_net));

    }
}
