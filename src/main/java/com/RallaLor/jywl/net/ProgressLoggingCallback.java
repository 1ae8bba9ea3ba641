/*
 * Handles a server reply for a BaseActivity and also logs each report passed to b. After logging
 * and closing the loading dialog when showLoading is set, an empty reply is ignored and an
 * "<html>" reply shows a server-error tip. Code 0 then shows the model message, -1 calls
 * gotoLogin, and other codes send the data field with the tag to onDataReceived. The exception
 * override shows the network-error string.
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

import e.h.a.b.e_2;
import okhttp3.Response;
import okhttp3.Call;

final class ProgressLoggingCallback extends e_2 {
    final boolean showLoading;
    final Context context;
    final String tag;

    ProgressLoggingCallback(boolean showLoading, Context context, String tag) {
        this.showLoading = showLoading;
        this.context = context;
        this.tag = tag;
    }

    @Override
    public void b(long current, long total, float progress, long id) {
        // progress + "" converts the float to text, so 0.5 is logged as "0.5" under the
        // "upProgress" tag; the other arguments are not used.
        AppLog.errorTagged("upProgress", progress + "");
    }

    @Override
    public void a(String response, Call call, Response response2) {
        AppLog.error("response=" + response2);
        if (showLoading) {
            LoadingDialog.dismiss();
        }

        if (TextUtils.isEmpty(response)) return;

        if (response.startsWith("<html>")) {
            ((BaseActivity) context).showErrorTip("服务器异常");
            return;
        }

        BaseModel baseModel = new Gson().fromJson(response, BaseModel.class);
        // Codes 0 and -1 each end the method after their activity call, so only other codes reach
        // the data extraction.
        if (baseModel.getCode() == 0) {
            ((BaseActivity) context).toastModelMessage(baseModel, tag);
            return;
        }

        if (baseModel.getCode() == -1) {
            ((BaseActivity) context).gotoLogin();
            return;
        }

        // fastjson re-parses the body and returns the data field as a string, or null when the
        // field is absent.
        String data = JSON.parseObject(response).getString("data");
        AppLog.error("data=" + data);
        ((BaseActivity) context).onDataReceived(data, tag);
    }

    @Override
    public void a(Call call, Response response, Exception mException) {
        // The base handling runs first; then the dialog is closed and the err_net text is shown
        // through the BaseActivity cast.
        super.a(call, response, mException);
        if (showLoading) {
            LoadingDialog.dismiss();
        }

        ((BaseActivity) context).showErrorTip(context.getResources().getString(R.string.err_net));
    }
}
