/*
 * Prepares requests for activities and fragments and hands them to e.h.a.c_2. Each method can show
 * LoadingDialog first. Most methods then add platform, token and signature to the caller's map,
 * pick a base URL, and pass base plus path, the map and a callback built from the show flag and
 * the path. The upload methods attach files under a fixed field name and do not add those three
 * entries.
 */
package com.RallaLor.jywl.net;

import android.content.Context;

import com.RallaLor.jywl.finals.ApiPaths;
import com.RallaLor.jywl.log.AppLog;
import com.RallaLor.jywl.ui.base.BaseFragment;
import com.RallaLor.jywl.utils.SignatureUtil;
import com.RallaLor.jywl.widget.LoadingDialog;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class RequestHelper {

    /**
     * index plays no part in the request itself; it is only passed to IndexedResultCallback.
     */
    public static void sendRequestWithIndex(Context context, String path, HashMap<String, String> map, boolean isShow, int index) {
        if (isShow) {
            LoadingDialog.show(context);
        }
        // platform and token are put in before signing, so the map that sign() receives already
        // contains them. The caller's map is changed in place, so a map reused for another call
        // still holds the earlier signature when it is signed again.
        map.put("platform", "app");
        map.put("token", ApiClient.getToken());
        map.put("signature", SignatureUtil.sign(map));
        // Every getApiBaseUrl call in this class passes 4, which gives xtquanziApiHost.
        e.h.a.c_2.f(ApiPaths.getApiBaseUrl(4) + path).a(context).a(false).a(map, true).a(new IndexedResultCallback(isShow, context, path, index));
    }

    public static void uploadFile(Context context, String path, HashMap<String, String> map, File file, boolean isShow) {
        if (isShow) {
            LoadingDialog.show(context);
        }
        // No platform, token or signature entries are added here, and the file goes under the
        // field name files.
        e.h.a.c_2.f(ApiPaths.getApiBaseUrl(4) + path).a(context).a(false).a(map, true).a("files", file).a(new ProgressLoggingCallback(isShow, context, path));
    }

    public static void postLoggedRequest(Context context, String path, HashMap<String, String> map, boolean isShow) {
        if (isShow) {
            LoadingDialog.show(context);
        }
        map.put("platform", "app");
        map.put("token", ApiClient.getToken());
        map.put("signature", SignatureUtil.sign(map));
        // The session token is left out of the logged copy
        HashMap<String, String> loggedMap = new HashMap<>(map);
        loggedMap.remove("token");
        // The copy is made after signing, so the logged JSON includes platform and signature,
        // while the map actually sent still carries the token.
        AppLog.errorTagged("reqestData---", new Gson().toJson(loggedMap));
        // Uses signedApiHost directly rather than going through an index.
        e.h.a.c_2.f(ApiPaths.signedApiHost + path).a(context).a(false).a(map, true).a(new ResultCallback(isShow, context, path));
    }

    public static void sendSignedRequest(Context context, String path, HashMap<String, String> map, boolean isShow) {
        if (isShow) {
            LoadingDialog.show(context);
        }
        map.put("platform", "app");
        map.put("token", ApiClient.getToken());
        map.put("signature", SignatureUtil.sign(map));
        e.h.a.c_2.f(ApiPaths.getApiBaseUrl(4) + path).a(context).a(false).a(map, true).a(new CodeAwareCallback(isShow, context, path));
    }

    public static void postRemoteRequest(Context context, String path, HashMap<String, String> map, boolean isShow) {
        if (isShow) {
            LoadingDialog.show(context);
        }
        map.put("platform", "app");
        map.put("token", ApiClient.getToken());
        map.put("signature", SignatureUtil.sign(map));
        // The session token is left out of the logged copy
        HashMap<String, String> loggedMap = new HashMap<>(map);
        loggedMap.remove("token");
        AppLog.errorTagged("reqestData---", new Gson().toJson(loggedMap));
        // Goes through c rather than f and skips a(false). Its base is xtquanziApiHost read
        // directly, the same value getApiBaseUrl(4) returns.
        e.h.a.c_2.c(ApiPaths.xtquanziApiHost + path).a(context).a(map, true).a(new BaseActivityResponseHandler(isShow, context, path));
    }

    public static void sendFragmentRequest(BaseFragment fragment, String path, HashMap<String, String> map, boolean isShow) {
        if (isShow) {
            // The dialog is tied to the fragment's activity, while the request chain receives the
            // fragment itself.
            LoadingDialog.show(fragment.getActivity());
        }
        map.put("platform", "app");
        map.put("token", ApiClient.getToken());
        map.put("signature", SignatureUtil.sign(map));
        e.h.a.c_2.f(ApiPaths.getApiBaseUrl(4) + path).a(fragment).a(false).a(map, true).a(new ViewResultCallback(isShow, fragment, path));
    }

    public static void postSignedFragment(BaseFragment fragment, String path, HashMap<String, String> map, boolean isShow) {
        if (isShow) {
            LoadingDialog.show(fragment.getActivity());
        }
        map.put("platform", "app");
        map.put("token", ApiClient.getToken());
        map.put("signature", SignatureUtil.sign(map));
        // Uses the same c entry point without a(false) as postRemoteRequest, but with the fragment
        // and getApiBaseUrl(4).
        e.h.a.c_2.c(ApiPaths.getApiBaseUrl(4) + path).a(fragment).a(map, true).a(new CallbackResponseHandler(isShow, fragment, path));
    }

    public static void getSignedFragmentWithIndex(BaseFragment fragment, String path, HashMap<String, String> map, boolean isShow, int index) {
        if (isShow) {
            LoadingDialog.show(fragment.getActivity());
        }
        map.put("platform", "app");
        map.put("token", ApiClient.getToken());
        map.put("signature", SignatureUtil.sign(map));
        // index only reaches IndexedCallbackResponseHandler.
        e.h.a.c_2.f(ApiPaths.getApiBaseUrl(4) + path).a(fragment).a(false).a(map, true).a(new IndexedCallbackResponseHandler(isShow, fragment, path, index));
    }

    public static void postFragmentRequest(BaseFragment fragment, String path, HashMap<String, String> map, boolean isShow) {
        if (isShow) {
            LoadingDialog.show(fragment.getActivity());
        }
        map.put("platform", "app");
        map.put("token", ApiClient.getToken());
        map.put("signature", SignatureUtil.sign(map));
        e.h.a.c_2.c(ApiPaths.getApiBaseUrl(4) + path).a(fragment).a(map, true).a(new ViewErrorCallback(isShow, fragment, path));
    }

    public static void uploadPhotos(Context context, String path, HashMap<String, String> map, List<File> photos, boolean isShow) {
        if (isShow) {
            LoadingDialog.show(context);
        }
        // This is the only upload that passes true instead of false to a(boolean); the photos go
        // under photoList.
        e.h.a.c_2.f(ApiPaths.getApiBaseUrl(4) + path).a(context).a(true).a(map, true).a("photoList", photos).a(new LoggingResultCallback(isShow, context, path));
    }

    public static void uploadFiles(Context context, String path, HashMap<String, String> map, List<File> files, boolean isShow) {
        if (isShow) {
            LoadingDialog.show(context);
        }
        // Files go under the singular field name file, unlike the files field used by uploadFile.
        e.h.a.c_2.f(ApiPaths.getApiBaseUrl(4) + path).a(context).a(false).a(map, true).a("file", files).a(new UploadProgressCallback(isShow, context, path));
    }

    public static void uploadPhotosWithIndex(Context context, String path, HashMap<String, String> map, List<File> photos, boolean isShow, int index) {
        if (isShow) {
            LoadingDialog.show(context);
        }
        // OptionalIndexCallback takes index before context, an argument order that differs from
        // the other indexed callbacks.
        e.h.a.c_2.f(ApiPaths.getApiBaseUrl(4) + path).a(context).a(false).a(map, true).a("photoList", photos).a(new OptionalIndexCallback(isShow, index, context, path));
    }

    public static void uploadFilesWithIndex(Context context, String path, HashMap<String, String> map, List<File> files, boolean isShow, int index) {
        if (isShow) {
            LoadingDialog.show(context);
        }
        // Same as uploadFiles except for the index handed to IndexedLoggingCallback.
        e.h.a.c_2.f(ApiPaths.getApiBaseUrl(4) + path).a(context).a(false).a(map, true).a("file", files).a(new IndexedLoggingCallback(isShow, context, path, index));
    }
}
