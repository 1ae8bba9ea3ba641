/*
 * Routes a server reply to a BaseFragment rather than an activity, according to the code in the
 * reply's JSON. After logging and closing the loading dialog when showLoading is set, an empty
 * reply is ignored and an "<html>" reply sends a fixed server-error text to onTextEntered. Code 0
 * goes to onModelReceived, -1 to onRefresh, and other codes pass the data field and the tag to
 * onApiResponse. The exception override sends the err_net string to onTextEntered.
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

final class ViewErrorCallback extends e_2 {
    final boolean showLoading;
    final BaseFragment view;
    final String tag;

    ViewErrorCallback(boolean showLoading, BaseFragment view, String tag) {
        this.showLoading = showLoading;
        this.view = view;
        this.tag = tag;
    }

    @Override
    public void a(String responseString, Call call, Response response) {
        AppLog.error("response=" + responseString);
        if (showLoading) {
            LoadingDialog.dismiss();
        }

        if (TextUtils.isEmpty(responseString)) {
            return;
        }

        // The test is an exact, case-sensitive prefix match, so other HTML bodies still reach
        // Gson.
        if (responseString.startsWith("<html>")) {
            view.onTextEntered("服务器异常");
            return;
        }

        BaseModel baseModel = new Gson().fromJson(responseString, BaseModel.class);
        if (baseModel.getCode() == 0) {
            view.onModelReceived(baseModel, tag);
            return;
        }

        // For code -1, only onRefresh is called, without the model or the tag.
        if (baseModel.getCode() == -1) {
            view.onRefresh();
            return;
        }

        // fastjson re-parses the body to get the data field as text; for {"code":2,"data":[3]},
        // onApiResponse receives "[3]" and the tag.
        String data = JSON.parseObject(responseString).getString("data");
        AppLog.error("data=" + data);
        view.onApiResponse(data, tag);
    }

    @Override
    public void a(Call call, Response response, Exception mException) {
        super.a(call, response, mException);
        if (showLoading) {
            LoadingDialog.dismiss();
        }

        // The message is looked up through the fragment's own getResources rather than through a
        // stored context.
        view.onTextEntered(view.getResources().getString(R.string.err_net));
    }

    @Override
    public void b(long currentSize, long totalSize, float progress, long speed) {
    }
}
