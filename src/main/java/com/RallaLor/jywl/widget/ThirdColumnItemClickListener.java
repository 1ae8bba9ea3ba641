/*
 * Handles a tap in the third column by making it the single selection. It clears the second and
 * first lists and refreshes their grids. It then resets every flag in the third list, marks the
 * tapped item and refreshes that grid. The item's name, id and type then go to selectionListener.
 */
package com.RallaLor.jywl.widget;

import android.view.View;
import android.widget.AdapterView;

import com.RallaLor.jywl.obj.SearchTableNameVo;

import java.util.Iterator;

class ThirdColumnItemClickListener implements AdapterView.OnItemClickListener {
    final SearchPopupWindow popupWindow;

    ThirdColumnItemClickListener(SearchPopupWindow searchPopupWindow) {

        this.popupWindow = searchPopupWindow;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Other columns are reset before this one, so no earlier pick in columns one or two stays
        // highlighted.
        Iterator iterator = popupWindow.secondList.iterator();
        while (iterator.hasNext()) {
            ((SearchTableNameVo) iterator.next()).setSelect(false);
        }
        popupWindow.adapterSecond.notifyDataSetChanged();
        iterator = popupWindow.firstList.iterator();
        while (iterator.hasNext()) {
            ((SearchTableNameVo) iterator.next()).setSelect(false);
        }
        popupWindow.adapterFirst.notifyDataSetChanged();
        // Each third-column flag is cleared so that the tapped item ends up the only marked one.
        iterator = popupWindow.thirdList.iterator();
        while (iterator.hasNext()) {
            final SearchTableNameVo tableNameVo = (SearchTableNameVo) iterator.next();
            tableNameVo.setSelect(false);
        }
        ((SearchTableNameVo) popupWindow.thirdList.get(position)).setSelect(true);
        popupWindow.adapterThird.notifyDataSetChanged();
        final SearchTableNameVo nameVo = (SearchTableNameVo) popupWindow.thirdList.get(position);
        // Reports the chosen item; a null selectionListener throws here.
        popupWindow.selectionListener.onFilterSelected(nameVo.getName(), nameVo.getId(), nameVo.getType());
    }
}
