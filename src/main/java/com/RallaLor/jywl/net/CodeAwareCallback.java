/*
 * Routes a server reply string to the owning BaseActivity according to the numeric code in its
 * JSON body, closing the loading dialog first when showLoading is set. An empty reply is dropped
 * and a reply starting with "<html>" shows a fixed server-error tip. Otherwise code -999 goes to
 * onSpecialCode, 0 to toastModelMessage, -1 to gotoLogin, and any other code hands the "data"
 * field on with the tag. The exception override shows the network-error string instead, and every
 * path that reaches the activity casts the context, so it must be a BaseActivity.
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

final class CodeAwareCallback extends e_2 {
    final boolean showLoading;
    final Context context;
    /**
     * Passed back unchanged to onSpecialCode, toastModelMessage and onDataReceived; gotoLogin and
     * showErrorTip do not receive it.
     */
    final String tag;

    CodeAwareCallback(boolean showLoading, Context context, String tag) {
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

        if (TextUtils.isEmpty(responseString)) return;

        if (responseString.startsWith("<html>")) {
            ((BaseActivity) context).showErrorTip("服务器异常");
            return;
        }

        BaseModel baseModel = new Gson().fromJson(responseString, BaseModel.class);
        // Gson is used only to read the code: {"code":-999} reaches onSpecialCode, while
        // {"code":2,"data":{...}} skips the first three branches and falls to the last one.
        if (baseModel.getCode() == -999) {
            ((BaseActivity) context).onSpecialCode(baseModel, tag);
        } else if (baseModel.getCode() == 0) {
            ((BaseActivity) context).toastModelMessage(baseModel, tag);
        } else if (baseModel.getCode() == -1) {
            ((BaseActivity) context).gotoLogin();
        } else {
            // fastjson parses the body a second time so the data field comes out as text: a nested
            // object is returned as its JSON string, and a missing field gives null.
            String data = JSON.parseObject(responseString).getString("data");
            AppLog.error("data=" + data);
            ((BaseActivity) context).onDataReceived(data, tag);
        }
    }

    @Override
    public void a(Call call, Response response, Exception exception) {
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
