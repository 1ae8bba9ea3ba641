/*
 * Binds the primary group column of a linkage list. Each entry is a plain String shown in a
 * TextView, and the selected entry is styled apart from the rest. The context must be stored
 * through a(Context) first, because the binder resolves colors from it.
 */
package com.RallaLor.jywl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.RallaLor.jywl.R;
import com.kunminx.linkage.a.a.b_2;
import com.kunminx.linkage.b.a_2;

public class LinkageGroupAdapter implements a_2 {
    private Context context;

    @Override
    public void a(Context context) {
        this.context = context;
    }

    @Override
    public void a(b_2 helper, boolean selected, String item) {
        TextView tv = (TextView) helper.K;
        tv.setText(item);
        tv.setBackgroundColor(context.getResources().getColor(selected ? R.color.white : R.color.tF3F3F3));
        tv.setTextColor(ContextCompat.getColor(context, selected ? R.color.t666666 : R.color.t999999));
        tv.setEllipsize(selected ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        tv.setFocusable(selected);
        tv.setFocusableInTouchMode(selected);
        // A limit of -1 repeats the marquee without end, and 0 stops repetition for unselected
        // rows.
        tv.setMarqueeRepeatLimit(selected ? -1 : 0);
    }

    @Override
    public void a(b_2 helper, View view, String item) {

    }

    @Override
    public int a() {
        return R.id.layout_group;
    }

    @Override
    public int b() {
        return R.layout.default_adapter_linkage_primary;
    }

    @Override
    public int c() {
        return R.id.tv_group;
    }
}
