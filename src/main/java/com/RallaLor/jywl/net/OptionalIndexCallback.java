/*
 * Delivers a server reply to a BaseActivity by its JSON code, choosing between the tag-only
 * methods and the methods that take a request type from the requestType given at construction.
 * With requestType -1, code 0 goes to toastModelMessage and other codes go to onDataReceived. With
 * any other value, those cases go to handleResult and onCodeResult, which also receive the type.
 * Code -1 always calls gotoLogin, an empty reply is ignored and an "<html>" reply shows a
 * server-error tip, all after the loading dialog is closed when showLoading is set.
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

final class OptionalIndexCallback extends e_2 {
    final boolean showLoading;
    // -1 means there is no request type to pass on
    final int requestType;
    final Context context;
    final String tag;

    /**
     * Unlike the other callbacks in this package, requestType is the second parameter, placed
     * before the context.
     */
    OptionalIndexCallback(boolean showLoading, int requestType, Context context, String tag) {
        this.showLoading = showLoading;
        this.requestType = requestType;
        this.context = context;
        this.tag = tag;
    }

    @Override
    public void a(String responseString, Call call, Response response) {
        AppLog.error("response=" + responseString.toString());
        if (this.showLoading) {
            LoadingDialog.dismiss();
        }

        // An "<html>" body is an error page, so it is not passed to Gson.
        if (TextUtils.isEmpty(responseString.toString())) {
            return;
        }

        if (responseString.toString().startsWith("<html>")) {
            ((BaseActivity) context).showErrorTip("服务器异常");
            return;
        }

        // Gson reads only the code here; the data field is extracted separately in the last
        // branch.
        BaseModel baseModel = new Gson().fromJson(responseString.toString(), BaseModel.class);
        if (baseModel.getCode() == 0) {
            // For example, requestType 4 with {"code":0} reaches handleResult(model, tag, 4),
            // while requestType -1 with the same body shows the model message instead.
            if (requestType == -1) {
                ((BaseActivity) context).toastModelMessage(baseModel, tag);
            } else {
                ((BaseActivity) context).handleResult(baseModel, tag, requestType);
            }
        } else if (baseModel.getCode() == -1) {
            ((BaseActivity) context).gotoLogin();
        } else {
            // fastjson yields the data field as text, or null when it is absent; the same -1 check
            // then picks between onDataReceived and onCodeResult.
            String data = JSON.parseObject(responseString.toString()).getString("data");
            AppLog.error("data=" + responseString);
            if (requestType == -1) {
                ((BaseActivity) context).onDataReceived(data, tag);
            } else {
                ((BaseActivity) context).onCodeResult(data, tag, requestType);
            }
        }
    }

    @Override
    public void a(Call call, Response response, Exception exception) {
        // The base handling runs before the dialog is closed and the network-error resource text
        // is shown on the BaseActivity.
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
