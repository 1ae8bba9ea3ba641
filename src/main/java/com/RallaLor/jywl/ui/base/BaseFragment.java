/*
 * Base class for fragments that inflates the layout given to its constructor and runs the subclass
 * hooks initView, initData and initListener, in that order, each time onCreateView is called. It
 * also offers shared helpers: navigation that passes a Serializable under "data", a custom-layout
 * toast, a phone-call flow (confirm dialog, permission request, dial), the current UserVo kept in
 * shared preferences under "RallaLor_user", keyboard hiding and a top snackbar. Network results
 * arrive through onApiResponse, which subclasses must implement, and through several optional
 * callbacks that do nothing by default. mActivity is set in onAttach, and the call and snackbar
 * helpers dereference it, so they need the fragment to be attached.
 */
package com.RallaLor.jywl.ui.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import android.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.RallaLorApplication;
import com.RallaLor.jywl.finals.FinishBroadcast;
import com.RallaLor.jywl.obj.BaseModel;
import com.RallaLor.jywl.obj.UserVo;
import com.RallaLor.jywl.utils.SharedPrefUtils;
import com.androidadvance.topsnackbar.TSnackbar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.Serializable;

public abstract class BaseFragment extends Fragment {

    protected View rootView;
    /**
     * Set to ONE by the one-argument constructor and to the caller's value by the other.
     */
    protected int type;
    /**
     * Both constructors overwrite this default. onCreateView inflates it, so it must be a valid
     * layout resource id.
     */
    protected int layoutId = ZERO;

    /**
     * Null until onAttach runs. callPhone, requestCallPermission and showSnackbar use it directly.
     */
    public Activity mActivity;

    /**
     * Pixel size of the default display, filled in by onCreateView before the init hooks run.
     */
    protected int screenWidth, screenHeight;

    protected Toast toast;
    protected boolean cancelable = true;

    /**
     * showToast(int) treats NONE and DEFAULT as "no message" ids and shows nothing for them.
     */
    protected static final int NONE = -1;
    protected static final int ZERO = 0;
    protected static final int DEFAULT = 0;
    protected static final int ONE = 1;
    protected static final int TWO = 2;

    protected LinearLayout contentLayout, bottomLayout;
    protected RelativeLayout titleBar;
    protected TextView titleText, subtitleText;
    protected ImageView leftImage, rightImage, extraImage, moreImage;
    protected FinishBroadcast finishReceiver;

    public BaseFragment(int layoutId) {
        this.layoutId = layoutId;
        this.type = ONE;
    }

    public BaseFragment(int layoutId, int type) {
        this.layoutId = layoutId;
        this.type = type;
    }

    public void navigateTo(Class<?> activity) {
        navigateTo(activity, null);
    }

    /**
     * A non-null obj must implement Serializable or the cast throws ClassCastException. The target
     * activity reads it from the "data" extra.
     */
    public void navigateTo(Class<?> activity, Object obj) {
        Intent intent = new Intent(getActivity(),
                activity);
        if(obj != null) {
            intent.putExtra("data", (Serializable) obj);
        }
        startActivity(intent);
    }

    /**
     * Same extra handling as navigateTo. The result comes back to this fragment's onActivityResult
     * with the given code.
     */
    public void navigateForResult(Class<?> activity, Object obj, int code) {
        Intent intent = new Intent(getActivity(),
                activity);
        if(obj != null) {
            intent.putExtra("data", (Serializable) obj);
        }
        startActivityForResult(intent, code);
    }

    protected String getStringById(int id) {
        return getResources().getString(id);
    }

    /**
     * Null or empty text is ignored. Each call inflates R.layout.toast, puts msg in toast_notice
     * and shows a new Toast, so the field ends up holding the most recent one.
     */
    public void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(getActivity(), "", Toast.LENGTH_LONG);

        }
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.toast, null);
        toast = new Toast(getActivity());
        toast.setView(view);
        TextView toastNotice = (TextView) view.findViewById(R.id.toast_notice);

        toastNotice.setText(msg);
        toast.show();
    }

    /**
     * Ids 0 and -1 are skipped. Any other id is resolved through getStringById, so it must be a
     * valid string resource.
     */
    public void showToast(int msgId) {
        if (DEFAULT == msgId || NONE == msgId) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(getActivity(), "", Toast.LENGTH_LONG);

        }
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.toast, null);
        toast = new Toast(getActivity());
        toast.setView(view);
        TextView toastNotice = (TextView) view.findViewById(R.id.toast_notice);
        toastNotice.setText(getStringById(msgId));

        toast.show();
    }

    /**
     * Builds an ACTION_CALL intent for "tel:" plus the number, e.g. "tel:123". Without the
     * permission it returns silently, so callers should go through requestCallPermission first.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        // Only dials when CALL_PHONE has already been granted
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mActivity.startActivity(intent);
    }

    /**
     * The result of the CALL_PHONE request is handed to ProtocolPermissionObserver along with this
     * fragment and the number.
     */
    public void requestCallPermission(final String phoneNum) {
        new RxPermissions(mActivity)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new ProtocolPermissionObserver(this, phoneNum));
    }

    /**
     * The button added with setPositiveButton gets ProtocolDismissListener. The one added with
     * setNegativeButton gets ProtocolCallListener, which carries the number.
     */
    public void showCallDialog(final String phoneNum) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(phoneNum);
        builder.setTitle("是否拨打电话");
        builder.setPositiveButton("取消", new ProtocolDismissListener(this));
        builder.setNegativeButton("确定", new ProtocolCallListener(this, phoneNum));
        AlertDialog dlg = builder.create();
        dlg.show();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * rootView is inflated only once, without a parent, so a recreated view returns the same View
     * and the three hooks run against it again. findView already works inside the hooks because
     * rootView is set first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(rootView == null)
            rootView = getActivity().getLayoutInflater().inflate(layoutId, null);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        initView();
        initData();
        initListener();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }



    /**
     * Returns null when nothing is stored under "RallaLor_user". A stored non-UserVo would
     * throw ClassCastException.
     */
    public UserVo getUser() {
        Object user = SharedPrefUtils.getObject(getActivity(), "RallaLor_user");
        if (user != null) {
            return (UserVo) user;
        }
        return null;
    }

    /**
     * Writes under the same key that getUser reads.
     */
    protected void saveUser(UserVo user) {
        SharedPrefUtils.putObject(getActivity(), "RallaLor_user", user);
    }

    /**
     * Hides the soft keyboard for whichever view currently has focus in the activity. When nothing
     * is focused, it does nothing.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * rootView is null before the first onCreateView, so calling this earlier throws
     * NullPointerException.
     */
    public View findView(int id) {
        return rootView.findViewById(id);
    }

    /**
     * Returns "" when the package lookup fails.
     */
    public String getVersionName() {
        String versionName = "";
        try {
            PackageInfo pi = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * The only network callback subclasses must implement. The ones below are empty hooks to
     * override as needed.
     */
    public abstract void onApiResponse(String result, String text);

    public void onApiResponseCode(String result, String text, int code) {

    }

    public void onModelReceivedWithCode(BaseModel result, String text, int code) {

    }

    public void onModelReceivedWithCodes(BaseModel result, String text, int code, int requestCode) {

    }

    public void onModelReceived(BaseModel result, String text) {

    }

    public void onMessage(String msg) {

    }

    /**
     * The net callbacks' error messages.
     */
    public void onTextEntered(String msg) {
        showToast(msg);
    }

    /**
     * Shows a TSnackbar on the window's decor view, with color passed to setIconLeft as the left
     * icon at size 16. Top padding equal to the status bar height keeps the text below the status
     * bar, on a white background with black text.
     */
    public void showSnackbar(String msg, int color) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        TSnackbar snackbar = TSnackbar.make(mActivity.getWindow().getDecorView(), msg, -1);
        snackbar.setIconLeft(color, 16.0F);
        snackbar.setIconPadding(15);
        View snackbarView = snackbar.getView();
        snackbarView.setPadding(0, RallaLorApplication.statusBarHeight, 0, 0);
        snackbarView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.BLACK);
        snackbar.show();
    }

    /**
     * Empty hook for subclasses.
     */
    public void onRefresh() {
    }

}
