/*
 * Base for the app's activities. onCreate sets the base layout, records the screen size, adds the
 * activity to RallaLorApplication.activities and then calls the subclass's initData.
 * onDataReceived and initData are abstract, while onModelResult, onCodeResult and onSpecialCode
 * are empty hooks that subclasses may override. It also offers shared helpers for the stored user,
 * token and search history, for navigation with a Serializable "data" extra, and for toasts,
 * snackbars and dialogs. A phone call passes through showCallDialog, CallClickListener, an
 * RxPermissions request and CallPermissionObserver before callPhone starts it.
 */
package com.RallaLor.jywl.ui.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.RallaLorApplication;
import com.RallaLor.jywl.im.ChatMessageActivity;
import com.RallaLor.jywl.log.AppLog;
import com.RallaLor.jywl.obj.BaseModel;
import com.RallaLor.jywl.obj.UserVo;
import com.RallaLor.jywl.ui.login.LoginActivity;
import com.RallaLor.jywl.utils.SharedPrefUtils;
import com.androidadvance.topsnackbar.TSnackbar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.UUID;

public abstract class BaseActivity extends AppCompatActivity {
    protected Toast toast;
    protected int mode=0;
    protected boolean isActive = true;
    private int counter = 0;
    private static boolean firstRun = true;
    private Timer timer;
    protected LinearLayout baseLayout;
    protected int screenWidth;//屏幕的宽度
    protected int screenHeight;//屏幕的高度
    /**
     * finishAll works on this list, which is separate from RallaLorApplication.activities
     * filled in onCreate.
     */
    public static List<Activity> activityStack = new LinkedList<Activity>();
    protected RelativeLayout toolbarLayout;
    private Handler baseHandler=new BaseActivityHandler(this);
    private BroadcastReceiver networkReceiver=new NetworkReceiver(this);

    public void onModelResult(BaseModel baseModel,String interfaceId){

    }

    /**
     * saveUser writes the same key, and SplashActivity treats a null result as logged out.
     */
    public UserVo getUser(){
        return (UserVo)SharedPrefUtils.getObject(this, "RallaLor_user");
    }
    private void checkNetwork()
    {
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo == null || !activeNetInfo.isAvailable())
        {
        }
        else
        {
            if (activeNetInfo.isConnected())
            {

            }
        }

    }
    private void initNetworkFilter()
    {
        IntentFilter intentFilter=new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
    }
    /**
     * Falls back to "" when the package lookup throws.
     */
    public String getVersionName(){
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            return pInfo.versionName;
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return "";
    }
    /**
     * Finishes only what is in activityStack, then empties it.
     */
    public static void finishAll() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        if (activityStack.size() != 0) {
            activityStack.clear();
        }
    }
    protected void saveUser(UserVo user){
        SharedPrefUtils.putObject(this, "RallaLor_user", user);
    }

    /**
     * Stored as one object under RallaLor_search. getSearchHistory casts it back, so the stored
     * value must be an ArrayList of String.
     */
    protected void saveSearchHistory(ArrayList<String> list) {
        SharedPrefUtils.putObject(this,"RallaLor_search",list);
    }
    protected ArrayList<String> getSearchHistory(){
        return (ArrayList<String>)SharedPrefUtils.getObject(this,"RallaLor_search");
    }

    /**
     * Read and written under the same RallaLor_tokenApp key as saveToken.
     */
    protected String getToken(){
        return SharedPrefUtils.getString(this,"RallaLor_tokenApp");
    }
    protected void saveToken(String token){
        SharedPrefUtils.putString(this, "RallaLor_tokenApp", token);
    }

    /**
     * True only when a running process named after this package reports IMPORTANCE_FOREGROUND.
     */
    public boolean isAppForeground() {
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> rti = mActivityManager.getRunningAppProcesses();
        // The system can return no process list, and that counts as not foreground.
        if (rti == null) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : rti) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }
    public void gotoLogin() {
        gotoActivity(LoginActivity.class);
    }
    /**
     * Starts clazz with no extra. The caller decides whether to finish itself, as the splash
     * classes do right after.
     */
    public void gotoActivity(Class<?> clazz) {
        gotoActivityWithData(clazz, null);
    }
    /**
     * Set by checkNetwork during onCreate.
     */
    ConnectivityManager connectivityManager;

    /**
     * The positive button only dismisses the dialog through CancelClickListener. The negative one
     * dismisses and finishes this activity through FinishClickListener.
     */
    protected void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle("提示");
        builder.setPositiveButton("取消", new CancelClickListener(this));
        builder.setNegativeButton("确定", new FinishClickListener(this));
        builder.create().show();
    }
    /**
     * The number is the message. The negative button starts the permission request through
     * CallClickListener, and the positive one only dismisses.
     */
    public void showCallDialog(String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(phone);
        builder.setTitle("是否拨打电话");
        builder.setPositiveButton("取消", new DismissClickListener(this));
        builder.setNegativeButton("确定", new CallClickListener(this, phone));
        builder.create().show();
    }
    /**
     * SplashActivity switches on the action string, for example /index/getAdvertData.
     */
    public abstract void onDataReceived(String result, String action);
    public void  onCodeResult(String message,String interfaceId,int errorCode){
    }
    public void onSpecialCode(BaseModel model,String interfaceId){
    }

    /**
     * Called at the end of onCreate, so in a subclass that calls super.onCreate first it runs
     * before that subclass's own setContentView and findViewById.
     */
    protected abstract void initData();

    /**
     * Random UUID with its four hyphens removed, leaving 32 hex characters. The hyphenated form is
     * logged first.
     */
    public String generateUuid() {
        UUID uuid = UUID.randomUUID();
        String uuidString = uuid.toString();
        AppLog.debugTagged("debug", "----->UUID" + uuid);
        String sRand = uuidString.replace("-", "");
        return sRand;
    }
    /**
     * Returns null when the source can't be read or no frame comes back. The finally block
     * releases the retriever in every case.
     */
    public Bitmap getVideoFrame(String url){
        Bitmap b=null;
        MediaMetadataRetriever r=new MediaMetadataRetriever();
        try{
            r.setDataSource(url);
            b=r.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        finally{
            try{
                r.release();
            }
            catch(RuntimeException | java.io.IOException e){
                e.printStackTrace();
            }
        }
        return b;
    }

    /**
     * Error-icon snackbar. An empty or null message shows nothing (see showSnackbar).
     */
    public  void showErrorTip(String info) {
        showSnackbar(info,R.mipmap.error_hover);
    }
    /**
     * Hands the path to whatever app views video/mp4. startActivity throws
     * ActivityNotFoundException if no app can.
     */
    public void playVideo(String path){
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.setDataAndType(Uri.parse(path), "video/mp4");
        startActivity(it);
    }

    protected String getStringRes(int id) {
        return getResources().getString(id);
    }

    /**
     * Uses the focused view's window token, not the view argument, and does nothing when no view
     * has focus.
     */
    public void hideKeyboard(View view) {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示接口返回的消息
     * @param model 接口返回的实体类
     * @param interfaceId 接口id
     * @param errorCode 接口返回错误码
     */
    public void handleResult(BaseModel model, String interfaceId, int errorCode) {
        // Shows only the model's message and ignores interfaceId and errorCode, which subclasses
        // can use by overriding.
        showToast(model.getMsg());
    }

    /**
     * An empty or null message returns early, so no toast appears.
     */
    public void showToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(this, "", Toast.LENGTH_LONG);
        }
        // Each call inflates R.layout.toast and puts a new Toast with that view in the field.
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.toast, null);
        toast = new Toast(this);
        toast.setView(toastRoot);
        TextView msg = (TextView) toastRoot.findViewById(R.id.toast_notice);
        msg.setText(message);
        toast.show();
    }

    /**
     * Height in pixels from the system's status_bar_height dimen, or 0 when that resource id is
     * not found.
     */
    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Applies only on API 21 and above, where Window.setStatusBarColor exists. The flag is needed
     * for the colour to be drawn. Errors such as an unknown colour id are printed and ignored.
     */
    public void setStatusBarColor(Activity activity, int statusColorId) {
        try {
            if(Build.VERSION.SDK_INT>=21){
                Window win = activity.getWindow();
                win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                win.setStatusBarColor(activity.getResources().getColor(statusColorId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds and shows the dialog in one step, and returns it so the caller can dismiss it later.
     */
    protected AlertDialog showTwoButtonDialog(String title, String message, String positiveText, DialogInterface.OnClickListener positive, String negativeText, DialogInterface.OnClickListener negative) {
        return new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positive)
                .setNegativeButton(negativeText, negative)
                .show();
    }
    protected AlertDialog showIconDialog(String title, String message,int icon, String positiveText, DialogInterface.OnClickListener positive, String negativeText, DialogInterface.OnClickListener negative) {
        return new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setIcon(icon)
                .setPositiveButton(positiveText, positive)
                .setNegativeButton(negativeText, negative)
                .show();
    }
    /**
     * Has no buttons, so the returned dialog is how the caller closes it.
     */
    protected AlertDialog showDialog(String title, String message) {
        return new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .show();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls AppCompatActivity directly. A subclass's later setContentView, such as
        // SplashActivity's, replaces this layout.
        super.setContentView(R.layout.activity_base);
        WindowManager manager=getWindowManager();
        Display display1=manager.getDefaultDisplay();
        // Display size in pixels at creation time. Nothing here updates it later.
        screenWidth=display1.getWidth();
        screenHeight=display1.getHeight();
        RallaLorApplication.activities.add(this);
        checkNetwork();
        initNetworkFilter();
        // Runs last, so the subclass's initData already has the screen size and the registration
        // in RallaLorApplication.activities.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // JPush hears about resume and pause for every activity built on this class.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }
    @Override
    protected void onStop() {

        super.onStop();
    }

    /**
     * Colours every character but the last gray and the last one orange; for example "Total3"
     * shows "Total" gray and "3" orange. An empty string gives a span end of -1, which
     * SpannableStringBuilder rejects with an exception.
     */
    public void setHighlightText(String sb,TextView textView){
        SpannableStringBuilder style=new SpannableStringBuilder(sb);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#A9A9A9")),0,sb.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF751B")),sb.length()-1,sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(style);
    }
    /**
     * Same split as setHighlightText, but with a darker gray for the leading part.
     */
    public void setHighlightTextGray(String sb,TextView textView){
        SpannableStringBuilder style=new SpannableStringBuilder(sb);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#68656D")),0,sb.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF751B")),sb.length()-1,sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(style);
    }

    /**
     * data must implement Serializable, or the cast throws ClassCastException. It goes into the
     * intent under the key "data".
     */
    public void gotoActivityWithData(Class<?> clazz, Object data) {
        Intent intent = new Intent(this, clazz);
        if (data != null) {
            intent.putExtra("data", (Serializable) data);
        }
        startActivity(intent);
    }
    /**
     * Uses the same "data" extra as gotoActivityWithData, and the result returns to
     * onActivityResult with the given code.
     */
    public void gotoActivityForResult(Class<?> clazz, Object data, int code) {
        Intent intent = new Intent(this, clazz);
        if (data != null) {
            intent.putExtra("data", (Serializable) data);
        }
        startActivityForResult(intent, code);
    }
    /**
     * Same effect as handleResult, and interfaceId is ignored.
     */
    public void toastModelMessage(BaseModel model,String interfaceId){
        showToast(model.getMsg());
    }

    /**
     * position不小于0时隐藏layout，否则显示
     */
    public void setLayoutVisible(int position,LinearLayout layoutItem){
        if(position>=0){
            layoutItem.setVisibility(View.GONE);
        }else {
            layoutItem.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Anchored to the window's decor view, with top padding equal to
     * RallaLorApplication.statusBarHeight. It has a white background and black text.
     */
    public void showSnackbar(String info,int icon) {
        if (TextUtils.isEmpty(info)) {
            return;
        }
        TSnackbar snack =TSnackbar.make(getWindow().getDecorView(), info, -1);
        snack.setIconLeft(icon,16.0F);
        snack.setIconPadding(15);
        View view = snack.getView();
        view.setPadding(0,RallaLorApplication.statusBarHeight,0,0);
        view.setBackgroundColor(Color.parseColor("#FFFFFF"));
        TextView text = (TextView) view.findViewById(R.id.snackbar_text);
        text.setTextColor(Color.BLACK);
        snack.show();
    }

    /**
     * Returns silently when CALL_PHONE is not granted, since ACTION_CALL dials directly.
     * requestCallPermission asks for the permission first.
     */
    public void callPhone(String phone){
        Intent intent = new Intent(Intent.ACTION_CALL);
        String url = "tel:"+phone;
        intent.setData(Uri.parse(url));
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }
    /**
     * Calls only if the permission is granted; a denial does nothing.
     */
    public void requestCallPermission(String phone){
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(android.Manifest.permission.CALL_PHONE)
                .subscribe(new CallPermissionObserver(this,phone));

    }
    /**
     * The HashMap is Serializable, so it reaches ChatMessageActivity as the "data" extra with
     * userid and username.
     */
    public void gotoChat(String user_id,String avator,String name){
        HashMap<String,String> params=new HashMap<>();
        params.put("userid",user_id);
        params.put("username",name);
        gotoActivityWithData(ChatMessageActivity.class,params);
    }

}
