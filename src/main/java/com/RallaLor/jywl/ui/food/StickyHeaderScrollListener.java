/*
 * Keeps a floating title over the right-hand food list in step with scrolling and keeps the left
 * category tabs in sync. It reads and writes StoreListActivity's shared fields: foods (rows
 * flagged as headers or items), firstVisibleIndex, selectedIndex, rightTitleView,
 * rightLayoutManager, categoryTitles and leftAdapter. On each scroll it offsets the title against
 * a header row, retitles it when the first visible row changes, then selects the tab whose title
 * matches.
 */
package com.RallaLor.jywl.ui.food;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.RallaLor.jywl.obj.LocationFooodsBean;

class StickyHeaderScrollListener extends RecyclerView.OnScrollListener {
    final StoreListActivity activity;

    StickyHeaderScrollListener(StoreListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // selectedIndex is used here to hold the floating title's pixel height, refreshed on every
        // scroll-state change.
        this.activity.selectedIndex = this.activity.rightTitleView.getHeight();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The title is only moved when the tracked first row is a header; firstVisibleIndex must
        // be a valid index into foods.
        if (((LocationFooodsBean) this.activity.foods.get(this.activity.firstVisibleIndex)).isHeader) {
            View firstView = this.activity.rightLayoutManager.findViewByPosition(this.activity.firstVisibleIndex);
            if (firstView != null) {
                // With a title height of 40 and a header top of 50, the title's Y becomes 10; any
                // top below 40 pins it at 0.
                if (firstView.getTop() >= this.activity.selectedIndex) {
                    this.activity.rightTitleView.setY(firstView.getTop() - this.activity.selectedIndex);
                } else {
                    this.activity.rightTitleView.setY(0.0f);
                }
            }
        }
        int newFirstVisibleIndex = this.activity.rightLayoutManager.findFirstVisibleItemPosition();
        // A negative position means no row is visible, so the previous index and title are kept.
        if (this.activity.firstVisibleIndex != newFirstVisibleIndex && newFirstVisibleIndex >= 0) {
            this.activity.firstVisibleIndex = newFirstVisibleIndex;
            this.activity.rightTitleView.setY(0.0f);
            if (((LocationFooodsBean) this.activity.foods.get(this.activity.firstVisibleIndex)).isHeader) {
                this.activity.rightTitleView.setText(((LocationFooodsBean) this.activity.foods.get(this.activity.firstVisibleIndex)).header);
            } else if (((LocationFooodsBean) this.activity.foods.get(this.activity.firstVisibleIndex)).t != null) {
                this.activity.rightTitleView.setText(((LocationFooodsBean) this.activity.foods.get(this.activity.firstVisibleIndex)).t.getType_name());
            }
        }
        for (int i = 0; i < this.activity.categoryTitles.size(); i++) {
            String title = (String) this.activity.categoryTitles.get(i);
            // Tab titles may carry a suffix after "|", and only the part before it is compared
            // with the floating title, so "Drinks|3" matches "Drinks".
            if (title.contains("|")) {
                title = title.substring(0, title.indexOf("|"));
            }
            if (title.equals(this.activity.rightTitleView.getText().toString())) {
                this.activity.leftAdapter.selectTab(i);
            }
        }
        // Once the last row is visible, the last tab is selected, even when the title matched an
        // earlier one.
        if (this.activity.rightLayoutManager.findLastVisibleItemPosition() == this.activity.foods.size() - 1) {
            this.activity.leftAdapter.selectTab(this.activity.categoryTitles.size() - 1);
        }
    }
}
