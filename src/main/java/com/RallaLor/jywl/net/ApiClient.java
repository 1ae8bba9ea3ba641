/*
 * Builds signed form requests for the app's server and hands them to RequestHelper for sending.
 * Most senders first reload the shared static token through getToken and add the fixed platform
 * and token keys. They then compute the signature over the map as it stands and store it under
 * signature, so a key added afterwards is not covered. The variants differ in whether the loading
 * dialog is shown here, which RequestHelper method they call and whether a response code goes
 * along. isOwnHost and withToken decide which links may carry the token.
 */
package com.RallaLor.jywl.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import com.RallaLor.jywl.RallaLorApplication;
import com.RallaLor.jywl.finals.ApiPaths;
import com.RallaLor.jywl.log.AppLog;
import com.RallaLor.jywl.utils.SharedPrefUtils;
import com.RallaLor.jywl.utils.SignatureUtil;
import com.RallaLor.jywl.widget.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ApiClient {
    public static final String CLIENT_PROTOCOL_EXCEPTION = "ClientProtocolException";
    public static final String PARSE_EXCEPTION = "ParseException";
    public static final String ILLEGAL_ARGUMENT_EXCEPTION = "IllegalArgumentException";
    public static final String IO_EXCEPTION = "IOException";
    public static final String UNSUPPORTED_ENCODING_EXCEPTION = "UnsupportedEncodingException";
    public static final String CONNECTION_POOL_TIMEOUT_EXCEPTION = "ConnectionPoolTimeoutException";

    /**
     * Compile-time switch for logUrl; while it is false, logUrl writes nothing.
     */
    private static final boolean DEBUG_ENABLED = false;
    /**
     * Session token shared by all request methods. It starts empty and is replaced by setToken, or
     * by getToken when preferences hold a value.
     */
    private static String token = "";

    /**
     * Asks ConnectivityManager for the active network. With none (null info) the answer is false;
     * otherwise it is that network's isAvailable flag.
     */
    public static boolean isNetworkAvailable(Context context) {
        // 获取当前活动的网络
        NetworkInfo info = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info != null) {
            return info.isAvailable();
        }

        return false;
    }
    /**
     * 设置TOKEN
     */
    public static void setToken(String token) {
        // Sets only the cached value; the next getToken overwrites it if preferences hold a token.
        ApiClient.token = token;
    }

    /**
     * Always shows the loading dialog and passes true as the loading flag to RequestHelper.
     */
    public static void post(Context context, String requestUrl, HashMap<String, String> data) {
        getToken();
        LoadingDialog.show (context);
        // platform and token must be added before signing, because the signature is computed over
        // the map's entries at that moment. The caller's map is changed in place.
        data.put("platform", "app");

        data.put("token", token);
        data.put("signature", SignatureUtil.sign(data));
        // Logs a copy with the token removed, so the session token stays out of the log while the
        // signature and other fields are written.
        Log.e("RESPDA","data:"+withoutToken(data));

        RequestHelper.sendSignedRequest(context, requestUrl, data, true);

    }

    /**
     * Same as post, except that the dialog is shown, and true is passed on, only when isLoading is
     * true.
     */
    public static void postWithLoading(Context context, String requestUrl, HashMap<String, String> data, boolean isLoading) {
        getToken();
        if (isLoading)
            LoadingDialog.show (context);

        data.put("platform", "app");
        data.put("token", token);
        data.put("signature", SignatureUtil.sign(data));


        Log.e("RESPDA","data:"+withoutToken(data));

        RequestHelper.sendSignedRequest(context, requestUrl, data, isLoading);

    }
    /**
     * Like postWithLoading, but sends through RequestHelper.sendRequestWithIndex and hands
     * responseCode along with the data.
     */
    public static void postWithLoadingRetry(Context context, String requestUrl, HashMap<String, String> data, boolean isLoading,int responseCode) {
        getToken();
        if (isLoading)
            LoadingDialog.show (context);

        data.put("platform", "app");
        data.put("token", token);
        data.put("signature", SignatureUtil.sign(data));


        Log.e("RESPDA","data:"+withoutToken(data));

        RequestHelper.sendRequestWithIndex(context, requestUrl, data, isLoading,responseCode);

    }
    /**
     * Builds its own map holding the UID, platform and token. The signature covers only these text
     * fields, not the uploaded file.
     */
    public static void uploadFile(Context context, String requestUrl, File file, String UID,
                                  boolean isLoading) {
        getToken();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", UID);
        map.put("platform", "app");
        map.put("token", token);
        map.put("signature", SignatureUtil.sign(map));
        List<File> list = new ArrayList<>();
        list.add(file);

        Log.e("RESPDA","data:"+withoutToken(map)+"file:--"+ file.getAbsolutePath().trim());
        RequestHelper.uploadFiles(context, requestUrl, map, list, isLoading);
    }

    /**
     * Retry form that sends the id under uid, passes the response code to
     * RequestHelper.uploadFilesWithIndex and logs nothing.
     */
    public static void uploadFileRetry(Context context, String requestUrl, File file, String UID,
                                  boolean isLoading,int responsCode) {
        getToken();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uid", UID);
        map.put("platform", "app");
        map.put("token", token);
        map.put("signature", SignatureUtil.sign(map));
        List<File> list = new ArrayList<>();
        list.add(file);

        RequestHelper.uploadFilesWithIndex(context, requestUrl, map, list, isLoading,responsCode);
    }
    /**
     * Adds platform, token and signature to the caller's map in place. The log line is built after
     * the upload is handed off and is printed only when DEBUG_ENABLED.
     */
    public static void uploadFiles(Context context, String requestUrl, HashMap<String, String> data,
                                   List<File> files, boolean isLoading) {
        getToken();
        data.put("platform", "app");
        data.put("token", token);
        data.put("signature", SignatureUtil.sign(data));

        RequestHelper.uploadPhotos(context, requestUrl, data, files, isLoading);
        logUrl("url=http://www.app-server.example/api"  + requestUrl + "----"
                + data.toString());
    }
    /**
     * Copies the files into a new list, so the list RequestHelper receives is separate from the
     * caller's.
     */
    public static void uploadFilesForUser(Context context, String requestUrl, List<File> files,String userid,
                                          boolean isLoading) {
        getToken();
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("userId",userid);
        data.put("platform", "app");
        data.put("token", token);
        data.put("signature", SignatureUtil.sign(data));
        List<File> filesList =new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            filesList.add(files.get(i));
        }
        RequestHelper.uploadPhotos(context, requestUrl, data, filesList, isLoading);
        logUrl("url=http://www.app-server.example/api"  + requestUrl + "----"
                + data.toString());
    }
    public static void uploadFilesForUserTagged(Context context, String requestUrl, File[] files, String Info,
                                          boolean isLoading,String type) {
        getToken();
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("userId", Info);
        data.put("platform", "app");
        data.put("token", token);
        data.put("signature", SignatureUtil.sign(data));
        List<File> filesList = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            filesList.add(files[i]);
        }
        RequestHelper.uploadFiles(context, requestUrl, data, filesList, isLoading);
        logUrl("url=http://www.app-server.example/api" + requestUrl + "----"
                + data.toString());
    }
    /**
     * Sends distributorId under distributorInfo alongside userId; the signature covers both.
     */
    public static void uploadFilesWithDistributor(Context context, String requestUrl, File[] files, String userId,String distributorId,
                                                  boolean isLoading) {
        getToken();
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("userId", userId);
        data.put("distributorInfo", distributorId);
        data.put("platform", "app");
        data.put("token", token);
        data.put("signature", SignatureUtil.sign(data));
        List<File> filesList = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            filesList.add(files[i]);
        }
        RequestHelper.uploadFiles(context, requestUrl, data, filesList, isLoading);
        logUrl("url=http://www.app-server.example/api" + requestUrl + "----"
                + data.toString());
    }

    /**
     * This method skips getToken and signs with whatever token is already cached from setToken or
     * an earlier request. The dialog is shown here when isLoading is true, while RequestHelper
     * always receives false as its loading flag.
     */
    public static void uploadOrderFiles(Context context, String url, String biztemplateItemid,
                                        File[] files, String delPhotoList,String userId, String orderId, String flag, boolean isLoading, String type, String gpsId,int responseCode) {

        if (isLoading)
            LoadingDialog.show (context);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("orderId", orderId);
        map.put("flag", type);
        map.put("biztemplateItemid", biztemplateItemid);
        map.put("delPhoneList", delPhotoList);
        map.put("type", flag);
        map.put("gpsOrInsuranceTid", gpsId);

        map.put("platform", "app");

        map.put("token", token);
        map.put("signature", SignatureUtil.sign(map));
        logUrl("url=" + url + "----" + map.toString());

        List<File> filesList = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            filesList.add(files[i]);
        }
        RequestHelper.uploadFilesWithIndex(context, url, map, filesList, false, responseCode);
    }


    /**
     * 获取用户token
     */
    public static String getToken(){
        // A null preference value keeps the cached token, so a value from setToken survives until
        // preferences hold one.
        if (SharedPrefUtils.getString(RallaLorApplication.getContext(), "RallaLor_tokenApp") != null) {
            token = SharedPrefUtils.getString(RallaLorApplication.getContext(), "RallaLor_tokenApp");
        }
        return token;
    }

    /**
     * Whether a link is on one of the app's own hosts (finals/ApiPaths), the only ones that may see the token.
     */
    public static boolean isOwnHost(String url) {
        // A link with no host, such as a relative path or plain text, counts as foreign. Only the
        // host is compared, so scheme, port and path don't matter. The match is exact and
        // case-sensitive, so a subdomain of an own host does not count.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String own : new String[]{ApiPaths.primaryApiHost, ApiPaths.signedApiHost, ApiPaths.primaryFileHost,
                ApiPaths.imageHost, ApiPaths.xingtaiHost, ApiPaths.xtquanziHost}) {
            if (host.equals(Uri.parse(own).getHost())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A web page link with "?token=" and the user's token appended, for a page on the app's own hosts; a link to
     * any other site is returned as it is.
     */
    public static String withToken(String url) {
        // Reads the current token from preferences first and always joins it with "?": an own-host
        // link ending in /page becomes /page?token= followed by the token.
        return isOwnHost(url) ? url + "?token=" + getToken() : url;
    }

    /**
     * AppLog.errorFormatted takes its first argument as the tag, so the whole text is written as
     * the tag with an empty message.
     */
    public static void logUrl(String url){
        if(DEBUG_ENABLED){
            AppLog.errorFormatted(url);
        }
    }

    // request parameters for logging, without the session token
    private static String withoutToken(HashMap<String, String> data) {
        // Copies first, so removing the token does not change the map that is about to be sent.
        HashMap<String, String> copy = new HashMap<String, String>(data);
        copy.remove("token");
        return copy.toString();
    }
}
