/*
 * Turns a server reply into one call on a BaseActivity, chosen by the code in the reply's JSON,
 * after logging and closing the loading dialog when showLoading is set. An empty reply does
 * nothing and an "<html>" reply shows a fixed server-error tip. Code 0 goes to toastModelMessage
 * and -1 to gotoLogin. Any other code forwards the data field and the tag to onDataReceived, and
 * the exception override shows the network-error string.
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

final class LoggingResultCallback extends e_2 {
    final boolean showLoading;
    final Context context;
    final String tag;

    LoggingResultCallback(boolean showLoading, Context context, String tag) {
        this.showLoading = showLoading;
        this.context = context;
        this.tag = tag;
    }

    @Override
    public void a(String responseString, Call call, Response response) {
        AppLog.error("response=" + response);
        if (this.showLoading) {
            LoadingDialog.dismiss();
        }

        if (TextUtils.isEmpty(responseString)) {
            return;
        }

        // The prefix test is exact and case-sensitive, so a reply such as " <html>" or "<HTML>" is
        // passed on to Gson.
        if (responseString.startsWith("<html>")) {
            ((BaseActivity) this.context).showErrorTip("服务器异常");
            return;
        }

        BaseModel baseModel = new Gson().fromJson(responseString, BaseModel.class);
        // For {"code":0}, only toastModelMessage runs; for {"code":-1}, only gotoLogin runs; both
        // return before the data field is read.
        if (baseModel.getCode() == 0) {
            ((BaseActivity) this.context).toastModelMessage(baseModel, this.tag);
            return;
        }

        if (baseModel.getCode() == -1) {
            ((BaseActivity) this.context).gotoLogin();
            return;
        }

        // The second parse, with fastjson, gives the data field as a string: an object or array
        // stays as JSON text, and a missing field yields null.
        String data = JSON.parseObject(responseString).getString("data");
        AppLog.error("data=" + data);
        ((BaseActivity) this.context).onDataReceived(data, this.tag);
    }

    @Override
    public void a(Call call, Response response, Exception exception) {
        // The base handling runs first; the dialog is then closed and the err_net resource text is
        // shown, and the cast requires a BaseActivity context.
        super.a(call, response, exception);
        if (this.showLoading) {
            LoadingDialog.dismiss();
        }

        ((BaseActivity) this.context).showErrorTip(this.context.getResources().getString(R.string.err_net));
    }

    @Override
    public void b(long currentSize, long totalSize, float progress, long speed) {
    }
}
