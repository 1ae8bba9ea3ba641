/*
 * Builds and shows centred, full-width agreement dialogs from the dia_protocol layout. Both entry
 * methods first dismiss whatever dialog the shared static field still holds, then create a new
 * one. Each fills the dialog's texts from its arguments and attaches click listeners built around
 * the caller's Handler. showAgreementDialog also turns a fixed sentence into three blue clickable
 * spans via buildLinkText. showSimpleProtocolDialog instead hides the notice row and left-aligns
 * the title.
 */
package com.RallaLor.jywl.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.RallaLor.jywl.R;

public class ProtocolDialog extends Activity {

    /**
     * Holds the dialog last created by either method, so each call dismisses the one left from an
     * earlier call before building its own.
     */
    static AlertDialog dialog;

    public static void showAgreementDialog(final Activity context, int layoutId, final Handler mHandler, String hintTitle, String title, String positiveTxt, String negativeTxt) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        // show() comes before the window setup because AlertDialog installs its own layout when
        // first shown. Setting the content view afterwards replaces that layout, and the views are
        // then looked up from the decor view.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dia_protocol);
        View view = window.getDecorView();

        TextView tvhintTitle = (TextView) view.findViewById(R.id.tv_hinttitle);
        TextView tvtitle = (TextView) view.findViewById(2131231785);
        TextView tvPositive = (TextView) view.findViewById(2131231904);
        TextView tvNegative = (TextView) view.findViewById(2131231905);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView textView = (TextView) view.findViewById(R.id.tv_xieyi);
        textView.setText("查看并同意《隐私协议》、《互联网信息服务安全评估》及《互联网信息服务安全承诺书》");

        // The text is read back from the TextView so the span offsets apply to exactly the
        // sentence just set.
        SpannableString spannableString = buildLinkText(mHandler, textView.getText().toString());
        textView.setText(spannableString);
        //设置TextView的点击事件
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // A null or empty title hides the title row. The setText calls below still run on the
        // hidden view.
        if (TextUtils.isEmpty(title)) tvtitle.setVisibility(View.GONE);

        tvhintTitle.setText(hintTitle);
        tvtitle.setText(title);

        tvPositive.setText(positiveTxt);
        tvNegative.setText(negativeTxt);

        ivClose.setOnClickListener(new ProtocolCheckClickListener(ivClose));
        tvPositive.setOnClickListener(new PositiveClickListener(mHandler));
        tvNegative.setOnClickListener(new AgreeClickListener(mHandler, ivClose, context));
    }

    /**
     * 创建协议
     *
     * @param mHandler 处理点击消息的Handler
     * @param text     TextView的内容
     * @return 带链接的文本
     */
    private static SpannableString buildLinkText(Handler mHandler, String text) {
        // Offsets are character indices into the fixed sentence, with an exclusive end. 5-11
        // covers 《隐私协议》 at indices 5 to 10, and 12-25 covers the next bracketed title up to its
        // closing 》 at 24. 26-40 runs to the end of the 40-character sentence. Changing the
        // sentence means recomputing all three ranges, and setSpan throws for an end past the text
        // length.
        SpannableString spannableString = new SpannableString(text);
        //隐私协议
        PrivacyClickableSpan privacyClickableSpan = new PrivacyClickableSpan(mHandler);
        // Each link pairs a clickable span built with the handler and a blue ForegroundColorSpan
        // over the same range.
        spannableString.setSpan(privacyClickableSpan, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //互联网信息服务安全评估
        UserAgreementClickableSpan userAgreementClickableSpan = new UserAgreementClickableSpan(mHandler);
        spannableString.setSpan(userAgreementClickableSpan, 12, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 12, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //互联网信息服务安全承诺书
        PromiseClickableSpan promiseClickableSpan = new PromiseClickableSpan(mHandler);
        spannableString.setSpan(promiseClickableSpan, 26, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 26, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static void showSimpleProtocolDialog(final Activity context, int layoutId, final Handler mHandler, String hintTitle, String title, String positiveTxt, String negativeTxt) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dia_protocol);
        View view = window.getDecorView();
        TextView tvhintTitle = (TextView) view.findViewById(R.id.tv_hinttitle);
        TextView tvtitle = (TextView) view.findViewById(2131231785);
        TextView tvPositive = (TextView) view.findViewById(2131231904);
        TextView tvNegative = (TextView) view.findViewById(2131231905);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView textView = (TextView) view.findViewById(R.id.tv_xieyi);
        LinearLayout ll_notice = (LinearLayout) view.findViewById(R.id.ll_notice);


        // The simple variant hides the notice row and builds no link text.
        ll_notice.setVisibility(View.GONE);

        tvtitle.setGravity(Gravity.LEFT);


        if (TextUtils.isEmpty(title)) tvtitle.setVisibility(View.GONE);

        tvhintTitle.setText(hintTitle);
        tvtitle.setText(title);
        tvPositive.setText(positiveTxt);
        tvNegative.setText(negativeTxt);
        // These are the Notice listener variants. The positive one gets no handler, while the
        // negative one gets the handler and the close icon.
        ivClose.setOnClickListener(new NoticeCheckClickListener(ivClose));
        tvPositive.setOnClickListener(new NoticePositiveClickListener());
        tvNegative.setOnClickListener(new NoticeAgreeClickListener(mHandler, ivClose));
    }


}
