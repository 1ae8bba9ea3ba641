/*
 * Sends a server reply to a BaseActivity according to the code in its JSON body, after logging it
 * and closing the loading dialog when showLoading is set. An empty reply is dropped and one
 * starting with "<html>" shows a fixed server-error tip. Code 0 goes to toastModelMessage, -1 to
 * gotoLogin, and any other code passes the data field and the tag to onDataReceived. The exception
 * override shows the network-error text.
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

final class ResultCallback extends e_2 {
    final boolean showLoading;
    final Context context;
    final String tag;

    ResultCallback(boolean showLoading, Context context, String tag) {
        this.showLoading = showLoading;
        this.context = context;
        this.tag = tag;
    }

    @Override
    public void a(String responseString, Call call, Response response) {
        AppLog.error("response=" + responseString);
        if (showLoading) {
            LoadingDialog.dismiss();
        }

        // null and zero-length replies return here, after the dialog has already been closed.
        if (TextUtils.isEmpty(responseString)) return;

        if (responseString.startsWith("<html>")) {
            ((BaseActivity) context).showErrorTip("服务器异常");
            return;
        }

        // Gson maps only the code; {"code":7,"data":{"id":1}} fails the 0 and -1 tests and falls
        // to the else branch.
        BaseModel baseModel = new Gson().fromJson(responseString, BaseModel.class);
        if (baseModel.getCode() == 0) {
            ((BaseActivity) context).toastModelMessage(baseModel, tag);
        } else if (baseModel.getCode() == -1) {
            ((BaseActivity) context).gotoLogin();
        } else {
            // fastjson re-parses the same body, so data holds the JSON text {"id":1} in that
            // example, or null when there is no data field.
            String data = JSON.parseObject(responseString).getString("data");
            AppLog.error("data=" + data);
            ((BaseActivity) context).onDataReceived(data, tag);
        }
    }

    @Override
    public void a(Call call, Response response, Exception exception) {
        // The base handling runs first; then the dialog is closed and the err_net resource string
        // is shown, which requires a BaseActivity context.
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
