/*
 * Handles a server reply for a BaseActivity, and logs the two counts passed to b under
 * "upProgress". After logging and closing the loading dialog when showLoading is set, an empty
 * reply is ignored and an "<html>" reply shows a server-error tip. Code 0 then shows the model
 * message, -1 calls gotoLogin, and other codes forward the data field to onDataReceived. The
 * exception override shows the network-error string.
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

final class UploadProgressCallback extends e_2 {
    final boolean showLoading;
    final Context context;
    final String tag;

    UploadProgressCallback(boolean showLoading, Context context, String tag) {
        this.showLoading = showLoading;
        this.context = context;
        this.tag = tag;
    }

    @Override
    public void b(long current, long total, float progress, long id) {
        // The two counts are printed exactly as passed; for example, 512 and 2048 appear as 512
        // and 2048 followed by the literal MB text.
        AppLog.errorTagged("upProgress", "已上传" + current + ", 共" + total + "MB;");
    }

    @Override
    public void a(String responseString, Call call, Response response) {
        AppLog.error("response=" + response);
        if (showLoading) {
            LoadingDialog.dismiss();
        }

        if (TextUtils.isEmpty(responseString)) return;

        if (responseString.startsWith("<html>")) {
            ((BaseActivity) context).showErrorTip("服务器异常");
            return;
        }

        BaseModel baseModel = new Gson().fromJson(responseString, BaseModel.class);
        // For code 0 or -1 the method returns after one activity call, so the data field is never
        // parsed.
        if (baseModel.getCode() == 0) {
            ((BaseActivity) context).toastModelMessage(baseModel, tag);
            return;
        }

        if (baseModel.getCode() == -1) {
            ((BaseActivity) context).gotoLogin();
            return;
        }

        // The data field is read as raw text by a second parse with fastjson; a missing field
        // gives null.
        String data = JSON.parseObject(responseString).getString("data");
        AppLog.error("data=" + data);
        ((BaseActivity) context).onDataReceived(data, tag);
    }

    @Override
    public void a(Call call, Response response, Exception mException) {
        // The base handling runs before the dialog is closed and the resource error text is shown
        // on the BaseActivity.
        super.a(call, response, mException);
        if (showLoading) {
            LoadingDialog.dismiss();
        }

        ((BaseActivity) context).showErrorTip(context.getResources().getString(R.string.err_net));
    }
}
