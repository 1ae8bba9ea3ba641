/*
 * Reads a server reply and hands it to a BaseActivity according to the code field in its JSON,
 * passing the stored requestType along with any data. The loading dialog is closed first when
 * showLoading is set. An empty reply then stops processing, an "<html>" reply shows a server-error
 * tip, code 0 shows the model message, -1 calls gotoLogin, and other codes go to onCodeResult.
 * Nothing is logged before parsing.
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

final class IndexedResultCallback extends e_2 {
    final boolean showLoading;
    final Context context;
    final String tag;
    final int requestType;

    IndexedResultCallback(boolean showLoading, Context context, String tag, int requestType) {
        this.showLoading = showLoading;
        this.context = context;
        this.tag = tag;
        this.requestType = requestType;
    }

    @Override
    public void a(String responseString, Call call, Response response) {
        if (this.showLoading) {
            LoadingDialog.dismiss();
        }

        // TextUtils.isEmpty counts both null and zero-length replies as empty, so neither of them
        // reaches Gson.
        if (TextUtils.isEmpty(responseString)) {
            return;
        }

        if (responseString.startsWith("<html>")) {
            ((BaseActivity) this.context).showErrorTip("服务器异常");
            return;
        }

        BaseModel baseModel = new Gson().fromJson(responseString, BaseModel.class);
        // Only the integer code decides the branch: codes 0 and -1 end here, so for a body such as
        // {"code":0,"msg":...} the data field is never read.
        if (baseModel.getCode() == 0) {
            ((BaseActivity) this.context).toastModelMessage(baseModel, this.tag);
            return;
        }

        if (baseModel.getCode() == -1) {
            ((BaseActivity) this.context).gotoLogin();
            return;
        }

        // Any other code, such as 5, reaches this point; the data field is extracted as text, or
        // is null when absent.
        String data = JSON.parseObject(responseString).getString("data");
        AppLog.error("data=" + responseString);
        ((BaseActivity) this.context).onCodeResult(data, this.tag, this.requestType);
    }

    @Override
    public void a(Call call, Response response, Exception exception) {
        // The base handling runs before the dialog is closed and the resource error text is shown
        // through the BaseActivity cast.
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
