/*
 * Drop-down popup with three grid columns, each backed by a SearchTableNameAdapter over its own
 * list. The column click listeners are built with this window. They read its package-private
 * lists, adapters and selectionListener to keep one selection across all columns and to report the
 * chosen item. The lists are assigned before initViews because initViews builds the adapters from
 * them.
 */
package com.RallaLor.jywl.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.RallaLor.jywl.OnFilterSelectedListener;
import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.SearchTableNameAdapter;
import com.RallaLor.jywl.obj.SearchTableNameVo;

import java.util.List;

public class SearchPopupWindow extends PopupWindow {
    /**
     * Receives name, id and type of the chosen item from the column listeners; set through
     * setSelectionListener.
     */
    OnFilterSelectedListener selectionListener;
    private Context context;
    List<SearchTableNameVo> firstList;
    SearchTableNameAdapter adapterFirst;
    private GridView gridFirst;
    List<SearchTableNameVo> secondList;
    List<SearchTableNameVo> thirdList;
    private LayoutInflater inflater;
    SearchTableNameAdapter adapterSecond;
    private GridView gridSecond;
    SearchTableNameAdapter adapterThird;
    private GridView gridThird;
    private int selectedIndex;

    /**
     * This constructor fills only the first column; secondList and thirdList stay null.
     */
    public SearchPopupWindow(Context context, List<SearchTableNameVo> list) {
        super(context);
        selectedIndex = -1;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.firstList = list;
        initViews();
    }


    public void setOnDismissListener(OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
        dismiss();
    }

    private void initViews() {
        View view = this.inflater.inflate(R.layout.layout_drop_down_search, null);
        // The inflated layout becomes the popup content, and the three grids are found inside it.
        setContentView(view);
        // -2 is WRAP_CONTENT, so the popup sizes to its content in both directions.
        setWidth(-2);
        setHeight(-2);
        setFocusable(true);
        // A transparent, non-null background lets outside touches and the back key dismiss the
        // popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
        gridFirst = (GridView) view.findViewById(R.id.popup_listview);
        adapterFirst = new SearchTableNameAdapter(context, this.firstList, R.layout.spinner_popup_item);
        gridFirst.setAdapter(adapterFirst);
        // Each column gets its own listener class, built with this window so it can reach the
        // shared lists and adapters.
        gridFirst.setOnItemClickListener(new FirstColumnItemClickListener(this));
        gridSecond = (GridView) view.findViewById(R.id.popup_listview2);
        adapterSecond = new SearchTableNameAdapter(context, this.secondList, R.layout.spinner_popup_item);
        gridSecond.setAdapter(this.adapterSecond);
        gridSecond.setOnItemClickListener(new SecondColumnItemClickListener(this));
        gridThird = (GridView) view.findViewById(R.id.popup_listview3);
        adapterThird = new SearchTableNameAdapter(context, this.thirdList, R.layout.spinner_popup_item);
        gridThird.setAdapter(this.adapterThird);
        gridThird.setOnItemClickListener(new ThirdColumnItemClickListener(this));
    }

    /**
     * Fills all three columns; the lists are kept as given, not copied.
     */
    public SearchPopupWindow(Context context, List<SearchTableNameVo> firstList, List<SearchTableNameVo> secondList, List<SearchTableNameVo> thirdList) {
        super(context);
        this.selectedIndex = -1;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        initViews();
    }

    public void setSelectionListener(OnFilterSelectedListener onFilterSelectedListener) {
        this.selectionListener = onFilterSelectedListener;
    }


    /**
     * Anchors the popup at the bottom-left of the given view.
     */
    public void showBelow(View view) {
        showAsDropDown(view);
    }


    /**
     * Dims the whole activity window, e.g. 0.5 for half opacity and 1.0 to restore it; the context
     * must be an Activity or the cast throws.
     */
    public void setBackgroundAlpha(float alpha) {
        final WindowManager.LayoutParams attributes = ((Activity) context).getWindow().getAttributes();
        attributes.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(attributes);
    }
}
