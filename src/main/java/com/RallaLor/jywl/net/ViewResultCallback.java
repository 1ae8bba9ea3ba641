/*
 * Routes a server reply to a BaseFragment according to the code in its JSON body, after logging it
 * and closing the loading dialog when showLoading is set. An empty reply returns early and an
 * "<html>" reply sends a fixed server-error text to onTextEntered. Code 0 goes to onModelReceived,
 * -1 to onRefresh, and other codes send the data field with the tag to onApiResponse. The
 * exception override sends the err_net string to onTextEntered.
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

import e.h.a.b.e_2;
import okhttp3.Response;
import okhttp3.Call;

final class ViewResultCallback extends e_2 {
    final boolean showLoading;
    final BaseFragment view;
    final String tag;

    ViewResultCallback(boolean showLoading, BaseFragment view, String tag) {
        this.showLoading = showLoading;
        this.view = view;
        this.tag = tag;
    }

    @Override
    public void a(String responseString, Call call, Response response) {
        AppLog.error("response=" + responseString);
        if (this.showLoading) {
            LoadingDialog.dismiss();
        }

        // The dialog is already closed by this point, so a null or zero-length reply still leaves
        // it shut.
        if (TextUtils.isEmpty(responseString)) {
            return;
        }

        if (responseString.startsWith("<html>")) {
            this.view.onTextEntered("服务器异常");
            return;
        }

        BaseModel baseModel = new Gson().fromJson(responseString, BaseModel.class);
        // Only the integer code is compared: {"code":0} and {"code":-1} each return after a single
        // fragment call.
        if (baseModel.getCode() == 0) {
            this.view.onModelReceived(baseModel, this.tag);
            return;
        }

        if (baseModel.getCode() == -1) {
            this.view.onRefresh();
            return;
        }

        // The data field comes out as raw JSON text from the second parse, or null when absent.
        String data = JSON.parseObject(responseString).getString("data");
        AppLog.error("data=" + data);
        this.view.onApiResponse(data, this.tag);
    }

    @Override
    public void a(Call call, Response response, Exception exception) {
        super.a(call, response, exception);
        if (this.showLoading) {
            LoadingDialog.dismiss();
        }

        // The base handling has already run; the error text is resolved through the fragment's
        // resources.
        this.view.onTextEntered(this.view.getResources().getString(R.string.err_net));
    }

    @Override
    public void b(long currentSize, long totalSize, float progress, long speed) {
    }
}
