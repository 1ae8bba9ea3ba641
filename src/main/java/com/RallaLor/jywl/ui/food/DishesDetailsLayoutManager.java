/*
 * Linear layout manager whose default item params are -1 by -1, which is MATCH_PARENT in both
 * directions, so children lacking their own params fill the list.
 */
package com.RallaLor.jywl.ui.food;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// 餐品详情
class DishesDetailsLayoutManager extends LinearLayoutManager {
    final DishesDetailsActivitys activity;

    DishesDetailsLayoutManager(DishesDetailsActivitys activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(-1, -1);
    }
}
