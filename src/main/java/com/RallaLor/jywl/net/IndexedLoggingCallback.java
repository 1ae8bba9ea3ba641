/*
 * Dispatches a server reply to a BaseActivity by the code in its JSON body and forwards the stored
 * requestType together with any data. After the reply is logged and any loading dialog is closed,
 * an empty reply is ignored and an "<html>" reply shows a server-error tip. Code 0 then goes to
 * toastModelMessage, -1 to gotoLogin, and every other code passes the data field to onCodeResult.
 * The exception override shows the network-error string from resources.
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

final class IndexedLoggingCallback extends e_2 {
    final boolean showLoading;
    final Context context;
    final String tag;
    /**
     * Handed unchanged to onCodeResult beside the tag; this class never reads its value.
     */
    final int requestType;

    IndexedLoggingCallback(boolean showLoading, Context context, String tag, int requestType) {
        this.showLoading = showLoading;
        this.context = context;
        this.tag = tag;
        this.requestType = requestType;
    }

    @Override
    public void a(String responseString, Call call, Response response) {
        AppLog.error("response=" + responseString);
        // The dialog is closed before any early return, so empty and HTML replies also leave it
        // shut.
        if (this.showLoading) {
            LoadingDialog.dismiss();
        }

        if (TextUtils.isEmpty(responseString)) {
            return;
        }

        if (responseString.startsWith("<html>")) {
            ((BaseActivity) this.context).showErrorTip("服务器异常");
            return;
        }

        BaseModel baseModel = new Gson().fromJson(responseString, BaseModel.class);
        if (baseModel.getCode() == 0) {
            ((BaseActivity) this.context).toastModelMessage(baseModel, this.tag);
            return;
        }

        if (baseModel.getCode() == -1) {
            ((BaseActivity) this.context).gotoLogin();
            return;
        }

        // fastjson re-reads the body so that data is the field's raw text; for
        // {"code":3,"data":[1]}, onCodeResult receives "[1]", the tag and requestType.
        String data = JSON.parseObject(responseString).getString("data");
        AppLog.error("data=" + data);
        ((BaseActivity) this.context).onCodeResult(data, this.tag, this.requestType);
    }

    @Override
    public void a(Call call, Response response, Exception exception) {
        // The base handling runs first, then the dialog is closed and the error tip is shown; the
        // context must be a BaseActivity for the cast.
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
