/*
 * Handles a tap in the second column by making it the only selection across all three columns. It
 * clears the flags in the first and third lists and refreshes their grids. It then clears the
 * second list, marks the tapped item and refreshes that grid. Finally it reports the item's name,
 * id and type to the popup's selectionListener.
 */
package com.RallaLor.jywl.widget;

import android.view.View;
import android.widget.AdapterView;

import com.RallaLor.jywl.obj.SearchTableNameVo;

import java.util.Iterator;

class SecondColumnItemClickListener implements AdapterView.OnItemClickListener {
    final SearchPopupWindow popupWindow;

    SecondColumnItemClickListener(SearchPopupWindow searchPopupWindow) {

        this.popupWindow = searchPopupWindow;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Clears the other columns first, so an item picked earlier in column one loses its
        // highlight.
        Iterator iterator = popupWindow.firstList.iterator();
        while (iterator.hasNext()) {
            ((SearchTableNameVo) iterator.next()).setSelect(false);
        }
        popupWindow.adapterFirst.notifyDataSetChanged();
        iterator = popupWindow.thirdList.iterator();
        while (iterator.hasNext()) {
            ((SearchTableNameVo) iterator.next()).setSelect(false);
        }
        popupWindow.adapterThird.notifyDataSetChanged();
        // The whole second list is cleared before marking, so after tapping position 2 only item 2
        // stays selected.
        iterator = popupWindow.secondList.iterator();
        while (iterator.hasNext()) {
            final SearchTableNameVo tableNameVo = (SearchTableNameVo) iterator.next();
            tableNameVo.setSelect(false);
        }
        ((SearchTableNameVo) popupWindow.secondList.get(position)).setSelect(true);
        popupWindow.adapterSecond.notifyDataSetChanged();
        final SearchTableNameVo nameVo = (SearchTableNameVo) popupWindow.secondList.get(position);
        // setSelectionListener must have been called first, or this throws a NullPointerException.
        popupWindow.selectionListener.onFilterSelected(nameVo.getName(), nameVo.getId(), nameVo.getType());
    }
}
