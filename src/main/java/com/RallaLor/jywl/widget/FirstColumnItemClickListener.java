package com.RallaLor.jywl.widget;

import android.view.View;
import android.widget.AdapterView;

import com.RallaLor.jywl.obj.SearchTableNameVo;

import java.util.Iterator;

/**
 * Same exclusive selection as the other columns: every mark is cleared, then only the tapped
 * first-column item is marked.
 */
class FirstColumnItemClickListener implements AdapterView.OnItemClickListener {
    final SearchPopupWindow popupWindow;

    FirstColumnItemClickListener(SearchPopupWindow searchPopupWindow) {
        this.popupWindow = searchPopupWindow;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The second and third columns are cleared first, so no item from another column stays
        // marked next to the new choice.
        Iterator iterator = popupWindow.secondList.iterator();
        while (iterator.hasNext()) {
            ((SearchTableNameVo) iterator.next()).setSelect(false);
        }
        popupWindow.adapterSecond.notifyDataSetChanged();
        iterator = popupWindow.thirdList.iterator();
        while (iterator.hasNext()) {
            ((SearchTableNameVo) iterator.next()).setSelect(false);
        }
        popupWindow.adapterThird.notifyDataSetChanged();
        iterator = popupWindow.firstList.iterator();
        while (iterator.hasNext()) {
            ((SearchTableNameVo) iterator.next()).setSelect(false);
        }
        ((SearchTableNameVo) popupWindow.firstList.get(position)).setSelect(true);
        popupWindow.adapterFirst.notifyDataSetChanged();
        // position indexes firstList directly, so the adapter must show that list in the same
        // order. selectionListener must already be set.
        final SearchTableNameVo nameVo = (SearchTableNameVo) popupWindow.firstList.get(position);
        popupWindow.selectionListener.onFilterSelected(nameVo.getName(), nameVo.getId(), nameVo.getType());
    }
}
